package app.start

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.service.notification.StatusBarNotification
import androidx.test.core.app.ApplicationProvider
import app.testing.ComposeScreen
import app.core.SessionManager
import app.testing.TestBackend
import backend.ApiError
import backend.answerTicket
import backend.call
import backend.conversationWith
import backend.hostAnswer
import backend.hostCalls
import backend.hostHangUp
import backend.hostSends
import backend.latestTicket
import backend.notify
import com.google.firebase.messaging.RemoteMessage
import com.valvofen.core.push.PushService
import com.valvofen.user.MainActivity
import java.io.File
import java.nio.ByteBuffer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import signin.GoogleSignInStandIn

/**
 * The start command (`scripts/start.sh`, see the README): starts the backend stand-in, launches
 * MainActivity in Robolectric on a phone-sized screen and plays the script in the system property
 * `start.script`, one step per line or `;`. A person at the phone: `tap <text>` or `tap <x>,<y>`
 * (a touch in the screenshot's pixels), `type <text>` (into the first text field) or
 * `type <label>=<text>`, `back`, `allow` / `deny` (the last permission request), `pick <file>…`
 * (the open picker; none backs out), `push <json>` (an FCM message's data), `open <title>` (a tap
 * on that notification in the shade), `wait <ms>`, `shot <file.png>`. The other side, through
 * the backend stand-in, for the sign-in stand-in's account: `ring <hostId> audio|video`,
 * `hostjoins`, `hosthangup`, `hostsays <hostId> <text>`, `support <text>`, `notify <title>`,
 * `suspend <reason>` (a call or message the stand-in refuses, as from a blocked host, says so).
 * It prints the text of every window after the launch and after each step, the top window first,
 * then the notifications posted. Not a test (its name keeps it out of the test run); it plays
 * the host's part and no more.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    companion object {
        // Before the Application starts, so the session talks to this server.
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    private val backend get() = TestBackend.backend

    /** The signed-in user: the sign-in stand-in's account, as the backend knows it. */
    private val me get() = backend.account(GoogleSignInStandIn.account!!.email)?.id ?: error("nobody signed in yet")

    private val calls get() = SessionManager.requireCalls()

    @Test fun run() {
        // Robolectric's native graphics looks its nio classes up once, on the first call that needs
        // them; made from an image loader's thread, that lookup can fail and abort the JVM. A copy
        // into a buffer makes it here, on the main thread, first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        ComposeScreen.freshRecomposer()
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        val screen = ComposeScreen(activity)
        screen.pump(1_500)
        print("start", screen)
        val steps = System.getProperty("start.script").orEmpty().split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            val arg = step.substringAfter(' ', "").trim()
            val (first, rest) = arg.substringBefore(' ') to arg.substringAfter(' ', "").trim()
            var note = ""
            when (step.substringBefore(' ')) {
                "tap" -> {
                    val point = Regex("""(\d+(?:\.\d+)?),\s*(\d+(?:\.\d+)?)""").matchEntire(arg)
                    if (point != null) screen.touch(point.groupValues[1].toFloat(), point.groupValues[2].toFloat())
                    else if (!screen.tap(arg)) note = " (disabled: nothing happened)"
                }
                "type" -> if ('=' in arg) screen.type(arg.substringAfter('='), arg.substringBefore('=')) else screen.type(arg)
                "back" -> screen.back()
                "allow" -> screen.answerPermissions(granted = true)
                "deny" -> screen.answerPermissions(granted = false)
                "pick" -> screen.pick(arg.split(' ').filter { it.isNotEmpty() }.map(::File))
                "push" -> push(arg)
                "open" -> open(arg, controller)
                "wait" -> screen.pump(arg.toLong())
                "shot" -> File(arg).outputStream().use { screen.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
                "ring" -> note = refused { backend.hostCalls(first, me, video = rest == "video") }
                "hostjoins" -> hostJoins()
                "hosthangup" -> backend.hostHangUp(calls.currentCallId() ?: error("no call"))
                "hostsays" -> note = refused { backend.hostSends(backend.conversationWith(me, first).id, rest) }
                "support" -> backend.answerTicket(backend.latestTicket(me)?.id ?: error("no ticket"), arg)
                "notify" -> backend.notify(me, arg, "")
                "suspend" -> backend.suspend(me, arg)
                else -> error("unknown step: $step")
            }
            screen.pump(800)
            print(step + note, screen)
        }
    }

    /**
     * Runs the other side's [step]; what the stand-in refuses (a blocked host's call or message)
     * becomes the step's note.
     */
    private fun refused(step: () -> Unit): String = try {
        step()
        ""
    } catch (e: ApiError) {
        " (refused: ${e.message})"
    }

    /**
     * The host's side joins the channel of the app's engine, as CallManagerTest plays it: a host
     * called by the user answers first.
     */
    private fun hostJoins() {
        val callId = calls.currentCallId() ?: error("no call")
        val uid = if (backend.call(callId)?.state == "RINGING") backend.hostAnswer(callId).uid.toInt() else HOST_UID
        TestBackend.hostJoins(callId, calls.engine.rtcEngine!!.channel, uid, calls.state.value.video)
    }

    /** FCM hands PushService, created as the system creates it, a message whose data is the JSON object [json]. */
    private fun push(json: String) {
        val data = Json.parseToJsonElement(json).jsonObject.mapValues { it.value.jsonPrimitive.content }
        Robolectric.buildService(PushService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("start").setData(data).build())
    }

    private val notificationManager get() = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)

    /** The notifications the app has posted, as the shade lists them. */
    private fun notifications() = notificationManager.activeNotifications.toList()

    private fun StatusBarNotification.text(key: String) = notification.extras.getCharSequence(key)?.toString().orEmpty()

    /** A tap on the posted notification titled [title] in the shade: its content intent reaches the running activity. */
    private fun open(title: String, controller: ActivityController<MainActivity>) {
        val posted = notifications().firstOrNull { it.text(Notification.EXTRA_TITLE) == title } ?: error("no notification \"$title\"")
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notificationManager.cancel(posted.tag, posted.id)
        controller.newIntent(shadowOf(posted.notification.contentIntent ?: error("\"$title\" opens nothing")).savedIntent)
    }

    private fun print(step: String, screen: ComposeScreen) {
        val shade = notifications().map { "  ${it.text(Notification.EXTRA_TITLE)}: ${it.text(Notification.EXTRA_TEXT)}" }
        println(
            "== $step\n" + screen.windowTexts().joinToString("\n  -- under it:\n") { w -> w.joinToString("\n") { "  $it" } } +
                if (shade.isEmpty()) "" else "\n  -- notifications:\n" + shade.joinToString("\n"),
        )
    }
}

/** The host's uid in a channel the user's app answered into (the stand-in's server never checks it). */
private const val HOST_UID = 4242
