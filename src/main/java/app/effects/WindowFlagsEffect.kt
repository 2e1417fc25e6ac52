package app.effects

import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/**
 * What the call screen's window effect (app.ui.DispatchLambda kind 2) returns, having set keep-
 * screen-on and secure on [window]: leaving the screen clears them again, so the phone may sleep
 * and take screenshots once the call is gone. [kind] 4 is the only one any caller builds.
 */
class WindowFlagsEffect(@Suppress("unused") private val kind: Int, private val window: Window?) : DisposableEffectResult {
    override fun dispose() {
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_SECURE)
    }
}
