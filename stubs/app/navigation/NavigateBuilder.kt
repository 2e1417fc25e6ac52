// Library-name bridge: app.navigation.NavigateBuilder (an invented name of NavOptionsBuilder) hands on to androidx.navigation.NavOptionsBuilder.
package app.navigation

/** NavOptionsBuilder, the receiver of navigate(route) { … }, under an invented name. */
typealias NavigateBuilder = androidx.navigation.NavOptionsBuilder
