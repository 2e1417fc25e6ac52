/*
 * Composable route body that renders the call screen with the two given callbacks and two
 * navigation callbacks. Each navigation callback is built from the navigator with a fixed kind.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.support.renderCallScreen

class HostRouteComposable(
    private val navigator: Y2.A_2,
    private val primary: () -> Unit,
    private val secondary: () -> Unit,
) : @Composable (r.h_2, Y2.h_2) -> Unit {

    @Composable
    override fun invoke(scope: r.h_2, entry: Y2.h_2) {
        // remember(navigator) keeps each callback the same across recompositions and rebuilds it
        // only when the navigator instance changes.
        renderCallScreen(primary, secondary, remember(navigator) { NavActionLambda(navigator, 5) }, remember(navigator) { RouteNavigation(navigator, 0) })
    }
}
