package app.session

import androidx.navigation.NavOptionsBuilder

/**
 * A [NavLambda] options index as the navigate(route) { … } builder the Java tab click hands it to
 * (RouteOptions(12): the bottom tabs' popUpTo home with saved state, single top, restored state).
 */
class RouteOptions(@JvmField val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        NavLambda(index)(builder)
    }
}
