/*
 * Supplies the bottom tab list, three vector tab icons drawn on first use, and the Compose screens
 * around the payment navigation graph. PaymentScreen keeps account, error, paid and cancelled
 * state and starts account loading once. It follows the current route from the back stack flow,
 * and that route, together with the activity's pending deep link, drives the deep link and
 * incoming call effects. Depending on account state it shows an error screen, a loading screen or
 * the main scaffold, while handleDeepLink turns a link's host and path into a route string.
 */
@file:JvmName("OrdersNavKt")

package app.navigation

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.account.AccountError
import app.account.AccountLoading
import app.account.AccountState
import app.upload.SuspendedStatus
import app.icons.chatIcon
import app.icons.smartDisplayIcon
import app.navhost.navGraphHost
import app.screens.ErrorScreen
import app.screens.LoadingScreen
import app.ui.LocalPalette
import app.ui.LocalSnackbarHostState
import app.ui.ScreenContent2
import app.ui.collectState
import app.ui.surface
import app.upload.AppStatus
import androidx.navigation.NavController
import com.valvofen.user.MainActivity

// Icon caches; declared before navItems so they are set up before the tabs are built.
private var homeIconCache: ImageVector? = null
/**
 * Same pattern as the home cache: null until the matching getter first runs, then holding the
 * built vector for later reads.
 */
private var walletIconCache: ImageVector? = null
private var profileIconCache: ImageVector? = null

/** Bottom navigation tabs. */
@JvmField internal val navItems = listOf(
    Tab("home", "Home", homeIcon),
    Tab("reels", "Reels", smartDisplayIcon()),
    Tab("chats", "Chats", chatIcon()),
    Tab("wallet", "Wallet", walletIcon),
    Tab("profile", "Profile", profileIcon),
)

/** Filled home icon, built once and cached. */
private val homeIcon: ImageVector
    get() {
        // A non-null cache skips the builder, so repeat reads of the property return one shared
        // ImageVector instance.
        homeIconCache?.let { return it }
        return ImageVector.Builder(
            name = "Filled.Home", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // Traced outline: from (10,20) up to (10,14), across to (14,14), down to (14,20),
                // leaving a door gap between x 10 and 14, then out to (19,20), up to (19,12), out
                // to the eave at (22,12).
                moveTo(10f, 20f); verticalLineToRelative(-6f); horizontalLineToRelative(4f)
                verticalLineToRelative(6f); horizontalLineToRelative(5f); verticalLineToRelative(-8f)
                // Roof peak at (12,3), then the left eave at (2,12) and in to (5,12), down to
                // (5,20) and closed back to the start.
                horizontalLineToRelative(3f); lineTo(12f, 3f); lineTo(2f, 12f); horizontalLineToRelative(3f)
                verticalLineToRelative(8f); close()
            }
        }.build().also { homeIconCache = it }
    }

/** Filled wallet icon, built once and cached. */
private val walletIcon: ImageVector
    get() {
        walletIconCache?.let { return it }
        return ImageVector.Builder(
            name = "Filled.AccountBalanceWallet", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                moveTo(21f, 18f); verticalLineToRelative(1f); curveToRelative(0f, 1.1f, -0.9f, 2f, -2f, 2f)
                lineTo(5f, 21f); curveToRelative(-1.11f, 0f, -2f, -0.9f, -2f, -2f)
                lineTo(3f, 5f); curveToRelative(0f, -1.1f, 0.89f, -2f, 2f, -2f)
                horizontalLineToRelative(14f); curveToRelative(1.1f, 0f, 2f, 0.9f, 2f, 2f)
                verticalLineToRelative(1f); horizontalLineToRelative(-9f)
                curveToRelative(-1.11f, 0f, -2f, 0.9f, -2f, 2f); verticalLineToRelative(8f)
                curveToRelative(0f, 1.1f, 0.89f, 2f, 2f, 2f); horizontalLineToRelative(9f); close()
                // Second subpath is a rectangle: (12,16) across to (22,16), up to (22,8), back to
                // (12,8), down to (12,16).
                moveTo(12f, 16f); horizontalLineToRelative(10f); lineTo(22f, 8f); lineTo(12f, 8f); verticalLineToRelative(8f)
                close()
                // Third subpath is a circle of radius 1.5 around (16,12), starting at (16,13.5)
                // and going through (14.5,12), (16,10.5) and (17.5,12).
                moveTo(16f, 13.5f); curveToRelative(-0.83f, 0f, -1.5f, -0.67f, -1.5f, -1.5f)
                reflectiveCurveToRelative(0.67f, -1.5f, 1.5f, -1.5f)
                reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f); close()
            }
        }.build().also { walletIconCache = it }
    }

