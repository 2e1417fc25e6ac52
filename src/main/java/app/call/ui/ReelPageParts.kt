package app.call.ui

import androidx.media3.exoplayer.ExoPlayer
import com.valvofen.core.api.Reel

// The reel page's callbacks under the names ReelPage builds them by; each hands on to the class
// that does the work.

/**
 * [PlayerBinder] typed for AndroidView: kind 1 is its factory (a controller-less PlayerView on
 * the player, from a Context), kind 2 its update (the view pointed at the player).
 */
@Suppress("UNCHECKED_CAST")
fun <A, B> PlayerViewCallback(player: ExoPlayer, kind: Int): (A) -> B = { PlayerBinder(player, kind)(it) as B }

/**
 * [ReelTapAction]: kind 0 the host header (the callback gets the host id), 1 the video call
 * button and 2 the voice call button (the callback gets the [CallTarget] at that rate). Each tap
 * is also logged as a reel event.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ReelCallback(reel: Reel, onTap: (T) -> Unit, kind: Int): () -> Unit {
    val action = ReelTapAction(reel, object : Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? = onTap(value as T)
    }, kind)
    return { action.invoke() }
}

/** The like button: [ToggleSettingAction] (the local like flips at once, then the server's). */
typealias LikeClick = ToggleSettingAction
