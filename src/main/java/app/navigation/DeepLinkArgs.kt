package app.navigation

import androidx.navigation.NavBackStackEntry

/**
 * A route's string argument as the destination was opened with it (a path or query argument of
 * the route, or of the deep link that opened it); null when it was not given.
 */
fun readDeepLinkArg(entry: NavBackStackEntry, name: String): String? = entry.arguments?.getString(name)
