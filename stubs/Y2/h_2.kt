// Library-name bridge: Y2.h_2 (NavBackStackEntry) hands on to androidx.navigation.NavBackStackEntry.
package Y2

typealias h_2 = androidx.navigation.NavBackStackEntry
