/*
 * Downloads an invoice, saves it as a PDF named by its id in the app's private invoices folder,
 * and offers it to PDF viewers through a chooser.
 */
@file:JvmName("WalletScreenKt")
@file:JvmMultifileClass

package app.call.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.host.ui.HostScreens
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Downloads the invoice PDF and hands it to the system viewer through a chooser. */
suspend fun openInvoice(context: Context, invoiceId: String) {
    val doc = HostScreens.callApi { getInvoice(invoiceId) }
    // The write runs on the IO dispatcher; reopening the same invoice overwrites its earlier file.
    val file = withContext(Dispatchers.IO) {
        val file = File(File(context.filesDir, "invoices").apply { mkdirs() }, "$invoiceId.pdf")
        file.writeBytes(doc.bytes())
        file
    }
    // The authority must match a FileProvider the app declares with this suffix.
    val uri = FileProvider.getUriForFile(
        context, context.packageName + ".files", file,
    )
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, "application/pdf")
        // NEW_TASK lets a non-Activity context start the viewer.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(
        Intent.createChooser(intent, "Open invoice").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}
