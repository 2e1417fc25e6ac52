package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.upload.ApiException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import O.i2_2
import O.b

/**
 * Runs a one-off action and reports a failure in a snackbar.
 *
 * A failure is never swallowed, cancellation is re-thrown, [busy] stays true while the call is in
 * flight, and the last failure is readable as a typed [ApiException] rather than a pre-flattened
 * string.
 */
class ActionRunner(
    private val scope: CoroutineScope,
    private val snack: i2_2,
) {
    private val _busy = mutableStateOf(false)

    /** The last call's failure; cleared when a new call starts. */
    var error: ApiException? by mutableStateOf<ApiException?>(null)
        private set

    /** True while a call is in flight — for a spinner next to the tapped control. */
    val busy: Boolean get() = _busy.value

    /** [busy], under the call form the screens use. */
    fun isBusy(): Boolean = _busy.value

    /**
     * Runs [block]. A failure surfaces as [ApiException] and reaches [whenDone]; unless something
     * reported it there (returned true), it also reaches the snackbar.
     */
    fun run(whenDone: ((ApiException) -> Boolean)? = null, block: suspend () -> Unit): Job = scope.launch {
        _busy.value = true
        // Cleared at the start so an earlier failure doesn't linger past a new call.
        error = null
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so cancellation isn't recorded as [error]. The finally block still clears
            // busy.
            throw e
        } catch (t: Throwable) {
            val ex = t.toAppError()
            error = ex
            // A null [whenDone], or one that returns false, passes the message on to snack.
            if (whenDone == null || !whenDone(ex)) snack.b(ex.message)
        } finally {
            // Runs on success, failure and cancellation alike, so busy never sticks.
            _busy.value = false
        }
    }

    /** Shows [message] in the snackbar without running anything. */
    fun showMessage(message: String) {
        scope.launch { snack.b(message) }
    }
}
