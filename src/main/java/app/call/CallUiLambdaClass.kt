package app.call

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.valvofen.core.api.FaqItem

/**
 * The class form of the closures in CallUiLambda.kt, as the Java callers build it:
 * `CallUiLambda(target, kind, arg)`, where kind is the factory's place in that file: the kinds
 * the callers build are here, each running its factory's closure.
 */
@Suppress("UNCHECKED_CAST")
class CallUiLambda(private val target: Any?, private val kind: Int, private val arg: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // target is the call manager, arg the quality word.
            0 -> setNetworkQualityAction(target as CallManager, arg as String)()
            // target is the FAQ entry, arg the state holding the open entry's id.
            5 -> toggleFaqAction(target as FaqItem, arg as MutableState<String?>)()
            // target is the support form's screenshot list, arg the screenshot to drop.
            6 -> removeUriAction(target as MutableList<Uri>, arg as Uri)()
            // target is the call screen's back-stack entry, arg the nav controller.
            9 -> leaveCallScreenAction(target as NavBackStackEntry, arg as NavController)()
            else -> throw UnsupportedOperationException("CallUiLambda kind $kind is not joined yet")
        }
    }
}

/** [CallUiLambda] under the name the support form builds its screenshot removal by. */
typealias CallScreenLambda = CallUiLambda
