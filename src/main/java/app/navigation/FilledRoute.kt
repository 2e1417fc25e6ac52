package app.navigation

import androidx.navigation.NavController

/**
 * [route], the current destination's pattern such as "host/{id}", with the current entry's
 * arguments in its placeholders. The top-up sheet opens the screen it was paid from again by its
 * route; the pattern as it is would open that screen with "{id}" as the host's id.
 */
fun NavController.filledRoute(route: String): String {
    val args = currentBackStackEntry?.arguments ?: return route
    return Regex("\\{([^}]+)\\}").replace(route) { args.getString(it.groupValues[1]).orEmpty() }
}
