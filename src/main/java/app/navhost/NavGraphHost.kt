package app.navhost

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * The app's NavHost: the graph [builder] registers (NavGraphLambda), starting at splash, whose
 * startup router picks the first real screen. The six nulls of the decompiled call are NavHost's
 * defaulted parameters (modifier, alignment, route, transitions), left at their defaults.
 */
@Composable
fun navGraphHost(
    nav: NavHostController, modifier: Modifier?, contentAlignment: Any?, route: String?,
    enterTransition: Any?, exitTransition: Any?, sizeTransform: Any?, builder: (NavGraphBuilder) -> Any?,
) {
    NavHost(nav, startDestination = "splash", modifier = modifier ?: Modifier, route = route) { builder(this) }
}
