package app.host.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.draw.alpha
import app.ui.accDim
import app.ui.border
import app.ui.primary
import app.ui.surface
import app.ui.text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.SessionManager
import bridge.compose
import app.ui.DateTimeText
import app.upload.ApiException
import com.valvofen.core.api.Api
import com.valvofen.core.api.Home
import com.valvofen.core.api.HostCard
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// The app's API-call helper, app.network.callApi, under the package this area imports it from.

suspend fun <T> callApi(block: suspend Api.(Api) -> T): T = app.network.callApi(block)

suspend fun <T> callApi(request: Function<T>): T = app.network.callApi(request)

/**
 * Shared pieces of the host screens; callers reach the API-call helper through it as well.
 */
object HostScreens {
    suspend fun <T> callApi(block: suspend Api.(Api) -> T): T = app.network.callApi(block)

    suspend fun <T> callApi(request: Function<T>): T = app.network.callApi(request)

    /**
     * [callApi] as the decompiled suspend lambdas call it: with a request object and their own
     * continuation, from a plain (non-suspend) frame. Answers the request's result, or
     * COROUTINE_SUSPENDED, in which case the result reaches [continuation] later.
     */
    @JvmStatic
    fun runRequest(request: Function<*>, continuation: Continuation<*>): Any? {
        val block: suspend () -> Any? = { app.network.callApi(request as Function<Any?>) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    /** A count as the host screens show it (views, likes): [DateTimeText.formatCount]. */
    @JvmStatic
    fun formatCount(value: Long): String = DateTimeText.formatCount(value)

    /** Home as loaded ahead of its screen by [warmUp]; taken once by the home screen's first load. */
    private var warmHome: Deferred<Home>? = null

    /**
     * Starts loading home while startup is still checking the profile, so home opens with its
     * hosts instead of a spinner. Runs on the session scope: leaving the splash screen does not
     * cancel it.
     */
    @JvmStatic
    fun warmUp() {
        if (warmHome == null) warmHome = SessionManager.appScope.async { app.network.callApi { it.getHome() } }
    }

    /**
     * The home [warmUp] loaded, or null when there is none or it failed: the caller then loads
     * home itself. Each warm load serves one caller, so a refresh always goes to the server.
     */
    suspend fun takeWarmHome(): Home? {
        val load = warmHome ?: return null
        warmHome = null
        return try {
            load.await()
        } catch (_: ApiException) {
            null
        }
    }

    /**
     * Forgets what was loaded for the previous account; called when an account signs in, so a
     * second account never sees the first one's home (favourites, balance).
     */
    @JvmStatic
    fun clearCache() {
        warmHome?.cancel()
        warmHome = null
    }

    /**
     * An icon over its label in [tint], the whole of it tappable: the host profile's action buttons
     * (LabelledIconContent).
     */
    @Composable
    fun IconLabelButton(icon: ImageVector, label: String, tint: Color, onClick: () -> Unit) {
        Column(
            Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Icon(icon, contentDescription = null, tint = tint, modifier = Modifier.size(24.dp))
            Text(label, color = tint, fontSize = 12.sp)
        }
    }

    /** [IconLabelButton] as decompiled code calls it: the tint packed, then the composer. */
    @JvmStatic
    fun IconLabelButton(
        icon: ImageVector, label: String, tint: Long, onClick: () -> Unit, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = compose(composer) { IconLabelButton(icon, label, Color(tint.toULong()), onClick) }

    /**
     * The host/{id} route as the graph (RouteComposables) calls it. Its parameter names are not
     * what the callbacks do; by their bodies: [onOpenReels] goes back, [onOpenReport] opens the
     * host's reels and [onOpenReportHost] the chat (by conversation id), [onOpenChat] opens the call
     * screen, [onBack] the top-up sheet, [onOpenChatWith] the report of the host (id, name).
     */
    @JvmStatic
    @Composable
    fun HostProfileScreen(
        hostId: String,
        onOpenReels: () -> Any?,
        onOpenReport: (String) -> Any?,
        onOpenReportHost: (String) -> Any?,
        onOpenChat: () -> Any?,
        onBack: () -> Unit,
        onOpenChatWith: (String, String) -> Unit,
    ) = HostProfileContent(
        hostId = hostId,
        onBack = { onOpenReels() },
        onOpenReels = { onOpenReport(it) },
        onOpenChat = { onOpenReportHost(it) },
        onCallStarted = { onOpenChat() },
        onTopUp = onBack,
        onReport = onOpenChatWith,
    )

    /** The host/{id}/reels route as the graph (RouteContent) calls it: [onOpenReel] plays a reel (reel id, host id). */
    fun HostReelsScreen(id: String, onBack: () -> Unit, onOpenReel: (String, String) -> Unit, composer: R.p_2, @Suppress("UNUSED_PARAMETER") i: Int) =
        bridge.compose(composer.real) { HostReelsContent(id, onBack, onOpenReel) }

    /**
     * A host as a row of a list (the host list's item): photo with presence, name and age,
     * [peerName] (the status to show: the live presence, else the card's), languages and rate.
     */
    @Composable
    fun HostCardItem(card: HostCard, peerName: String, onClick: () -> Any?) = app.ui.ListRow(
        title = "${card.displayName}, ${card.age}",
        subtitle = "${peerName.lowercase().replaceFirstChar { it.uppercase() }} · ${app.ui.ReportOptions.languageLabel(card.languages)} · ${card.prices.videoPerMin} coins/min",
        leading = { app.ui.Avatar(card.photoUrl, card.displayName, 48, peerName) },
        onClick = { onClick() },
    )

    /** The delete icon the chat menu shows. */
    @JvmStatic
    fun getDeleteIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Delete

    /**
     * A selectable option: [icon] over [title] and an optional [subtitle], the accent container
     * and ring marking it [selected]; tapping calls [onClick] unless not [enabled] (then dimmed).
     * Named only by its restarter (app.ui.ScreenLambda 1).
     */
    @JvmStatic
    @Composable
    fun OptionTile(
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        title: String,
        subtitle: String? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
        onClick: () -> Unit,
    ) {
        val palette = app.ui.LocalPalette.current
        val shape = RoundedCornerShape(14.dp)
        Column(
            modifier.alpha(if (enabled) 1f else 0.4f).clip(shape)
                .background(if (selected) palette.accDim else palette.surface)
                .border(if (selected) 2.dp else 1.dp, if (selected) palette.primary else palette.border, shape)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            if (icon != null) Icon(icon, contentDescription = null, tint = palette.primary, modifier = Modifier.size(24.dp))
            Text(title, color = palette.text, fontSize = 14.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
            if (subtitle != null) app.ui.BodyText(subtitle, fontSize = 12.sp)
        }
    }

    /**
     * The host list's filters (restarted by app.ui.MultiTypeComposable 2): a draft of [filters]
     * that the language, rating, online-only and sort choices edit (app.support.StateUpdater
     * 15, 17, 18, 19), a rate range, and "Apply", which hands the draft with the range to
     * [onChange] (ActionRunner2 6; the range's ends mean no limit).
     */
    @JvmStatic
    @Composable
    fun HostsList(filters: app.call.ui.HostFilters, onChange: (app.call.ui.HostFilters) -> Unit) {
        val draft = androidx.compose.runtime.remember(filters) { androidx.compose.runtime.mutableStateOf<Any?>(filters) }
        val range = androidx.compose.runtime.remember(filters) {
            androidx.compose.runtime.mutableStateOf((filters.rateMin ?: 10L).toFloat()..(filters.rateMax ?: 150L).toFloat())
        }
        val current = draft.value as app.call.ui.HostFilters
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            app.ui.SectionHeader("Filters")
            FilterChoices(listOf("any" to "Any language") + app.ui.ReportOptions.languages, current.language ?: "any", app.support.StateUpdater(15, draft))
            FilterChoices(listOf("any" to "Any rating", "4.0" to "4+", "4.5" to "4.5+"), current.ratingMin?.toString() ?: "any", app.support.StateUpdater(17, draft))
            app.ui.SelectableChip("Online only", current.onlineOnly) { app.support.StateUpdater(18, draft)(!current.onlineOnly) }
            FilterChoices(hostSorts, current.sort, app.support.StateUpdater(19, draft))
            app.ui.BodyText("Rate: ${range.value.start.toInt()} to ${range.value.endInclusive.toInt()} coins/min")
            androidx.compose.material3.RangeSlider(range.value, { range.value = it }, valueRange = 10f..150f)
            app.ui.PrimaryButton("Apply", { app.support.ActionRunner2(onChange, draft, range, 6).invoke() })
        }
    }
}

/** The host list's sort orders: the server's value and its label. */
private val hostSorts = listOf("recommended" to "Recommended", "rating" to "Top rated", "rate_asc" to "Lowest rate", "new" to "New")

/** One filter's choices as a row of chips, [selected] highlighted; a tap hands the value to [onSelect]. */
@Composable
private fun FilterChoices(choices: List<Pair<String, String>>, selected: String, onSelect: (Any?) -> Any) {
    androidx.compose.foundation.lazy.LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(choices.size) { i -> app.ui.SelectableChip(choices[i].second, choices[i].first == selected) { onSelect(choices[i].first) } }
    }
}
