package app.call.ui

import androidx.compose.runtime.MutableState
import app.ui.ActionRunner
import app.host.ui.HostScreens

/** Sends the rating, then confirms it and calls [onSuccess]. */
suspend fun SubmitRatingAction(
    snackbar: ActionRunner,
    onSuccess: Action,
    callId: String,
    rating: RatingStateValue,
    comment: MutableState<String>,
    submitting: MutableState<Boolean>,
) {
    // A blank comment is sent as null; if the call throws, neither the message nor onSuccess runs.
    HostScreens.callApi { rateCall(callId, rating.value, comment.value.takeIf { it.isNotBlank() }) }
    snackbar.showMessage("Thanks for rating!"); onSuccess()
}

/**
 * [SubmitRatingAction] as a block for ActionRunner.run: the form the rating's Java button
 * (LoginFlowAction kind 0) builds, its trailing continuation the unused slot of that form.
 */
class SubmitRatingAction(
    private val snackbar: ActionRunner,
    private val onSuccess: Action,
    private val callId: String,
    private val rating: RatingStateValue,
    private val comment: MutableState<String>,
    private val submitting: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() = SubmitRatingAction(snackbar, onSuccess, callId, rating, comment, submitting)
}
