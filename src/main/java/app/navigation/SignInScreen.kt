/*
 * Lays out the app shell from the current route pattern and a few shared MutableState flags.
 * Content callbacks set the wallet and error flags true, which shows the matching sheet, and each
 * sheet's dismiss lambda sets its own flag false.
 */
package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.sheets.GiftsSheet
import app.sheets.showPaymentSheet
import app.theme.LocalPalette
import app.ui.background
import app.upload.AppStatus
import com.valvofen.user.MainActivity

/**
 * Root layout: hosts the navigation content, the bottom bar on main routes,
 * the snackbar host and the wallet and error sheets.
 */
@Composable
internal fun MainContent(
    activity: MainActivity,
    route: String?,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    showErrorSheet: MutableState<Boolean>,
    showWalletSheet: MutableState<Boolean>,
    suspendedStatus: MutableState<AppStatus.Suspended?>,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalPalette.current.background)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Call and reels screens draw edge to edge, without the status bar inset
            val isFullScreen = route == "call" || route == "reels?start={start}&host={host}"
            // Weight 1f gives this box all height left over by the bar or spacer below.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .then(if (!isFullScreen) Modifier.statusBarsPadding() else Modifier)
            ) {
                // remember keeps these lambdas the same across recompositions; onBack opens the
                // wallet sheet and onRetry the error sheet.
                val onOpenWalletSheet = remember { { showWalletSheet.value = true } }
                val onOpenErrorSheet = remember { { showErrorSheet.value = true } }
                PaymentContent(
                    nav = navController,
                    activity = activity,
                    onBack = onOpenWalletSheet,
                    onRetry = onOpenErrorSheet,
                    status = suspendedStatus.value
                )
            }
            // The reels pattern is appended so that route also gets a TitleBar; matching compares
            // exact pattern strings.
            val navItems = bottomNavItems.map { it.route } + "reels?start={start}&host={host}"
            if (route in navItems) {
                // The !! holds because a null route never matches the non-null strings in
                // navItems.
                TitleBar(
                    nav = navController,
                    label = route!!
                )
            }
            else if (route != "call" && route != "reels?start={start}&host={host}"){
                    // Every other route, including a null one, gets only the navigation bar inset.
                    Spacer(Modifier.navigationBarsPadding())
            }
        }
        // Drawn after the Column in the same Box, so it overlays the content, lifted 90dp from the
        // bottom edge.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 90.dp)
        )
        if (showWalletSheet.value) {
            showPaymentSheet(
                activity = activity,
                onDismiss = remember { { showWalletSheet.value = false } },
                onRetry = remember(route, navController) {
                    {
                        showWalletSheet.value = false
                        // Keyed on route, so the lambda navigates to the current route filled by
                        // filledRoute; a null route only closes the sheet.
                        if (route != null) navController.navigate(navController.filledRoute(route))
                    }
                },
            )
        }
            if (showErrorSheet.value) {
                GiftsSheet(
                    onDismiss = remember { { showErrorSheet.value = false } },
                )
            }
    }
}
