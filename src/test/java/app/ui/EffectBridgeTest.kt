/*
 * Runs SetStateLambda in two ways: inside composition through R.d_2.e, and on MainScope through
 * h6.x_2.p. It also reads a state created by a0.b_2.F. Each test passes only if the lambda's value
 * reaches its MutableState.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The effect and coroutine bridges: a decompiled suspend lambda run by LaunchedEffect (`R.d_2.e`)
 * and by launch (`h6.x_2.p`), and a state kept by rememberSaveable (`a0.b_2.F`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class EffectBridgeTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun launchedEffectAndSaveableStateRunThroughTheBridge() {
        rule.setContent {
            val message = remember { mutableStateOf("waiting") }
            // The effect writes "effect ran" after the first composition. The assertion below
            // therefore depends on a later pass that reads the new value.
            R.d_2.e(currentComposer, SetStateLambda(message, "effect ran", null), "key")
            @Suppress("UNCHECKED_CAST")
            val saved = a0.b_2.F(arrayOf(), null, { mutableStateOf("saved") }, currentComposer, 0, 6) as MutableState<String>
            Text(message.value + " / " + saved.value)
        }
        rule.onNodeWithText("effect ran / saved").assertExists()
    }

    @Test
    fun launchRunsADecompiledSuspendLambda() {
        val state = mutableStateOf("before")
        // MainScope runs on the main dispatcher, so the lambda runs only when the main looper is
        // driven. waitForIdle does this before the state is read.
        h6.x_2.p(MainScope(), null, SetStateLambda(state, "after", null), 3)
        rule.waitForIdle()
        assertEquals("after", state.value)
    }
}
