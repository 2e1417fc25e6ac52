// Library-name bridge: screen.ScreenScope (an invented name of ColumnScope) hands on to androidx.compose.foundation.layout.ColumnScope.
package screen

/** The column a screen's bottom bar or status actions are laid out in (the `this` it passes on). */
typealias ScreenScope = androidx.compose.foundation.layout.ColumnScope
