package common

import R.d_2
import R.p_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial states of the sign-in screen, by [kind]: 2 is the sign-in error (none), which the
 * Google sign-in action sets and clears.
 */
class InitialStateFactory(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any = when (kind) {
        else -> mutableStateOf<String?>(null)
    }
}

/**
 * The notification permission's answer: stores whether it was granted in [result] (1 granted,
 * 2 refused) and moves on with [onDone] either way, since the app works without notifications.
 */
class ResultCallback(private val onDone: Function0<*>, @Suppress("UNUSED_PARAMETER") kind: Int, private val result: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(granted: Any?): Any {
        // The contract asks for several permissions at once; the answer is a grant per name.
        val allowed = (granted as? Map<*, *>)?.values?.all { it == true } ?: (granted == true)
        result.value = if (allowed) 1 else 2
        onDone.invoke()
        return Unit
    }
}

/** Restarts app.ui2's StartupScreen with the same callbacks (the route's splash). */
class RouteCallbacksRestarter(
    private val onLanguage: Function0<Any?>, private val onLogin: Function0<Any?>, private val onOnboarding: Function0<Any?>, private val onHome: Function0<Any?>,
    private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changedArg: Any?) =
        app.ui2.StartupScreen(onLanguage, onLogin, onOnboarding, onHome, composer as p_2, d_2.X(changed or 1))
}

/** Restarts app.ui2's SplashContent ([kind] 3). */
class SimpleRestarter(private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changedArg: Any?) = app.ui2.SplashContent(d_2.X(changed or 1), composer as p_2)
}

/** Restarts a two-callback screen of app.ui2: [kind] 1 SignInScreen, 7 DetailsFormScreen. */
class TwoCallbackRestarter(private val changed: Int, private val kind: Int, private val first: Any, private val second: Any) :
    (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changedArg: Any?) {
        val flags = d_2.X(changed or 1)
        if (kind == 1) {
            app.ui2.SignInScreen(first as Function1<Any?, Any?>, second as Function1<Any?, Any?>, composer as p_2, flags)
        } else {
            app.ui2.DetailsFormScreen(first as Function0<Any?>, second as Function0<Any?>, composer as p_2, flags)
        }
    }
}
