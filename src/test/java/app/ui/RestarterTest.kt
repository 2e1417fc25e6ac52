/*
 * Builds six restarters over shared components and wraps each one with Z.a_2 using a distinct int,
 * from 1000 upward. All six are composed in order inside a Column through bridge.slot. The texts
 * "AR" and "Tamil" must appear. Clicks on "Hindi" and "Resend" must reach the Function0 callbacks
 * handed to LabeledSwitch and ButtonLambda.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The decompiled Java restarters of the shared components, run as Compose content through
 * `Z.a_2`: each must reach its component through the JVM signature and default mask it was
 * written against, with the composer it is handed as `R.p_2`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class RestarterTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private fun palette() = Palette(
        true, k0.p_2.d(0xFF101014), k0.p_2.d(0xFF18181F), k0.p_2.d(0xFF22222B), k0.p_2.d(0xFF2E2E3A),
        k0.p_2.d(0xFFF5F5FA), k0.p_2.d(0xFFA0A0B0), k0.p_2.d(0xFF7C5CFA), k0.p_2.d(0xFFB8A6FF),
        k0.p_2.d(0xFF2A2240), k0.p_2.d(0xFFFFFFFF), k0.p_2.d(0xFFF5C040), k0.p_2.d(0xFF3A3017),
        k0.p_2.d(0xFF3DDC84), k0.p_2.d(0xFF17352A), k0.p_2.d(0xFFFFB020), k0.p_2.d(0xFFFF5C6B),
        k0.p_2.d(0xFF3A1A22),
    )

    @Test
    fun restartersReachTheirComponents() {
        var chosen = ""
        var clicks = 0
        // The callbacks are plain Function0 objects that return Unit as Any. Each records its
        // effect in a local variable that the final assertions read.
        val onChoice = object : Function0<Any?> {
            override fun invoke(): Any = Unit.also { chosen = "Hindi" }
        }
        val onClick = object : Function0<Any?> {
            override fun invoke(): Any = Unit.also { clicks++ }
        }
        val restarters = listOf(
            LabeledSwitch("Hindi", false, onChoice, 0),
            FloatLabelComposable(null, "Asha Rao", 40f, null, 0, 8),
            IntComposable(3, 0),
            ProgressComposable(Icons.Filled.Star, Status.Gold, 20f, 0, 4),
            ButtonLambda("Resend", onClick, null, true, false, 0, 4),
            ListContent(listOf("ta", "te"), setOf("ta"), object : Function1<Any?, Any?> {
                override fun invoke(p1: Any?): Any = Unit
            }, null, object : Function1<Any?, Any?> {
                // Labels come from ReportOptions.languageName, so the "Tamil" check depends on
                // "ta" being among the items.
                override fun invoke(p1: Any?): Any = ReportOptions.languageName(p1 as String)
            }, 0, 8),
        ).mapIndexed { i, r -> Z.a_2(r, true, 1000 + i) }
        rule.setContent {
            CompositionLocalProvider(LocalPalette provides palette()) {
                // The Column stacks all six so that each text can be found. slot(it)() composes
                // the wrappers in list order.
                Column { restarters.forEach { bridge.slot(it)() } }
            }
        }
        rule.onNodeWithText("AR").assertExists()
        rule.onNodeWithText("Tamil").assertExists()
        // onChoice must set chosen, and the "Resend" click must raise clicks to exactly 1. Both
        // are checked after the clicks.
        rule.onNodeWithText("Hindi").performClick()
        rule.onNodeWithText("Resend").performClick()
        assertEquals("Hindi", chosen)
        assertEquals(1, clicks)
    }
}
