package app.call.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.network.callApi
import app.ui.PageOf
import app.upload.ApiException
import com.valvofen.core.api.Api
import com.valvofen.core.api.Favourite
import com.valvofen.core.api.FavouriteList
import com.valvofen.core.api.FavouriteUpdate
import com.valvofen.core.api.HostCard
import com.valvofen.core.api.Reel
import com.valvofen.core.api.Referral
import com.valvofen.core.api.ShareLink
import com.valvofen.core.api.UserProfile
import kotlin.coroutines.Continuation

/*
 * The favourite, like and profile requests of the host screens under the names and call shapes
 * their callers use. Decompiled callers build request objects as suspend lambdas, `X(2, null)` or
 * `X(args, null, 1)`: the trailing continuation and arity are the lambda's and carry nothing.
 */

/** A host in a list: the API's [HostCard]. */
typealias HostSummary = HostCard

/** A reel in a feed: the API's [Reel]. */
typealias ReelItem = Reel

/** The favourite with its notify-when-online flag set to [notify]. */
fun Favourite.withNotifyOnline(notify: Boolean): Favourite = copy(notifyOnline = notify)

/**
 * Makes [card]'s host a favourite ([favourite] true) or not: the host profile's heart. The screen
 * flips its heart before this runs; on failure ToggleBooleanAction puts it back.
 */
class HostToggleRequest(
    private val favourite: Boolean,
    private val card: HostCard,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        callApi(if (favourite) AddFavouriteCoroutine(card) else RemoveFavouriteCoroutine(card))
    }
}

/**
 * Likes ([liked] true) or unlikes [reel]: what the reel's heart sends after it has flipped the
 * screen's like state (ToggleSettingAction). Unliking is [ReelDeleter]'s request.
 */
class ActionLauncher(
    private val liked: Boolean,
    private val reel: Reel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (liked) callApi { it.putReelsByReelIdLike(reel.id) } else callApi(ReelDeleter(reel))
    }
}

/**
 * The rollback of a failed like or unlike: [reel]'s entry in the screen's like states goes back to
 * what it was before the tap (the opposite of [liked]). Returns false, so the runner still shows
 * the error.
 */
class ToggleLikeAction(
    private val likes: SnapshotStateMap<String, Boolean>,
    private val reel: Reel,
    private val liked: Boolean,
) : (ApiException) -> Boolean {
    override fun invoke(error: ApiException): Boolean {
        likes[reel.id] = !liked
        return false
    }
}

/** Turns the favourites list's "notify me when online" on or off for [host] (PATCH). */
class NotifyOnlineRequest(private val host: HostCard, private val notify: Boolean) : suspend (Api) -> Unit {
    override suspend fun invoke(api: Api) = api.patchFavouritesByHostId(FavouriteUpdate(notify), host.id)
}

/** One page of the favourites list, newest first, for the list's pager. */
suspend fun FetchFavourites(cursor: String?): PageOf<Favourite> {
    val list: FavouriteList = callApi { it.getFavourites(cursor, null) }
    return PageOf(list.items, list.page.nextCursor)
}

/** [FetchMeCoroutine] as the suspend lambda `FetchMeCoroutine2(2, null)`. */
internal fun FetchMeCoroutine2(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
): suspend (Api) -> UserProfile = FetchMeCoroutine()::invoke

/** [FetchCurrentUser] as the suspend lambda `FetchCurrentUser(2, null)`: the same request. */
internal fun FetchCurrentUser(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
): suspend (Api) -> UserProfile = { api -> FetchCurrentUser(api) }

/** [FetchReferrals] as the suspend lambda `FetchReferrals(2, null)`. */
internal fun FetchReferrals(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
): suspend (Api) -> Referral = { api -> FetchReferrals(api) }

/** [ReelShare] typed as the share link it answers, as the reel screen's share button reads it. */
fun ShareReelAction(reel: Reel): suspend (Api) -> ShareLink = { api -> ReelShare(reel)(api) as ShareLink }
