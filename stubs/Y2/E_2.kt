// Library-name bridge: Y2.E_2 (NavOptionsBuilder) hands on to androidx.navigation.NavOptionsBuilder.
package Y2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias E_2 = NavOptionsBuilder

/** popUpTo(route) { builder }: the builder is a decompiled `(PopUpToBuilder) -> Any?`. */
fun NavOptionsBuilder.b(route: String, builder: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    popUpTo(route) { (builder as Function1<PopUpToBuilder, Any?>).invoke(this) }
}

/** popUpTo(id) { builder } */
fun NavOptionsBuilder.a(id: Int, builder: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    popUpTo(id) { (builder as Function1<PopUpToBuilder, Any?>).invoke(this) }
}

/** launchSingleTop, written as the field `b`. */
var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }
