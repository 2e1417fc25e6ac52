package app.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import app.testing.ComposeScreen
import app.testing.TestBackend
import com.valvofen.user.MainActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`scripts/start.sh`, see the README): starts the backend stand-in, launches
 * MainActivity in Robolectric and plays the script in the system property `start.script`, one
 * step per line or `;`: `tap <text>`, `type <text>` (into the first text field) or `type <label>=<text>`, `back`,
 * `wait <ms>`, `shot <file.png>`. It prints the screen's text after the launch and after each
 * step. Not a test (its name keeps it out of the test run); it plays the host's part and no more.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        // Before the Application starts, so the session talks to this server.
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @Test fun run() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val screen = ComposeScreen(activity)
        screen.pump(1_500)
        print("start", screen)
        val steps = System.getProperty("start.script").orEmpty().split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            val arg = step.substringAfter(' ', "").trim()
            when (step.substringBefore(' ')) {
                "tap" -> screen.tap(arg)
                "type" -> if ('=' in arg) screen.type(arg.substringAfter('='), arg.substringBefore('=')) else screen.type(arg)
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> screen.pump(arg.toLong())
                "shot" -> {
                    val view = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    File(arg).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                else -> error("unknown step: $step")
            }
            screen.pump(800)
            print(step, screen)
        }
    }

    private fun print(step: String, screen: ComposeScreen) =
        println("== $step\n" + screen.texts().joinToString("\n") { "  $it" })
}
