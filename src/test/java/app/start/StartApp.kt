package app.start

import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.testing.TestBackend
import com.valvofen.user.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (`scripts/start.sh`, see the README): starts the backend stand-in, launches
 * MainActivity in Robolectric and plays the script in the system property `start.script`, one
 * step per line or `;`: `tap <text>`, `type <text>` (into the first text field), `back`,
 * `wait <ms>`, `shot <file.png>`. It prints the screen's text after the launch and after each
 * step. Not a test (its name keeps it out of the test run); it plays the host's part and no more.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    init {
        TestBackend.backend
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test fun run() {
        rule.mainClock.autoAdvance = false
        settle(1_500)
        print("start")
        val steps = System.getProperty("start.script").orEmpty().split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            val arg = step.substringAfter(' ', "").trim()
            when (step.substringBefore(' ')) {
                "tap" -> rule.onAllNodes(hasText(arg, substring = true) and hasClickAction(), useUnmergedTree = false)
                    .onFirst().performClick()
                "type" -> rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput(arg)
                "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                "wait" -> settle(arg.toLong())
                "shot" -> File(arg).outputStream().use {
                    rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                else -> error("unknown step: $step")
            }
            settle(800)
            print(step)
        }
    }

    /**
     * Lets the app run for [millis] of real time: the network answers on its own threads, and
     * the main looper and Compose's frame clock are moved on by hand, since a spinning progress
     * indicator would keep Compose from ever being idle.
     */
    private fun settle(millis: Long) {
        val until = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            rule.mainClock.advanceTimeBy(16)
            Thread.sleep(16)
        } while (System.currentTimeMillis() < until)
    }

    /** The texts on screen, in layout order. */
    private fun print(step: String) {
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        walk(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("== $step\n" + texts.joinToString("\n") { "  $it" })
    }
}
