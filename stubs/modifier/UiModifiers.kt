// Library-name bridge: modifier.UiModifiers (an invented holder) hands on to androidx.compose.ui.Modifier's companion.
package modifier

import androidx.compose.ui.Modifier

/** The empty modifier as decompiled Java reads it. */
object UiModifiers {
    /** Modifier (the companion: no elements) */
    @JvmField
    val EMPTY: Modifier = Modifier
}
