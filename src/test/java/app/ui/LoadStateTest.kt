package app.ui

import app.upload.ApiException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The load and paging view-models the screens share: states under their several names, cursor
 * paging to the last page, and a failure that stops paging until refresh.
 */
// Robolectric, not plain JUnit: the view-models' scope touches Android's main dispatcher, whose
// classes must not be initialised outside a sandbox in the JVM the Compose tests share.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class LoadStateTest {
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun loadViewModelReachesLoadedAndKeepsContentOnFailedRefresh() {
        var fail = false
        val vm = LoadViewModel { if (fail) throw ApiException(500, "X", "boom", null) else "hello" }
        val loaded = vm.currentState()
        assertTrue(loaded is Loaded && loaded is RatingSubmitted)
        assertEquals("hello", (loaded as LoadState.Success).data)
        fail = true
        vm.load(refresh = true)
        // keepContent: the value on screen stays after a failed refresh.
        assertEquals(loaded, vm.state())
        vm.load(refresh = false)
        assertEquals("boom", (vm.currentState() as Err).error.errorMessage)
    }

    @Test
    fun pagedViewModelPagesToTheEndAndStopsOnError() {
        val pages = mapOf(null to PageOf(listOf(1, 2), "c2"), "c2" to PageOf(listOf(3), null))
        var failNext = false
        val vm = PagedViewModel<Int> { cursor ->
            if (failNext) throw RuntimeException("offline")
            pages.getValue(cursor)
        }
        assertEquals(listOf(1, 2), vm.items())
        assertTrue(!vm.endReached && vm.hasLoaded)
        vm.loadMore()
        assertEquals(listOf(1, 2, 3), vm.currentItems())
        assertTrue(vm.endReached)
        failNext = true
        vm.refresh()
        assertEquals("Something went wrong. Please try again.", vm.error?.errorMessage)
        // The items already loaded stay; paging is stopped until a refresh clears the error.
        assertEquals(listOf(1, 2, 3), vm.items())
        failNext = false
        vm.loadMore()
        assertEquals(listOf(1, 2, 3), vm.items())
        vm.refresh()
        assertEquals(null, vm.error)
        assertEquals(listOf(1, 2), vm.items())
    }

    @Test
    fun pagedViewModelRefreshDuringALoadPagesOnlyAfterTheNewPageOne() {
        val requests = mutableListOf<CompletableDeferred<PageOf<Int>>>()
        val vm = PagedViewModel<Int> { CompletableDeferred<PageOf<Int>>().also { requests += it }.await() }
        // Marking all read refreshes from a coroutine while page one is still on its way.
        CoroutineScope(Dispatchers.Main).launch { vm.refresh() }
        vm.loadMore()
        requests.last().complete(PageOf(listOf(1, 2), "c2"))
        assertEquals(2, requests.size)
        assertEquals(listOf(1, 2), vm.items())
    }
}
