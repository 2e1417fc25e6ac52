/*
 * The tasks and the error handler that DispatchTask hands to the runner, under the names and
 * argument orders it builds them by. The work is AccountActionContinuation's (and the data
 * export's request); these only hand it on.
 */
package app.support

import android.content.Context
import androidx.compose.runtime.MutableState
import app.call.CallUiState
import app.network.callApi
import app.ui.ActionRunner
import app.ui.LoadViewModel
import app.upload.ApiException
import com.valvofen.core.api.AuthResult
import com.valvofen.core.api.CoinPackage
import com.valvofen.core.api.Gift
import com.valvofen.user.MainActivity
import kotlinx.coroutines.Job

/**
 * One of AccountActionContinuation's actions, picked by [kind], on the captured values: 0 the
 * Google sign-in (context, onSignedIn, the error text), 1 a ticket reply (the ticket's view
 * model, the ticket id, the draft), 4 a gift to the call in progress (onSent, the call, the
 * chosen gift), 7 a coin purchase (the activity, onPaid, the chosen package).
 */
@Suppress("UNCHECKED_CAST")
class LaunchedTask(
    private val first: Any?,
    private val second: Any?,
    private val state: MutableState<*>,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> AccountActionContinuation.signInWithGoogle(
                first as Context, state as MutableState<String?>, second as (AuthResult) -> Unit,
            )
            1 -> AccountActionContinuation.postTicketReply(second as String, state as MutableState<String>, first as LoadViewModel<Any?>)
            4 -> AccountActionContinuation.sendGift(second as CallUiState, state as MutableState<Gift?>, first as () -> Unit)
            else -> AccountActionContinuation.purchase(first as MainActivity, state as MutableState<CoinPackage?>, second as () -> Unit)
        }
    }
}

/**
 * The sign-in's error handler ([kind] 0): a failure of the sign-in request shows as the screen's
 * error text, where the picker's own errors show, instead of in the snackbar.
 */
@Suppress("UNCHECKED_CAST")
class StateAction(private val state: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : (ApiException) -> Boolean {
    override fun invoke(error: ApiException): Boolean {
        (state as MutableState<String?>).value = error.message
        return true
    }
}

/**
 * The data export request ([kind] 1) with its three states: asks for a new export (POST
 * v1/me/data-export) and keeps its download link, status and id, which the privacy screen follows
 * until the export is ready.
 */
@Suppress("UNCHECKED_CAST")
class StateSyncTask(
    private val downloadUrl: MutableState<*>,
    private val status: MutableState<*>,
    private val exportId: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val export = callApi { postMeDataExport() }
        (status as MutableState<String?>).value = export.status
        (downloadUrl as MutableState<String?>).value = export.downloadUrl
        (exportId as MutableState<String?>).value = export.id
    }
}

/**
 * [ActionRunner.run] with an error handler in the form the merged lambda classes have
 * (`DispatchLambda(6, runner)`): a failure counts as reported when the handler returns true.
 */
fun ActionRunner.run(whenDone: (Any?) -> Any?, block: suspend () -> Unit): Job =
    run({ error: ApiException -> whenDone(error) == true }, block)
