/*
 * Registers two destinations with G6.l_2.s inside a NavHost that starts at "home". Each
 * destination wraps a RouteText in Z.a_2. The test then moves to "chats" and back. Each RouteText
 * draws its own label and the route of the entry it is handed, so every assertion shows both which
 * content ran and which entry it received.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import Y2.m
import Y2.n

/**
 * The navigation bridge: destinations registered through `G6.l_2.s` with decompiled content
 * (a Function4 of scope, entry, composer, changed), and navigate / popBackStack under their
 * minified names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class NavBridgeTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /** Decompiled-style destination content: shows the route it was given. */
    class RouteText(private val label: String) : Function4<Any?, Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
            val c = composer as R.p_2
            // The entry is cast to Y2.h_2 so its destination's route can be read. "Home at home"
            // therefore confirms that the label and the route match.
            val route = (entry as Y2.h_2).destination.route
            O.C2_2.b("$label at $route", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 65534)
            return Unit
        }
    }

    @Test
    fun destinationsAndNavigateWorkThroughTheBridge() {
        lateinit var nav: NavHostController
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                // this is the builder that NavHost's lambda receives. Each route gets its own
                // RouteText label.
                G6.l_2.s(this, "home", Z.a_2(RouteText("Home"), true, 11))
                G6.l_2.s(this, "chats", Z.a_2(RouteText("Chats"), true, 12))
            }
        }
        rule.onNodeWithText("Home at home").assertExists()
        // This runs on the UI thread once composition is idle. After it, the screen must show
        // "Chats at chats".
        rule.runOnIdle { Y2.A_2.m(nav, "chats", null, 6) }
        rule.onNodeWithText("Chats at chats").assertExists()
        // After nav.n(), the start destination's text must be back.
        rule.runOnIdle { nav.n() }
        rule.onNodeWithText("Home at home").assertExists()
    }
}
