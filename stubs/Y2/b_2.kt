// Library-name bridge: Y2.b_2 (an R8-merged holder of navigation lambdas) hands on to androidx.navigation.PopUpToBuilder.
package Y2

import androidx.navigation.PopUpToBuilder

/** Shared lambdas of the navigation library. */
object b_2 {
    /** The empty `PopUpToBuilder.() -> Unit` that popUpTo takes by default. */
    @JvmField
    val u: (PopUpToBuilder) -> Unit = {}

    /** A destination's parent, the step of NavDestination.hierarchy. */
    @JvmField
    val s: (androidx.navigation.NavDestination) -> androidx.navigation.NavDestination? = { it.parent }
}
