package app.support

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.mutableStateOf
import app.call.ui.ConversationListLoader
import app.core.SessionManager
import app.network.callApi
import app.testing.TestBackend
import app.testing.awaitMain
import backend.addHost
import backend.blocksBy
import backend.conversationWith
import backend.grantCoins
import backend.hostPresence
import backend.hostReceipt
import backend.hostSends
import backend.hostTyping
import backend.messages
import backend.reports
import backend.setChat
import backend.userReadSeq
import backend.userTypingPings
import backend.wallet
import calling.CreateConversationTask
import chat.StickersApi
import com.valvofen.core.api.BlockCreate
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.MessageSend
import com.valvofen.core.api.ReportCreate
import com.valvofen.user.App
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Chat with a host through ChatViewModel and its loaders against the backend stand-in: opening a
 * conversation, the first page and earlier ones, sending (free first message, paid ones, retry,
 * top-up, blocked text), the live events, polling while the socket is down, reports and blocks,
 * and the conversation list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class ChatTest {

    companion object {
        private val backend get() = TestBackend.backend

        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    private val store = ViewModelStore()

    @After fun clearViewModels() = store.clear()

    /** The chat screen's view model for [conversationId], held by this test's store. */
    private fun openChat(conversationId: String): ChatViewModel =
        ViewModelProvider.create(store, viewModelFactory { initializer { ChatViewModel(conversationId) } })["chat:$conversationId", ChatViewModel::class]

    /** Runs the main looper (API replies, realtime events) until [done] holds, or fails after 10 s. */
    /** Signs a new user in (the shared helper) and connects the realtime socket; returns the account id. */
    private fun signIn(sub: String): String =
        TestBackend.signIn(sub).account.id.also { TestBackend.connectRealtime(it) }

    /** A signed-in user with an open chat with a new host, loaded. */
    private fun chatWithHost(sub: String, hostId: String, hostName: String): Triple<String, String, ChatViewModel> {
        val me = signIn(sub)
        backend.addHost(hostId, hostName)
        val conversationId = runBlocking { callApi(CreateConversationTask(hostId, null)) }.id
        val vm = openChat(conversationId)
        awaitMain("the conversation") { vm.conversation.value != null && !vm.isLoading.value }
        return Triple(me, conversationId, vm)
    }

    @Test
    fun openingAChatCreatesTheConversationAndLoadsTheNewestMessages() {
        val me = signIn("chat-open")
        backend.addHost("h_open", "Asha")
        val conversation = runBlocking { callApi(CreateConversationTask("h_open", null)) }
        // Opening it again (from a reel, the profile…) is the same conversation.
        assertEquals(conversation.id, runBlocking { callApi(CreateConversationTask("h_open", null)) }.id)
        repeat(45) { backend.hostSends(conversation.id, "message ${it + 1}") }

        val vm = openChat(conversation.id)
        assertTrue(vm.isLoading.value)
        awaitMain("the first page") { !vm.isLoading.value && vm.items().isNotEmpty() }
        assertNull(vm.error.value)
        assertEquals("Asha", vm.conversation.value!!.peer.displayName)
        assertEquals("ONLINE", vm.peerStatus.value)
        // The price line: the first message is free, later ones cost the host's price.
        assertTrue(vm.conversation.value!!.nextMessageFree)
        assertEquals(10L, vm.conversation.value!!.pricePerMessage)
        assertEquals((6L..45L).toList(), vm.items().map { it.message!!.seq })
        assertTrue(vm.showHeader.value)
        // The newest message is marked read with its seq.
        awaitMain("the read mark") { backend.userReadSeq(conversation.id) == 45L }

        vm.loadEarlier()
        awaitMain("the earlier page") { vm.items().size == 45 }
        assertEquals((1L..45L).toList(), vm.items().map { it.message!!.seq })
        assertFalse(vm.showHeader.value)
        assertTrue(me.isNotEmpty())
    }

    @Test
    fun textAndStickerAreShownAtOnceConfirmedAndCharged() {
        val (me, conversationId, vm) = chatWithHost("chat-send", "h_send", "Mira")
        backend.grantCoins(me, 100)

        vm.send("Hello")
        // Shown before the server answers.
        assertEquals(listOf("Hello"), vm.items().map { it.text })
        assertTrue(vm.items().single().isMine)
        awaitMain("the ack") { vm.items().single().message != null }
        assertFalse(vm.items().single().isSending)
        assertEquals(0L, vm.items().single().message!!.coinsCharged)
        assertFalse(vm.conversation.value!!.nextMessageFree)
        // The balance line: the send's answer carries the wallet.
        awaitMain("the balance") { vm.wallet.value?.totalCoins == 100L }

        val sticker = runBlocking { StickersApi.list() }.first()
        vm.sendSticker(sticker)
        awaitMain("the sticker's ack") { vm.items().size == 2 && vm.items()[1].message != null }
        assertEquals("STICKER", vm.items()[1].message!!.type)
        assertEquals(sticker.id, vm.items()[1].message!!.sticker!!.id)
        assertEquals(10L, vm.items()[1].message!!.coinsCharged)
        awaitMain("the new balance") { vm.wallet.value?.totalCoins == 90L }
        assertEquals(90L, backend.wallet(me).totalCoins)
        // Each message is listed once, though both the reply and chat.ack confirmed it.
        assertEquals(2, backend.messages(conversationId).size)
        awaitMain("settling") { vm.items().size == 2 }

        // Typing pings reach the server, at most one every few seconds.
        vm.notifyTyping()
        vm.notifyTyping()
        awaitMain("the typing ping") { backend.userTypingPings(conversationId) == 1 }
    }

    @Test
    fun failedSendsRetryTopUpAndBlockedMessages() {
        val (me, conversationId, vm) = chatWithHost("chat-fail", "h_fail", "Noor")

        // The host is off chat: the send fails and can be retried.
        backend.setChat("h_fail", available = false)
        vm.send("Hi there")
        awaitMain("the failure") { vm.items().single().canRetry }
        backend.setChat("h_fail", available = true)
        vm.retry(vm.items().single())
        awaitMain("the retried send") { vm.items().singleOrNull()?.message != null }
        assertEquals("Hi there", backend.messages(conversationId).single().body)

        // No coins for a paid message: the bubble goes and a top-up is asked for.
        vm.send("Are you there?")
        awaitMain("the top-up") { vm.needsTopUp.value }
        assertEquals(1, vm.items().size)
        assertEquals(0L, backend.wallet(me).totalCoins)

        // A phone number is refused with its reason, and nothing is charged.
        backend.grantCoins(me, 50)
        vm.send("call me on 98765 43210")
        awaitMain("the block") { vm.items().size == 2 && vm.items()[1].blockReason != null }
        assertEquals("phone number", vm.items()[1].blockReason)
        assertFalse(vm.items()[1].canRetry)
        assertEquals(50L, backend.wallet(me).totalCoins)
        assertEquals(1, backend.messages(conversationId).size)
    }

    @Test
    fun aFailedBubbleIsResentByItsRetryHandler() {
        val (_, conversationId, vm) = chatWithHost("chat-retry", "h_retry", "Tara")
        backend.setChat("h_retry", available = false)
        vm.send("Still there?")
        awaitMain("the failure") { vm.items().single().canRetry }
        val failed = vm.items().single()
        backend.setChat("h_retry", available = true)

        // The bubble's retry link (ChatActionHandler 0): the failed item leaves the list and a copy
        // goes out at once under a new id.
        ChatActionHandler(vm, 0, failed).invoke()
        assertEquals(1, vm.items().size)
        assertNotEquals(failed.clientId, vm.items().single().clientId)
        awaitMain("the resent message") { vm.items().single().message != null }
        assertFalse(vm.items().single().canRetry)
        assertEquals(listOf("Still there?"), backend.messages(conversationId).map { it.body })
    }

    @Test
    fun liveMessagesTypingReceiptsAndPresence() {
        val (_, conversationId, vm) = chatWithHost("chat-live", "h_live", "Lea")

        val incoming = backend.hostSends(conversationId, "hey!")
        awaitMain("the incoming message") { vm.items().any { it.message?.id == incoming.id } }
        assertFalse(vm.items().single().isMine)
        awaitMain("its read mark") { backend.userReadSeq(conversationId) == incoming.seq }

        // Typing shows, then hides by itself after its delay.
        backend.hostTyping(conversationId)
        awaitMain("typing") { vm.isPeerTyping.value }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertFalse(vm.isPeerTyping.value)

        vm.send("hello")
        awaitMain("the ack") { vm.items().last().message != null }
        // Both the reply and chat.ack confirm the send; the later one must not undo a receipt.
        val settle = System.currentTimeMillis() + 300
        awaitMain("both confirmations") { System.currentTimeMillis() > settle }
        val mine = vm.items().last().message!!
        assertEquals("SENT", mine.status)
        backend.hostReceipt(conversationId, deliveredSeq = mine.seq)
        awaitMain("delivered") { vm.items().last().message!!.status == "DELIVERED" }
        backend.hostReceipt(conversationId, readSeq = mine.seq)
        awaitMain("read") { vm.items().last().message!!.status == "READ" }

        backend.hostPresence("h_live", "busy")
        awaitMain("the presence") { vm.peerStatus.value == "BUSY" }
        // Each event was handled once: one incoming message, one own message.
        assertEquals(2, vm.items().size)
    }

    @Test
    fun pollsForMessagesWhileTheSocketIsDown() {
        val (me, conversationId, vm) = chatWithHost("chat-poll", "h_poll", "Ira")
        SessionManager.requireRealtime().close()
        awaitMain("the socket down") { backend.realtimeSockets(me) == 0 }

        val missed = backend.hostSends(conversationId, "are you there?")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        awaitMain("the polled message") { vm.items().any { it.message?.id == missed.id } }
        assertEquals(1, vm.items().size)
    }

    @Test
    fun reportOrBlockTheHost() {
        val (me, _, vm) = chatWithHost("chat-report", "h_report", "Zoe")
        // A message is reported from its sheet (ChatScreenTest); the chat menu reports and blocks the host.
        val peer = vm.conversation.value!!.peer
        runBlocking { callApi { postReports(ReportCreate("host", peer.id, "HARASSMENT")) } }
        runBlocking { callApi { postBlocks(BlockCreate("host", peer.id)) } }
        assertTrue(Triple("host", "h_report", "HARASSMENT") in backend.reports())
        assertEquals(listOf("h_report"), backend.blocksBy(me).map { it.targetId })
        vm.send("hello?")
        awaitMain("the refused send") { vm.items().last().canRetry }
    }

    @Test
    fun conversationListIsPagedNewestFirst() {
        val me = signIn("chat-list")
        val ids = (1..22).map { n ->
            backend.addHost("h_list_$n", "Host $n")
            backend.conversationWith(me, "h_list_$n").id
        }
        // The user's sticker is the newest activity in the first conversation.
        runBlocking { callApi { postConversationsByConversationIdMessages(MessageSend(UUID.randomUUID().toString(), "STICKER", stickerId = "st_wave"), ids[0]) } }

        val loader = ConversationListLoader(mutableStateOf(""))
        val first = runBlocking { loader("") }
        assertEquals(20, first.items.size)
        val top = first.items.first()
        assertEquals(ids[0], top.id)
        // What the row shows: "You: " for the user's own message, "Sticker" for a sticker, the price.
        assertEquals("user", top.lastMessage!!.senderType)
        assertEquals("STICKER", top.lastMessage!!.type)
        assertEquals(10L, top.pricePerMessage)
        val second = runBlocking { loader(first.nextCursor!!) }
        assertEquals(2, second.items.size)
        assertNull(second.nextCursor)

        // A row's call buttons hand the conversation on with audio (0) or video (1); the call
        // itself is the call engine's.
        val started = mutableListOf<Pair<Boolean, String>>()
        val onCall = { video: Any?, c: Any? -> started += (video as Boolean) to (c as Conversation).id }
        ConversationCallback(onCall, top, 0).invoke()
        ConversationCallback(onCall, top, 1).invoke()
        assertEquals(listOf(false to ids[0], true to ids[0]), started)
        // Tapping the row opens the chat by the conversation's id.
        val opened = mutableListOf<Any?>()
        ChatActionHandler({ id: Any? -> opened += id }, 6, top).invoke()
        assertEquals(listOf<Any?>(ids[0]), opened)

        // A new message moves its conversation to the top on the next load.
        backend.hostSends(ids[21], "hi")
        assertEquals(ids[21], runBlocking { loader("") }.items.first().id)
    }
}
