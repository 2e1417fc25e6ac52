package app.ui3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.testing.awaitText
import chat.StickersApi
import coil3.SingletonImageLoader
import coil3.decode.BitmapFactoryDecoder
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.call.ui.ConversationsScreen
import app.network.callApi
import backend.conversationWith
import com.valvofen.core.api.MessageSend
import java.util.UUID
import app.testing.awaitFrames
import app.testing.TestBackend
import app.testing.TestTheme
import backend.addHost
import backend.reports
import backend.hostSends
import backend.messages
import calling.CreateConversationTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat screen under real Compose, through ChatViewModel against the backend stand-in: the
 * header, the price line, a host's message and a message the user sends; a sticker's image loads
 * through the app's image loader.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val backend get() = TestBackend.backend

    @Test fun aSentMessageShowsInTheChatAndReachesTheHost() {
        TestBackend.connectRealtime(TestBackend.signIn("chat-screen").account.id)
        backend.addHost("h_screen", "Meera")
        val conversationId = runBlocking { callApi(CreateConversationTask("h_screen", null)) }.id
        backend.hostSends(conversationId, "Hi there")

        // The loading spinner animates without end, so Compose is never idle while a request is
        // out; the test drives the frames itself instead.
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { ChatScreen(conversationId, {}, {}, { _, _ -> }, null, {}) } }
        rule.awaitText("Hi there")
        rule.onNodeWithText("Meera").assertExists()
        rule.onNodeWithText("Next message is free").assertExists()

        rule.onNode(hasSetTextAction()).performTextInput("Hello Meera")
        // The send button closes the composer row.
        rule.onAllNodes(hasClickAction()).onLast().performClick()
        rule.awaitText("Hello Meera")
        rule.awaitFrames("the message on the server") { backend.messages(conversationId).any { it.body == "Hello Meera" } }
        // The first message is free: its meta line says so once the server has confirmed it.
        rule.awaitText("Free", substring = true)
        assertEquals("user", backend.messages(conversationId).last().senderType)
    }

    @Test fun aTappedHostMessageCanBeReportedWithAReason() {
        TestBackend.connectRealtime(TestBackend.signIn("chat-screen-report").account.id)
        backend.addHost("h_screen_report", "Isha")
        val conversationId = runBlocking { callApi(CreateConversationTask("h_screen_report", null)) }.id
        val spam = backend.hostSends(conversationId, "send me money")

        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { ChatScreen(conversationId, {}, {}, { _, _ -> }, null, {}) } }
        rule.awaitText("send me money")
        rule.onNode(hasText("send me money") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.awaitText("Report this message")
        // The sheet stays below the window under Robolectric: its reason is clicked by its action.
        rule.onNodeWithText("Scam or asking for money").performSemanticsAction(SemanticsActions.OnClick)
        rule.awaitFrames("the report") { Triple("message", spam.id, "scam") in backend.reports() }
        rule.awaitFrames("the sheet to close") { rule.onAllNodes(hasText("Report this message")).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun conversationRowsShowYourStickerAndThePriceAndOpenTheChat() {
        val me = TestBackend.signIn("chat-rows").account.id
        TestBackend.connectRealtime(me)
        backend.addHost("h_rows", "Kavya")
        val id = backend.conversationWith(me, "h_rows").id
        runBlocking { callApi { postConversationsByConversationIdMessages(MessageSend(UUID.randomUUID().toString(), "STICKER", stickerId = "st_wave"), id) } }

        val opened = mutableListOf<String>()
        rule.mainClock.autoAdvance = false
        rule.setContent { TestTheme { ConversationsScreen { opened += it } } }
        // The user's own sticker: "You: " and "Sticker" in place of a text; the price per message.
        rule.awaitText("You: Sticker")
        rule.awaitText("10")
        rule.onNodeWithText("Kavya").performClick()
        assertEquals(listOf(id), opened)
    }

    @Test fun aStickerOfTheSheetLoadsThroughTheAppsImageLoader() {
        TestBackend.signIn("chat-sticker-image")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val url = runBlocking { StickersApi.list() }.first().imageUrl
        // Robolectric's legacy graphics has no ImageDecoder: BitmapFactory decodes, as on older phones.
        val request = ImageRequest.Builder(context).data(url).decoderFactory(BitmapFactoryDecoder.Factory()).build()
        val result = runBlocking { SingletonImageLoader.get(context).execute(request) }
        assertTrue("${(result as? ErrorResult)?.throwable}", result is SuccessResult)
    }
}
