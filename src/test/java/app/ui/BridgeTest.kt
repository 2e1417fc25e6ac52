/*
 * Shows Counter, a hand-written composable, through Z.f_2.b and bridge.slot, with PrimaryButton
 * and StatusText beside it, and checks that clicking Add re-renders Counter with the new count.
 * Counter reads the shared count and builds its text through O.C2_2.b. It then places a RestartOf
 * over the same state in the scope's d field. RestartOf builds a fresh Counter, so a later pass
 * reads the current value.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The library-name bridge under real Compose: a decompiled-style content object (minified
 * composer calls, a restarter in `scope.d`) shown through `Z.f_2`, and the shared components,
 * recomposing when state changes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class BridgeTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** Written the way the decompiled Java writes a restartable composable. */
    class Counter(private val count: MutableState<Int>) : Function2<Any?, Any?, Any?> {
        // changed arrives untyped and is cast to Int. (changed and 3) == 2 holds for 2 (binary 10)
        // but not for 1 or 3. O() is called instead of composing only when that holds and B() is
        // true.
        override fun invoke(c: Any?, changed: Any?): Any {
            val composer = (c as R.p_2).V(1234)
            if (((changed as Int) and 3) == 2 && composer.B()) {
                composer.O()
            } else {
                composer.T(77)
                // On a pass where K() returns R.l_2.a, "kept" is stored through d0. On every path
                // remembered is "kept" by the time the text is built.
                var remembered = composer.K()
                if (remembered == R.l_2.a) {
                    remembered = "kept"
                    composer.d0(remembered)
                }
                composer.p(false)
                // Only the text and the composer carry real values here. The text reads
                // count.value, which ties this content to the state.
                O.C2_2.b("Count ${count.value} $remembered", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 65534)
            }
            // t() can return null, so the restarter is attached only when a scope comes back.
            // RestartOf holds the same MutableState, so a rerun reads the latest count.
            composer.t()?.d = RestartOf(count)
            return Unit
        }
    }

    class RestartOf(private val count: MutableState<Int>) : Function2<Any?, Any?, Any?> {
        /**
         * Each run builds a new Counter over the shared state and passes R.d_2.X(1) as changed.
         */
        override fun invoke(c: Any?, changed: Any?): Any? = Counter(count).invoke(c, R.d_2.X(1))
    }

    @Test
    fun decompiledContentAndComponentsRecompose() {
        // These are raw ARGB longs, and packed() below converts them before use. .let { it }
        // passes the value through unchanged.
        val palette = Palette(
            true, 0xFF101014, 0xFF18181F, 0xFF22222B, 0xFF2E2E3A, 0xFFF5F5FA, 0xFFA0A0B0, 0xFF7C5CFA,
            0xFFB8A6FF, 0xFF2A2240, 0xFFFFFFFF, 0xFFF5C040, 0xFF3A3017, 0xFF3DDC84, 0xFF17352A,
            0xFFFFB020, 0xFFFF5C6B, 0xFF3A1A22,
        ).let { it }
        rule.setContent {
            val count = remember { mutableStateOf(0) }
            CompositionLocalProvider(LocalPalette provides packed(palette)) {
                // Counter, 42 and the current composer go into Z.f_2.b. Its result is the content
                // that bridge.slot turns into a composable, which is then called at once.
                val content = Z.f_2.b(42, Counter(count), currentComposer)
                bridge.slot(content)()
                // The click writes count from outside Counter, so "Count 1 kept" can appear only
                // if Counter's text is built again.
                PrimaryButton("Add", onClick = { count.value++ })
                StatusText("Current", Status.Ok)
            }
        }
        // The first pass shows the initial value 0.
        rule.onNodeWithText("Count 0 kept").assertExists()
        rule.onNodeWithText("Add").performClick()
        rule.onNodeWithText("Count 1 kept").assertExists()
        rule.onNodeWithText("Current").assertExists()
    }

    /** Palette's constructor takes packed colours; the ARGB literals above become packed here. */
    private fun packed(p: Palette) = Palette(
        p.isDark, k0.p_2.d(p.bg), k0.p_2.d(p.s1), k0.p_2.d(p.s2), k0.p_2.d(p.line), k0.p_2.d(p.tx),
        k0.p_2.d(p.mut), k0.p_2.d(p.acc), k0.p_2.d(p.accText), k0.p_2.d(p.accSoft), k0.p_2.d(p.onAcc),
        k0.p_2.d(p.gold), k0.p_2.d(p.goldSoft), k0.p_2.d(p.ok), k0.p_2.d(p.okSoft), k0.p_2.d(p.warn),
        k0.p_2.d(p.bad), k0.p_2.d(p.badSoft),
    )
}
