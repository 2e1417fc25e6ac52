/*
 * A name ScreenContentLambda.kt's column contents call that the tree holds in another form: the
 * sign-in footer's Google sign-in.
 */
package app.support

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.AccountRole
import app.network.callApi
import app.ui.ActionRunner
import com.valvofen.core.api.UserProfile

/**
 * The sign-in footer's "Continue with Google" on the runner: AccountActionContinuation's sign-in
 * (picker, POST v1/auth/google, the session stored, [error] for a phone with no account), then
 * the signed-in user's profile (GET v1/me) for [onSignedIn]. This app signs users in only, so the
 * role the footer names adds nothing to the request.
 */
fun ActionRunner.signInWithGoogle(
    context: Context,
    @Suppress("UNUSED_PARAMETER") role: AccountRole,
    error: MutableState<String?>,
    onSignedIn: (UserProfile) -> Unit,
) {
    run(null) {
        var signedIn = false
        AccountActionContinuation.signInWithGoogle(context, error) { signedIn = true }
        if (signedIn) onSignedIn(callApi { getMe() })
    }
}
