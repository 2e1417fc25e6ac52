// Library-name bridge: Y2.A_2 (NavController / NavHostController) hands on to androidx.navigation.NavController.
package Y2

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

/**
 * NavController under its minified name. The decompiled code calls its navigate as a static of
 * this name (`Y2.A_2.m(nav, route, null, 6)`), so that one lives on NavController's companion;
 * NavHostController, what rememberNavController gives, is a NavController.
 */
typealias A_2 = NavController

/**
 * navigate(route, navOptions, navigatorExtras) in its `$default` form: mask bit 1 leaves out the
 * options, bit 2 the extras.
 */
fun NavController.Companion.m(controller: NavController, route: String, options: NavOptions?, mask: Int) {
    controller.navigate(
        route,
        if (mask and 2 != 0) null else options,
        null,
    )
}

/** navigate(route) { builder }: the builder is a decompiled `(NavOptionsBuilder) -> Any?`. */
fun NavController.l(route: String, builder: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    navigate(route) { (builder as Function1<NavOptionsBuilder, Any?>).invoke(this) }
}

/** popBackStack() */
fun NavController.n(): Boolean = popBackStack()

