/*
 * Tests the rating that follows an ended call, and the request behind the calls list's tabs. Each
 * test signs in a fresh user and gets a call that a host placed to them and then hung up.
 * SubmitRatingAction is called directly as a suspend call. LoginFlowAction is the button's
 * handler: it finishes at once when no star is picked, and otherwise sends the rating in the
 * background on the runner's scope. The runner's coroutine context also supplies the picked tags.
 * Results are read back from the server with callRating.
 */
package app.call.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.network.callApi
import app.core.SessionManager
import app.testing.TestBackend
import app.testing.awaitMain
import app.ui.ActionRunner
import backend.addHost
import backend.callRating
import backend.hostCalls
import backend.hostHangUp
import com.valvofen.user.App
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The call-ended screen's rating and the calls list's page request, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = App::class)
class CallRatingTest {
    companion object {
        @JvmStatic @BeforeClass fun startBackend() {
            TestBackend.backend
        }
    }

    /**
     * A getter, so each use reads TestBackend.backend afresh.
     */
    private val backend get() = TestBackend.backend

    /** A call from a host to a new user that the host took back: ENDED, for the user to rate. */
    private fun endedCall(sub: String): String {
        val me = TestBackend.signIn(sub).account.id
        backend.addHost("h_rating", "Rita")
        // hostHangUp runs on the id before it is returned, so the caller only gets a call the host
        // already took back.
        return backend.hostCalls("h_rating", me, false).also { backend.hostHangUp(it) }
    }

    @Test
    fun submittedRatingReachesTheServerAndRunsOnSuccess() {
        val callId = endedCall("rater-1")
        var done = false
        // The submit runs inside runBlocking, so done is already set when the assertions run.
        val runner = ActionRunner(MainScope(), SnackbarHostState())
        runBlocking {
            // The comment state holds only spaces.
            SubmitRatingAction(runner, { done = true }, callId, mutableIntStateOf(4), mutableStateOf("  "), mutableStateOf(false))
        }
        assertTrue(done)
        assertEquals(4L, backend.callRating(callId)?.stars)
        // A blank comment goes out as none.
        assertNull(backend.callRating(callId)?.comment)
    }

    @Test
    fun noStarsIsRefusedAndSkipsOnSuccess() {
        val callId = endedCall("rater-2")
        var done = false
        // runCatching turns the refusal thrown out of runBlocking into a failure result instead of
        // failing the test.
        val failed = runCatching {
            runBlocking {
                SubmitRatingAction(ActionRunner(MainScope(), SnackbarHostState()), { done = true }, callId, mutableIntStateOf(0), mutableStateOf("x"), mutableStateOf(false))
            }
        }.isFailure
        assertTrue(failed)
        assertFalse(done)
        // The refusal happens before anything is stored: the server has no rating for the call.
        assertNull(backend.callRating(callId))
    }

    @Test
    fun theRatingButtonSkipsWithoutStarsAndSubmitsWithThem() {
        val callId = endedCall("rater-3")
        // The call-ended screen's runner carries its picked tags (FeedbackScreenContent).
        val runner = ActionRunner(SessionManager.appScope + FeedbackTags(mutableStateOf(listOf("Friendly"))), SnackbarHostState())
        var done = 0
        val stars = mutableIntStateOf(0)
        // One handler serves both clicks. It reads the stars state on each invoke, so setting
        // stars.intValue changes which path the second click takes.
        val button = LoginFlowAction({ done++ }, runner, stars, callId, mutableStateOf("Lovely"), mutableStateOf(false))
        // No stars: on at once, and nothing is sent.
        button.invoke()
        assertEquals(1, done)
        assertNull(backend.callRating(callId))
        stars.intValue = 5
        button.invoke()
        // The second click sends in the background; awaitMain runs the main looper until onSuccess
        // has run twice.
        awaitMain("the rating") { done == 2 }
        assertEquals(5L, backend.callRating(callId)?.stars)
        assertEquals("Lovely", backend.callRating(callId)?.comment)
        assertEquals(listOf("Friendly"), backend.callRating(callId)?.tags)
    }

    @Test
    fun callListPagesByTheTabsOutcome() {
        val callId = endedCall("lister-1")
        // A null cursor asks for the first page. The call the host hung up on counts under
        // "missed" for this user.
        val page = runBlocking { FetchCallListCoroutine(mutableStateOf("missed")).invoke(null) } as app.ui.PageOf<*>
        assertEquals(listOf(callId), page.items.map { (it as com.valvofen.core.api.Call).id })
        // The same user asking for "completed" gets nothing, so the outcome value is what picks
        // the calls.
        val none = runBlocking { callApi { fetchCalls(null, "completed", 25.0) } }
        assertTrue(none.items.isEmpty())
    }
}
