package app.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player

/**
 * What a DisposableEffect does when its screen leaves composition, as the decompiled effects build
 * it: a kind and the object it acts on. Kind 6 releases a media player (the reels screen's one
 * shared player), so its decoders and network connection go with the screen.
 */
class DisposeAction(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            6 -> (target as Player).release()
            // No other kind is built anywhere; one would be a decompiled effect this class has not
            // been told about, and doing nothing is safer than guessing.
            else -> Unit
        }
    }
}
