// Library-name bridge: app.navigation.PopUpToBuilder (an invented name) hands on to androidx.navigation.PopUpToBuilder.
package app.navigation

/** PopUpToBuilder, the receiver of popUpTo(route) { … }, under the app's package. */
typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder
