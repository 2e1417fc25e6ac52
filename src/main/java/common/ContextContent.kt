package common

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.PrimaryButton
import bridge.compose

/**
 * The language step's button ([kind] 8): stores the picked language as the "lang" preference,
 * which also tells the startup router on the next launch that this is no longer a first run,
 * then moves on with [onNext]. Nothing is picked until the user taps a language.
 */
class ContextContent(
    private val context: Context,
    private val language: MutableState<Any?>,
    private val onNext: Function0<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = compose(realComposer(composer)) {
        PrimaryButton("Continue", {
            // The same write as ActionRunner2's language save (kind 10), which the settings use.
            context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit()
                .putString("lang", language.value as String?).apply()
            onNext.invoke()
        }, Modifier.fillMaxWidth(), enabled = language.value != null)
    }
}
