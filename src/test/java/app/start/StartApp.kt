package app.start

import android.content.Intent
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.testing.ComposeScreen
import app.core.SessionManager
import app.testing.TestBackend
import backend.answerTicket
import backend.call
import backend.conversationWith
import backend.hostAnswer
import backend.hostCalls
import backend.hostHangUp
import backend.hostSends
import backend.latestTicket
import backend.notify
import com.valvofen.user.MainActivity
import java.io.File
import java.nio.ByteBuffer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import signin.GoogleSignInStandIn

/**
 * The start command (`scripts/start.sh`, see the README): starts the backend stand-in, launches
 * MainActivity in Robolectric on a phone-sized screen and plays the script in the system property
 * `start.script`, one step per line or `;`. A person at the phone: `tap <text>` or `tap <x>,<y>`
 * (a touch in the screenshot's pixels), `type <text>` (into the first text field) or
 * `type <label>=<text>`, `back`, `allow` / `deny` (the last permission request), `wait <ms>`,
 * `shot <file.png>`. The other side, through the backend stand-in, for the sign-in stand-in's
 * account: `ring <hostId> audio|video`, `hostjoins`, `hosthangup`, `hostsays <hostId> <text>`,
 * `support <text>`, `notify <title>`, `suspend <reason>`. It prints the text of every window
 * after the launch and after each step, the top window first. Not a test (its name keeps it out
 * of the test run); it plays the host's part and no more.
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
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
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
                "wait" -> screen.pump(arg.toLong())
                "shot" -> File(arg).outputStream().use { screen.screenshot().compress(Bitmap.CompressFormat.PNG, 100, it) }
                "ring" -> backend.hostCalls(first, me, video = rest == "video")
                "hostjoins" -> hostJoins()
                "hosthangup" -> backend.hostHangUp(calls.currentCallId() ?: error("no call"))
                "hostsays" -> backend.hostSends(backend.conversationWith(me, first).id, rest)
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
     * The host's side joins the channel of the app's engine, as CallManagerTest plays it: a host
     * called by the user answers first.
     */
    private fun hostJoins() {
        val callId = calls.currentCallId() ?: error("no call")
        val uid = if (backend.call(callId)?.state == "RINGING") backend.hostAnswer(callId).uid.toInt() else HOST_UID
        TestBackend.hostJoins(callId, calls.engine.rtcEngine!!.channel, uid, calls.state.value.video)
    }

    private fun print(step: String, screen: ComposeScreen) =
        println("== $step\n" + screen.windowTexts().joinToString("\n  -- under it:\n") { w -> w.joinToString("\n") { "  $it" } })
}

/** The host's uid in a channel the user's app answered into (the stand-in's server never checks it). */
private const val HOST_UID = 4242
