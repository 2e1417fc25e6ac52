// Library-name bridge: y.i_2 (Arrangement) hands on to androidx.compose.foundation.layout.Arrangement.
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement's members as the decompiled code reaches them. */
object i_2 {
    /** Arrangement.Top, a Column's default. */
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.spacedBy(space), space in dp. */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** The same for a whole number of dp. */
    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
