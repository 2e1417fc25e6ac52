package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.host.ui.HostCardTile
import app.host.ui.rememberStartCall
import app.navigation.RouteOnFailure
import app.navigation.SurfaceContent
import app.navigation.navItems
import com.valvofen.core.api.HomeSection

/**
 * Two bodies of the navigation's screens, selected by [kind]: 3 is the bottom tab bar (the
 * current route, the nav controller, the palette), 6 a home section's row of host cards (the
 * section, the host presence map, the open-host callback).
 */
class ScreenContent2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        bridge.compose((composer as R.p_2).real) { Content() }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    internal fun Content() {
        when (kind) {
            3 -> {
                val route = first as String
                val nav = second as NavHostController
                NavigationBar(containerColor = (third as Palette).surface) {
                    for (tab in navItems) {
                        // A tap on the selected tab does nothing (RouteOnFailure); the others open
                        // with the tabs' options, keeping each tab's state.
                        val selected = tab.route == route
                        NavigationBarItem(
                            selected = selected,
                            onClick = RouteOnFailure(selected, nav, tab) as () -> Unit,
                            icon = bridge.slot(Z.a_2(SurfaceContent(tab, 0), true, -1094356212)),
                            label = bridge.slot(Z.a_2(SurfaceContent(tab, 1), true, -1094356211)),
                        )
                    }
                }
            }
            else -> {
                val section = first as HomeSection
                val onOpen = third as (Any?) -> Any?
                val startCall = rememberStartCall("home", onStarted = {}, onTopUp = {})
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(section.hosts, key = { it.id }) { card -> HostCardTile(card, { onOpen(it) }, startCall) }
                }
            }
        }
    }
}

/** The bottom tab bar as the root's TitleBar draws it: [ScreenContent2] kind 3. */
@Composable
fun ScreenContent2(route: String, nav: NavHostController, palette: Palette, kind: Int) =
    ScreenContent2(route as Any?, nav, palette, kind).Content()
