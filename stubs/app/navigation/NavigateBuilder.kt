// Library-name bridge: app.navigation.NavigateBuilder (an invented name of NavOptionsBuilder) hands on to androidx.navigation.NavOptionsBuilder.
package app.navigation

/** NavOptionsBuilder, the receiver of navigate(route) { … }, under an invented name. */
typealias NavigateBuilder = androidx.navigation.NavOptionsBuilder

/**
 * popUpTo(route) { … } with a decompiled `(Any?) -> Any?` body (a SelectorLambda), which the
 * library's `PopUpToBuilder.() -> Unit` parameter doesn't take as it is.
 */
fun androidx.navigation.NavOptionsBuilder.popUpTo(route: String, builder: (Any?) -> Any?) {
    popUpTo(route) { builder(this) }
}
