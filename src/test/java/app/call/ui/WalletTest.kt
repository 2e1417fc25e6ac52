/*
 * Calls wallet functions and holders directly, with no UI, against TestBackend. It covers ledger
 * paging and type filters, a WalletRepository balance kept current by realtime events, a credited
 * order's invoice PDF with its FileProvider URI, and the gift list. Each test signs in as its own
 * account, so the counts it asserts belong to that account alone.
 */
package app.call.ui

import android.content.Context
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.core.SessionManager
import app.network.callApi
import app.testing.TestBackend
import app.testing.TestBackend.signIn
import backend.grantCoins
import backend.wallet
import app.navigation.VerifyRazorpayPayment
import backend.razorpayKeySecret
import backend.razorpaySignature
import com.valvofen.core.api.OrderCreate
import com.valvofen.core.api.EventEnvelope
import com.valvofen.core.api.GiftList
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet outside the purchase: ledger paging, the live balance, invoices and the gift list. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    /**
     * 23 one-coin grants plus one bonus grant make 24 entries; at 20 a page, that is 20 then 4,
     * and the balance is 23 + 5 = 28.
     */
    @Test fun theLedgerIsPagedAndFiltered() = runBlocking {
        signIn("vic")
        // These grants are the 23 counted under ADJUSTMENT below.
        repeat(23) { backend.grantCoins("vic@example.com", 1, description = "Grant $it") }
        // 0 paid and 5 bonus, made last, so it heads the newest-first ledger.
        backend.grantCoins("vic@example.com", 0, 5, type = "BONUS_GRANT")
        val first = walletTransactions("all", null)
        assertEquals(20, first.items.size)
        // Newest first.
        assertEquals("BONUS_GRANT", first.items[0].type)
        val second = walletTransactions("all", first.nextCursor)
        assertEquals(4, second.items.size)
        // A null nextCursor on the second page marks the end.
        assertNull(second.nextCursor)
        // The filtered ledger is read with a literal cursor of "20": 20 on the first page and 3
        // after it make up the 23 grants.
        assertEquals(23, walletTransactions("ADJUSTMENT", null).items.size + walletTransactions("ADJUSTMENT", "20").items.size)
        assertEquals(28, loadWallet().totalCoins)
    }

    @Test fun theWalletHolderFollowsWalletUpdated() = runBlocking {
        val accountId = signIn("wes").account.id
        // The realtime connection must be up before requireRealtime is called below.
        TestBackend.connectRealtime(accountId)
        val repo = WalletRepository()
        assertNull(repo.balance.value)
        refresh(repo)
        // refresh loads the new account's balance of 0.
        assertEquals(0, repo.balance.value!!.totalCoins)

        // What LoadWalletSuspend runs each realtime event through: only a wallet.updated that
        // decodes reloads.
        val relay = EventRelay(app.call.EventDecoder(SessionManager.requireRealtime()) { refresh(repo) })
        // The 40 + 10 granted here would show on any reload, so a balance still at 0 proves
        // neither event reloaded.
        backend.grantCoins("wes@example.com", 40, 10, type = "CALL_REFUND")
        relay.emit(EventEnvelope("chat.message", "{}"))
        relay.emit(EventEnvelope("wallet.updated", "not json"))
        assertEquals(0, repo.balance.value!!.totalCoins)

        // A coin movement on the server reaches the holder through the socket.
        // Undispatched, so it listens before the server moves the coins.
        val following = launch(start = CoroutineStart.UNDISPATCHED) { LoadWalletSuspend(repo) }
        backend.grantCoins("wes@example.com", 5, type = "CALL_REFUND")
        // 55 is the 50 granted earlier plus these 5; first suspends until the holder reaches it,
        // or fails after 10 seconds.
        withTimeout(10_000) { repo.balance.first { it?.totalCoins == 55L } }
        // LoadWalletSuspend keeps following until cancelled, so the test stops it here.
        following.cancel()
        assertEquals(backend.wallet("wes@example.com"), repo.balance.value)
    }

    @Test fun aCreditedOrdersInvoiceIsAPdfTheFileProviderShares() {
        signIn("xia")
        // A paid order, verified with what the Razorpay checkout would have signed.
        val created = runBlocking { callApi { postPaymentsOrders(OrderCreate("pk_100", null), "invoice-test") } }
        val gatewayOrderId = created.checkout!!.gatewayOrderId
        val signature = razorpaySignature(gatewayOrderId, "pay_invoice1", backend.razorpayKeySecret)
        val order = runBlocking { callApi(VerifyRazorpayPayment(created, "pay_invoice1", signature, gatewayOrderId)) }.id
        val context = ApplicationProvider.getApplicationContext<Context>()
        val bytes = runBlocking { callApi { getInvoice(order) }.bytes() }
        // Latin-1 maps each byte to one character, so the first 8 bytes read as the PDF header.
        assertTrue(String(bytes, 0, 8, Charsets.ISO_8859_1).startsWith("%PDF-1."))
        assertTrue(String(bytes, Charsets.ISO_8859_1).contains("GST 18%"))

        // Where openInvoice keeps it, and the URI the viewer is given for it.
        val file = File(File(context.filesDir, "invoices").apply { mkdirs() }, "$order.pdf").apply { writeBytes(bytes) }
        // The authority is the package name plus ".files", which the asserted URI repeats.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
        assertEquals("content://com.valvofen.user.files/invoices/$order.pdf", uri.toString())
    }

    @Test fun theGiftSheetListsTheGifts() = runBlocking {
        signIn("yan")
        // callApi's result is cast to GiftList; the backend lists three gifts in a fixed order.
        val gifts = (callApi(GiftsCoroutine()) as GiftList).items
        assertEquals(listOf("Rose", "Heart", "Crown"), gifts.map { it.name })
        // Each animation URL points at the test backend's base URL.
        assertTrue(gifts.all { it.animationUrl.startsWith(backend.baseUrl) })
    }
}
