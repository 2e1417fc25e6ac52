/*
 * Composable route body whose screen is chosen by kind. Kind 0 shows a chat screen, kind 1 shows a
 * reels screen seeded from the entry's start and host arguments, kind 2 shows an unseeded reels
 * screen, and any other kind shows a host profile screen. Every screen callback is a navigation
 * object created with a fixed kind. Each is wrapped in remember keyed on the navigator, so
 * recomposition reuses it until the navigator changes.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.call.ui.ChatScreens
import app.host.ui.HostScreens
import app.ui3.AppComposables
import app.ui3.reelsScreen

class RouteComposables(
    private val navigator: Y2.A_2,
    private val onBack: () -> Unit,
    private val kind: Int,
) : @Composable (r.h_2, Y2.h_2) -> Unit {

    @Composable
    override fun invoke(scope: r.h_2, entry: Y2.h_2) {
        when (kind) {
            // The "id" argument is required here and in the host profile branch. The !! throws a
            // NullPointerException if the entry lacks it.
            0 ->
                ChatScreens.ChatScreen(
                    peerId = readDeepLinkArg(entry, "id")!!,
                    onOpenProfile = remember(navigator) { NavActionLambda(navigator, 7) },
                    onOpenHostPublic = remember(navigator) { RouteNavigation(navigator, 2) },
                    onOpenReels = remember(navigator) { ReelHostNavigation(navigator, 1) },
                    onOpenCallSummary = remember(navigator) { NavActionLambda(navigator, 8) },
                    onBack = onBack,
                )
            // Both start and host may be null. The last callback is built only when a host
            // argument is present and is passed as null otherwise.
            1 ->
                AppComposables.reelsScreen(
                    readDeepLinkArg(entry, "start"),
                    readDeepLinkArg(entry, "host"),
                    remember(navigator) { RouteNavigation(navigator, 3) },
                    remember(navigator) { RouteNavigation(navigator, 4) },
                    remember(navigator) { NavActionLambda(navigator, 9) },
                    onBack,
                    if (readDeepLinkArg(entry, "host") != null) remember(navigator) { NavActionLambda(navigator, 10) } else null,
                )
            // No start or host is passed, so this feed has no starting item. The kinds here differ
            // from branch 1, so its callbacks open different routes.
            2 ->
                AppComposables.reelsScreen(null, null,
                    remember(navigator) { RouteNavigation(navigator, 5) },
                    remember(navigator) { RouteNavigation(navigator, 6) },
                    remember(navigator) { NavActionLambda(navigator, 11) },
                    onBack,
                    null,
                )
            else ->
                HostScreens.HostProfileScreen(
                    hostId = readDeepLinkArg(entry, "id")!!,
                    onOpenReels = remember(navigator) { RouteAction(navigator, 24) },
                    onOpenReport = remember(navigator) { RouteNavigation(navigator, 27) },
                    onOpenReportHost = remember(navigator) { RouteNavigation(navigator, 28) },
                    onOpenChat = remember(navigator) { RouteAction(navigator, 25) },
                    onBack = onBack,
                    onOpenChatWith = remember(navigator) { ReelHostNavigation(navigator, 2) },
                )
        }
    }
}
