package app.support

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.call.ui.ConversationListLoader
import app.testing.awaitFrames
import app.testing.TestBackend
import app.ui.LocalPalette
import app.ui.PagedViewModel
import app.ui.Palette
import com.valvofen.user.App
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The conversation list's empty state (EmptyStateItem 4) over the list's own pager and loader. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class ConversationListEmptyStateTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** A dark palette, its colours packed as Compose packs them (AppTheme does not compile yet). */
    private fun palette() = Palette(
        true, k0.p_2.d(0xFF101014), k0.p_2.d(0xFF18181F), k0.p_2.d(0xFF22222B), k0.p_2.d(0xFF2E2E3A),
        k0.p_2.d(0xFFF5F5FA), k0.p_2.d(0xFFA0A0B0), k0.p_2.d(0xFF7C5CFA), k0.p_2.d(0xFFB8A6FF),
        k0.p_2.d(0xFF2A2240), k0.p_2.d(0xFFFFFFFF), k0.p_2.d(0xFFF5C040), k0.p_2.d(0xFF3A3017),
        k0.p_2.d(0xFF3DDC84), k0.p_2.d(0xFF17352A), k0.p_2.d(0xFFFFB020), k0.p_2.d(0xFFFF5C6B),
        k0.p_2.d(0xFF3A1A22),
    )

    /**
     * fetchSemanticsNodes over all matches returns an empty list while the text is absent, so this
     * check yields false instead of failing and can be polled frame by frame.
     */
    private fun shows(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun anEmptyListSaysHowToStartAChat() {
        TestBackend.signIn("chat-list-empty")
        val loader = ConversationListLoader(mutableStateOf(""))
        // The pager passes a null cursor for the first page; it goes to the loader as an empty
        // string, the same start value the loader is given elsewhere.
        val pager = PagedViewModel { cursor -> loader(cursor ?: "") }
        // The loading placeholder animates without end, so the test drives the frames itself.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            MaterialTheme { CompositionLocalProvider(LocalPalette provides palette()) {
                LazyColumn { item { EmptyStateItem(pager, 4)(this) } }
            } }
        }
        // Refreshing after setContent means the composed list is already observing the pager, so
        // the empty state has to arrive through recomposition.
        pager.refresh()
        rule.awaitFrames("the empty state") { shows("No chats yet") }
        rule.onNodeWithText("Open a host's profile and tap Chat. Your first message is free.").assertExists()
    }
}