/** Filled person icon, built once and cached. */
private val profileIcon: ImageVector
    get() {
        profileIconCache?.let { return it }
        return ImageVector.Builder(
            name = "Filled.Person", defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // Head: a circle of radius 4 around (12,8), starting at (12,12) and passing
                // (16,8), (12,4) and (8,8).
                moveTo(12f, 12f); curveToRelative(2.21f, 0f, 4f, -1.79f, 4f, -4f)
                reflectiveCurveToRelative(-1.79f, -4f, -4f, -4f)
                reflectiveCurveToRelative(-4f, 1.79f, -4f, 4f)
                reflectiveCurveToRelative(1.79f, 4f, 4f, 4f); close()
                // Body: from (12,14) out to (4,18), down to (4,20), across 16 to (20,20), up to
                // (20,18), then curving back to (12,14).
                moveTo(12f, 14f); curveToRelative(-2.67f, 0f, -8f, 1.34f, -8f, 4f); verticalLineToRelative(2f)
                horizontalLineToRelative(16f); verticalLineToRelative(-2f); curveToRelative(0f, -2.66f, -5.33f, -4f, -8f, -4f); close()
            }
        }.build().also { profileIconCache = it }
    }

/**
 * Full-width bar in the palette's surface colour, with its content delegated to ScreenContent2
 * along with the label and controller.
 */
@Composable
fun TitleBar(nav: NavHostController, label: String) {
    val p = LocalPalette.current
    Surface(Modifier.fillMaxWidth(), color = p.surface) {
        ScreenContent2(label, nav, p, 3)
    }
}

@Composable
fun PaymentContent(
    nav: NavHostController, activity: MainActivity,
    onBack: () -> Unit, onRetry: () -> Unit, status: SuspendedStatus?,
) {
    // The template is rebuilt only when nav, activity or status changes; a new onBack or onRetry
    // alone keeps the earlier instance.
    val build = remember(nav, activity, status) {
        PaymentScreenTemplateVariants(nav, onBack, onRetry, activity, status)
    }
    // Only the last argument is supplied here, and the six arguments before it are passed as null.
    navGraphHost(nav, null, null, null, null, null, null, build)
}

@Composable
fun PaymentScreen(activity: MainActivity) {
    val navController = rememberNavController()
    val snackbarHostState = remember { SnackbarHostState() }

    // Null falls to the else branch below, so the scaffold shows until something sets
    // AccountLoading or an AccountError.
    val accountState = remember { mutableStateOf<AccountState?>(null) }
    val errorText = remember { mutableStateOf<AppStatus.Suspended?>(null) }
    // hasPaid and cancelled start false and are only handed on to MainScaffold; this function
    // never reads them.
    val hasPaid = remember { mutableStateOf(false) }
    val cancelled = remember { mutableStateOf(false) }

    // Keyed on Unit, so the loader runs once while the screen stays in composition and is handed
    // the mutable error and account holders.
    LaunchedEffect(Unit) { AccountStateLoader(navController, errorText, accountState)(this) }

    val pendingLink = collectState(activity.pendingDeepLink)
    // Starts as null, so route stays null until the first back stack entry is emitted.
    val backStackEntry by navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val route = backStackEntry?.destination?.route

    // Re-run when a new link arrives or the current route changes.
    LaunchedEffect(pendingLink.value, route) {
        // LaunchedEffect cancels a run still in progress when either key changes, so
        // DeepLinkEffect works with the latest link and route.
        DeepLinkEffect(route, activity, navController, pendingLink)(this)
    }
    // Called on every recomposition with the current route, outside the account-state switch.
    IncomingCallEffect(navController, route)

    // Dismissing the error sets the state to null, which moves the screen to the else branch and
    // the scaffold.
    when (val state = accountState.value) {
        is AccountError -> ErrorScreen(state.message, onDismiss = { accountState.value = null })
        AccountLoading -> LoadingScreen()
        else -> CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
            // The same remembered SnackbarHostState is passed directly and also provided through
            // LocalSnackbarHostState for nested screens.
            MainScaffold(snackbarHostState, activity, route, navController, hasPaid, cancelled, errorText)
        }
    }
}

/** Reads a string argument of a back stack entry; blank values count as missing. */
fun readDeepLinkArg(entry: NavBackStackEntry, key: String): String? =
    entry.arguments?.getString(key)?.takeIf { it.isNotBlank() }

/** Navigates to the in-app route that a deep link points at. */
fun handleDeepLink(nav: NavController, link: String) {
    // Uri.parse does not validate the link; a link with no usable host or path leaves the segment
    // list empty.
    val uri = Uri.parse(link)
    // The host is treated as the first segment, so a custom-scheme link with host chat and path /7
    // gives [chat, 7], the same as a web link whose path is /chat/7 once the app's domain is
    // filtered out.
    val seg = buildList {
        uri.host?.let { add(it) }
        addAll(uri.pathSegments)
    }.filter { it.isNotBlank() && it != "app.valvofen.example" }
    // An empty list or an unknown first segment navigates nowhere; host and chat need an id, while
    // calls and tickets without an id open their list routes and reels sends an empty start.
    when (seg.firstOrNull()) {
        "host", "hosts" -> seg.getOrNull(1)?.let { nav.navigate("host/$it") }
        "chat", "conversations" -> seg.getOrNull(1)?.let { nav.navigate("chat/$it") }
        "wallet" -> nav.navigate("wallet")
        "notifications" -> nav.navigate("notifications")
        "reel", "reels" -> nav.navigate("reels?start=${seg.getOrNull(1) ?: ""}&host=")
        "calls" -> seg.getOrNull(1)?.let { nav.navigate("call-detail/$it") } ?: nav.navigate("calls")
        "tickets" -> seg.getOrNull(1)?.let { nav.navigate("ticket/$it") } ?: nav.navigate("tickets")
    }
}
