// Library-name bridge: Y2.u_2 (NavDestination) hands on to androidx.navigation.NavDestination.
package Y2

typealias u_2 = androidx.navigation.NavDestination
