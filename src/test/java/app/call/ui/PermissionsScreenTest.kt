/*
 * Renders the screen's two composables, allowAccess and details, with only the camera granted,
 * then checks the rows and the permission request. A hand-made ActivityResultLauncher records each
 * array it is asked to launch instead of showing the system dialog, so the test can read exactly
 * what would be requested. The main clock is stopped, and frames move only through settle.
 */
package app.call.ui

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.ActivityOptionsCompat
import app.testing.TestBackend
import app.testing.TestTheme
import app.testing.settle
import com.valvofen.user.App
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The permissions screen before a first call: its rows, and what it asks the phone for. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class PermissionsScreenTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun rowsTickWhatIsAllowedAndTheButtonAsksForTheRest() {
        // Granting on the shadow application lets the rows see the camera as allowed from the
        // first frame.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        val asked = mutableListOf<List<String>>()
        // launch only records its input and no result ever comes back through this launcher, so
        // what the screen does with an answer is not exercised here.
        val launcher = object : ActivityResultLauncher<Array<String>>() {
            override fun launch(input: Array<String>, options: ActivityOptionsCompat?) {
                asked += input.toList()
            }

            override fun unregister() {}

            // The abstract launcher must name its contract; this is the one that takes an array of
            // permissions.
            override val contract: ActivityResultContract<Array<String>, *> = ActivityResultContracts.RequestMultiplePermissions()
        }
        var notNow = 0
        // With autoAdvance off, frames move only when the test advances them.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            TestTheme {
                // The buttons first: the rows would push them past the test window's bottom.
                Column {
                    allowAccess(launcher, { notNow++ }, true)
                    details(rule.activity, remember { mutableStateOf(0) }, true)
                }
            }
        }
        rule.settle()
        rule.onNodeWithText("Microphone").assertExists()
        rule.onNodeWithText("Know when favourites come online").assertExists()
        // Only the camera is allowed so far.
        rule.onAllNodesWithContentDescription("Allowed").assertCountEquals(1)

        rule.onNodeWithText("Allow access").performClick()
        // Not now is clicked after Allow access, so asked still holds a single request and notNow
        // counts exactly one tap.
        rule.onNodeWithText("Not now").performClick()
        val camera = Manifest.permission.CAMERA
        val mic = Manifest.permission.RECORD_AUDIO
        // One request for all three, the camera included: the phone answers at once for what is allowed.
        assertEquals(listOf(listOf(camera, mic, Manifest.permission.POST_NOTIFICATIONS)), asked)
        assertEquals(1, notNow)
    }
}
