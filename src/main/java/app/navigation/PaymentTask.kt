/*
 * Puts three unrelated actions behind one suspending call. The four untyped arguments are read
 * with unchecked casts, so callers must pass them in the positions and types each branch expects.
 * The payment branch returns the verified order, which ResolveOrderStatus reads. The reel branch
 * returns Unit, and the call branch returns what the final callback returns.
 */
package app.navigation

import app.call.ui.CallTarget
import app.call.ui.ReelReporter
import app.core.SessionManager
import app.host.ui.callApi
import app.ui.ActionRunner
import app.upload.ApiException
import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Order
import com.valvofen.core.api.Reel

// mode 0 verifies a payment, mode 1 reports a reel, any other mode starts an outgoing call.
internal class PaymentTask constructor(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (mode) {
            0 -> {
                // A missing gateway value throws a PENDING ApiException with status code 0, which
                // ResolveOrderStatus catches and answers by polling.
                val paymentId = first as String?
                val signature = second as String?
                val gatewayOrderId = third as String?
                if (paymentId == null || signature == null || gatewayOrderId == null) {
                    throw ApiException(
                        statusCode = 0,
                        code = "PENDING",
                        message = "Waiting for confirmation",
                        details = null
                    )
                }
                callApi(VerifyRazorpayPayment(order = fourth as Order, paymentId = paymentId, signature = signature, gatewayOrderId = gatewayOrderId))
            }

            1 -> {
                val runner = first as ActionRunner
                val reel = second as Reel
                val reason = third as MutableState<String?>
                val sheet = fourth as MutableState<String?>
                // The sheet is cleared and the thanks shown only after the report call returns; if
                // it throws, both are skipped.
                callApi(ReelReporter(reel, reason))
                sheet.value = null
                runner.showMessage("Thanks. We'll review this reel.")
                Unit
            }

            else -> {
                val action = first as CallTarget
                val callManager = SessionManager.requireCalls()
                // rateLabel comes from the rate, e.g. a ratePerMin of 30 gives "30 coins/min"; the
                // callback in fourth runs only after this call returns.
                callManager.startOutgoingCall(
                    peerUserId = action.hostId,
                    video = action.video,
                    peerName = action.name,
                    peerAvatar = action.avatar,
                    rateLabel = "${action.ratePerMin} coins/min",
                    roomId = second as String,
                    peerProfileType = third as String
                )
                (fourth as () -> Unit).invoke()
            }
        }
    }
}
