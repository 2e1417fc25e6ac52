package startup

import android.Manifest
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.call.ui.StartupRouter
import app.ui.BodyText
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import bridge.compose
import common.Headline
import common.realComposer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The splash's routing, run as the screen's LaunchedEffect: [StartupRouter] checks the config and
 * the session and calls the one callback for where the user goes (language, sign-in, the age and
 * consent step, or home). A suspend block in the form the effect calls (scope, continuation).
 */
class StartupRoutine(
    private val context: Context,
    private val onLanguage: Function0<Any?>,
    private val onLogin: Function0<Any?>,
    private val onOnboarding: Function0<Any?>,
    private val onHome: Function0<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            StartupRouter(context, { onLanguage.invoke() }, { onLogin.invoke() }, { onOnboarding.invoke() }, { onHome.invoke() }).route()
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/**
 * The notification step. As the bottom bar (first constructor): where Android asks for the
 * permission (13 and later), "Allow notifications" asks and "Not now" skips; elsewhere
 * notifications need no asking and "Continue" goes on. As the body (second constructor): what
 * notifications bring, and after a refusal where to turn them on later.
 */
class PermissionContent private constructor(
    private val launcher: e.f_2?,
    private val onDone: Function0<Any?>?,
    private val needsPermission: Boolean,
    private val result: MutableState<Any?>?,
) : (Any?, Any?, Any?) -> Unit {

    constructor(launcher: e.f_2, onDone: Function0<Any?>, needsPermission: Boolean) : this(launcher, onDone, needsPermission, null)

    constructor(needsPermission: Boolean, result: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") context: Context) :
        this(null, null, needsPermission, result)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = compose(realComposer(composer)) {
        if (launcher != null) {
            if (needsPermission) {
                PrimaryButton("Allow notifications", { launcher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) }, Modifier.fillMaxWidth())
                SecondaryButton("Not now", { onDone!!.invoke() }, Modifier.fillMaxWidth())
            } else {
                PrimaryButton("Continue", { onDone!!.invoke() }, Modifier.fillMaxWidth())
            }
        } else {
            Headline("Stay in the loop")
            BodyText("Get notified when a host calls you back or replies to your message.")
            if (result?.value == 2) BodyText("You can turn notifications on later in Settings.")
        }
    }
}
