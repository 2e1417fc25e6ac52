// Library-name bridge: ui.EmptyModifier (an invented name of the Modifier companion) hands on to androidx.compose.ui.Modifier.
package ui

import androidx.compose.ui.Modifier

/** Modifier, the empty modifier chain. */
val EmptyModifier: Modifier = Modifier
