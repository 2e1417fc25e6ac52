package app.call.ui

import androidx.compose.runtime.MutableState
import app.ui.ActionRunner
import app.host.ui.HostScreens

/** Sends the rating, then confirms it and calls [onSuccess]. */
suspend fun SubmitRatingAction(
    snackbar: ActionRunner,
    onSuccess: Action,
    orderId: String,
    rating: RatingStateValue,
    comment: MutableState<String>,
    submitting: MutableState<Boolean>,
) {
    // A blank comment is sent as null; if the call throws, neither the message nor onSuccess runs.
    HostScreens.callApi { rateCall(orderId, rating.value, comment.value.takeIf { it.isNotBlank() }) }
    snackbar.showMessage("Thanks for rating!"); onSuccess()
}
