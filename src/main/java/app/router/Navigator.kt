package app.router

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/**
 * The navigation statics the decompiled Java route actions call: `Navigator.navigateDefault(nav,
 * route, null, 6)` is NavController.navigate(route) in its `$default` form (mask bit 1 leaves out
 * the options, bit 2 the extras).
 */
object Navigator {
    @JvmStatic
    fun navigateDefault(nav: NavController, route: String, options: NavOptions?, mask: Int) {
        nav.navigate(route, if (mask and 2 != 0) null else options, null)
    }
}
