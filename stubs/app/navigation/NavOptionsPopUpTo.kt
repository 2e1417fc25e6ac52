// Library-name bridge: popUpTo(route) with a decompiled body hands on to androidx.navigation.NavOptionsBuilder.popUpTo.
package app.navigation

/**
 * popUpTo(route) { … } with a decompiled `(Any?) -> Any?` body (a SelectorLambda), which the
 * library's `PopUpToBuilder.() -> Unit` parameter doesn't take as it is.
 */
fun androidx.navigation.NavOptionsBuilder.popUpTo(route: String, builder: (Any?) -> Any?) {
    popUpTo(route) { builder(this) }
}
