/*
 * Acts as one function whose role is set by kind: 0 returns a DisposeAction for the player, 1
 * builds a PlayerView from a Context, and any other value reattaches the player to a given
 * PlayerView.
 */
package app.call.ui

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.common.DisposeAction

class PlayerBinder(
    private val player: ExoPlayer,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> DisposeAction(6, player)
        1 -> (p1 as Context).let { ctx ->
            PlayerView(ctx).apply {
                useController = false
                // Zoom fills the view, cropping video whose aspect ratio differs from it.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                this.player = this@PlayerBinder.player
            }
        }
        else -> {
            (p1 as PlayerView).player = player
            Unit
        }
    }
}
