package app.testing

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.LocalPalette
import app.ui.Palette

/** A dark palette, its colours packed as Compose packs them. */
fun testPalette() = Palette(
    true, k0.p_2.d(0xFF101014), k0.p_2.d(0xFF18181F), k0.p_2.d(0xFF22222B), k0.p_2.d(0xFF2E2E3A),
    k0.p_2.d(0xFFF5F5FA), k0.p_2.d(0xFFA0A0B0), k0.p_2.d(0xFF7C5CFA), k0.p_2.d(0xFFB8A6FF),
    k0.p_2.d(0xFF2A2240), k0.p_2.d(0xFFFFFFFF), k0.p_2.d(0xFFF5C040), k0.p_2.d(0xFF3A3017),
    k0.p_2.d(0xFF3DDC84), k0.p_2.d(0xFF17352A), k0.p_2.d(0xFFFFB020), k0.p_2.d(0xFFFF5C6B),
    k0.p_2.d(0xFF3A1A22),
)

/** [content] under the app's theme as its ThemeProvider would give it (that provider does not compile yet). */
@Composable
fun TestTheme(content: @Composable () -> Unit) {
    MaterialTheme { CompositionLocalProvider(LocalPalette provides testPalette(), content = content) }
}

/**
 * Runs the main looper (view-model loads, appScope work, answers to requests) until [done] holds,
 * or fails after 10 s. The compose rule's own waiting does not run work posted from other
 * threads, so a screen's request is waited for here.
 */
fun awaitMain(what: String, done: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * With the rule's clock driven by hand (autoAdvance off: in a full run Compose may never count as
 * idle), runs a few frames and the main looper's due work, so what a tap changed is on screen.
 */
fun androidx.compose.ui.test.junit4.ComposeContentTestRule.settle() {
    repeat(3) {
        // State set outside a composition reaches it without the JVM-wide dispatcher an earlier test may have stalled.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        mainClock.advanceTimeByFrame()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}

/**
 * Runs the rule's frames and the main looper (requests answer on it) until [done] holds, or fails
 * after 10 s with [what] and [state]'s text.
 */
fun androidx.compose.ui.test.junit4.ComposeContentTestRule.awaitFrames(what: String, state: () -> Any? = { "" }, done: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < until) { "timed out waiting for $what ${state()}" }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // State set outside a composition reaches it without the JVM-wide dispatcher an earlier test may have stalled.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        mainClock.advanceTimeByFrame()
        Thread.sleep(10)
    }
}

/** [awaitFrames] until a node shows [text] (or a text containing it, with [substring]). */
fun androidx.compose.ui.test.junit4.ComposeContentTestRule.awaitText(text: String, substring: Boolean = false) =
    awaitFrames("\"$text\"") { onAllNodes(androidx.compose.ui.test.hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }
