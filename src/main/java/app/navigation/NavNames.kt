package app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.compose.ui.graphics.Color
import app.ui.Palette
import app.ui.surface
import app.upload.AppStatus
import app.upload.SuspendedStatus
import com.valvofen.user.MainActivity
import kotlinx.coroutines.CoroutineScope

/*
 * The navigation pieces under the other names the graph and the root call them by; each is the
 * same class or function as its fuller name.
 */

/** RouteFactory: the graph's back, home and onboarding steps (HostRouteComposable, RouteComposables). */
typealias NavActionLambda = RouteFactory

/** RouteFactory, as the wallet route calls it. */
typealias NavigateAction = RouteFactory

/** RouteAction: the fixed destinations (RouteContent 18–29). */
typealias RouteActionLambda = RouteAction

/** RouteAction, as RouteLambda and the suspended route call it. */
typealias NavigateCallback = RouteAction

/** RouteNavigation: the one-argument steps. */
typealias NavigateWithArg = RouteNavigation

/** DefaultProvider(0) signs out. */
typealias IndexedAction = DefaultProvider

/** The graph of the app: NavGraphLambda's tag 0 with its top-up and gifts openers. */
fun PaymentScreenTemplateVariants(
    nav: NavController, onOpenTopUp: () -> Unit, onOpenGifts: () -> Unit, activity: MainActivity,
    status: SuspendedStatus?,
) = NavGraphLambda(nav, onOpenTopUp, onOpenGifts, activity, status, 0)

/** The root's status collector: SignInLaunchBlock. The root holds the status nullable. */
@Suppress("UNCHECKED_CAST")
internal fun AccountStateLoader(
    nav: NavHostController, suspendedStatus: MutableState<AppStatus.Suspended?>, appStatus: MutableState<out AppStatus?>,
): suspend (CoroutineScope) -> Unit = SignInLaunchBlock(nav, suspendedStatus, appStatus as MutableState<AppStatus>)

/** The pending deep link effect: PersistSelectedCountry, run once per route and link. */
@Suppress("UNCHECKED_CAST")
fun DeepLinkEffect(
    route: String?, activity: MainActivity, nav: NavController, pendingLink: androidx.compose.runtime.State<String?>,
): suspend (CoroutineScope) -> Unit =
    PersistSelectedCountry(route, activity, nav, pendingLink as MutableState<Any?>, null) as suspend (CoroutineScope) -> Unit

/** The root's scaffold: MainContent. */
@Composable
internal fun MainScaffold(
    snackbarHostState: SnackbarHostState, activity: MainActivity, route: String?, nav: NavHostController,
    showErrorSheet: MutableState<Boolean>, showWalletSheet: MutableState<Boolean>,
    suspendedStatus: MutableState<AppStatus.Suspended?>,
) = MainContent(activity, route, snackbarHostState, nav, showErrorSheet, showWalletSheet, suspendedStatus)

/** The bottom tabs. */
internal val bottomNavItems: List<Tab> get() = navItems

/**
 * Navigation options of the Java route actions (RouteAction 12 and 19, both "home"): a fresh start,
 * everything before home popped.
 */
class NavLambda(@JvmField val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0) { inclusive = true }
    }
}

/** The card colour of the home pagers' pages: the palette's first surface. */
internal val Palette.cardBackground: Color get() = surface
