package app.navigation

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.upload.AppStatus
import app.upload.MaintenanceStatus
import app.upload.SignedOut
import app.upload.SuspendedStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The root's status routing: the session's statuses reach AuthStateCollector, which sends a
 * signed-out user to sign-in and a suspended one to the suspended screen, and keeps the rest for
 * the root to draw.
 */
@RunWith(RobolectricTestRunner::class)
class AuthStateCollectorTest {
    /** A real NavHostController with the routes the collector goes to, standing on home. */
    private fun navController(): NavHostController =
        NavHostController(ApplicationProvider.getApplicationContext()).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "splash") {
                composable("splash") {}
                composable("signin") {}
                composable("home") {}
                composable("suspended") {}
            }
            navigate("home")
        }

    @Test fun signedOutGoesToSignInAndSuspendedToItsScreen() = runBlocking {
        val nav = navController()
        val suspended = mutableStateOf<AppStatus.Suspended?>(null)
        val appStatus = mutableStateOf<AppStatus>(AppStatus.Loading)
        val collector = AuthStateCollector(nav, suspended, appStatus)

        collector.emit(SignedOut)
        assertEquals("signin", nav.currentDestination?.route)
        assertNull(suspended.value)

        val status = SuspendedStatus("Your account is suspended.", "2030-01-01", "spam")
        collector.emit(status)
        assertEquals("suspended", nav.currentDestination?.route)
        // The suspended screen reads the status the collector stored.
        assertEquals(status, suspended.value)

        // Maintenance is no route: the root draws it from appStatus.
        collector.emit(MaintenanceStatus("Back soon"))
        assertEquals("suspended", nav.currentDestination?.route)
        assertEquals(MaintenanceStatus("Back soon"), appStatus.value)
    }
}
