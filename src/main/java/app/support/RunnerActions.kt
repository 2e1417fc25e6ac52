package app.support

import android.content.Context
import app.ui.ActionRunner
import com.valvofen.core.api.WalletTxn

/**
 * The transaction screen's "Download GST invoice" on the screen's runner (busy while it runs, a
 * failure in the snackbar): ActionRunner's mode 5 fetches the invoice of [txn]'s order and opens it.
 */
fun ActionRunner.downloadInvoice(context: Context, txn: WalletTxn) {
    run(null, ApiRequest(context, txn, null, 5))
}
