/*
 * Dispatches on the integer mode to one of six suspend actions, casting the two captured values to
 * the types that mode expects. Modes 0 to 2 send a request through callApi and then reload the
 * account view model held in first. Modes 3 to 5 work from a Context in first, either opening a
 * share chooser or opening an invoice. A mode outside 0 to 5 does nothing. A value of the wrong
 * type fails with a ClassCastException when its cast runs.
 */
package app.support

import android.content.Context
import android.content.Intent
import app.call.ui.ShareReelAction
import app.call.ui.openInvoice
import app.data.callApi
import app.ui.ApiActions
import app.core.AccountViewModel as LoadViewModel
import app.walletui.PaymentPending
import app.ui.load
import com.valvofen.core.api.Block
import com.valvofen.core.api.Reel
import com.valvofen.core.api.Session
import com.valvofen.core.api.ShareLink
import com.valvofen.core.api.WalletTxn

/**
 * Runs the suspend action chosen by [mode] on the two captured values: unblock, log out other
 * devices, revoke a session, share a reel, open a payment link, open a transaction link, or run a drag block.
 */
class ActionRunner(
    private val first: Any?,
    private val second: Any?,
    private val mode: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (mode) {
            // The block is deleted before the reload, so the reloaded data is fetched after the
            // deletion.
            0 -> {
                callApi(DeleteBlocksAction(second as Block))
                (first as LoadViewModel).load(true)
            }
            // This mode reloads with false, where modes 0 and 2 pass true, and then shows a
            // confirmation through second.
            1 -> {
                callApi(LogoutOthersAction())
                (first as LoadViewModel).load(false)
                (second as ApiActions).showMessage("Other devices logged out")
            }
            2 -> {
                callApi(RevokeSessionAction(second as Session))
                (first as LoadViewModel).load(true)
            }
            3 -> {
                // The ShareLink must come back from the API before the chooser is built, and the
                // shared text joins its url and text with one space.
                val link: ShareLink = callApi(ShareReelAction(second as Reel))
                (first as Context).startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, "${link.url} ${link.text}")
                        }, "Share reel",
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
            }
            4 -> {
                openInvoice(first as Context, (second as PaymentPending).order.id)
            }
            5 -> {
                // refId must be set, because a null refId throws before openInvoice runs.
                openInvoice(first as Context, (second as WalletTxn).refId!!)
            }
        }
    }
}
