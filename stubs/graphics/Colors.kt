// Library-name bridge: graphics.Colors (an invented holder of Color's constants) hands on to androidx.compose.ui.graphics.Color.
package graphics

import androidx.compose.ui.graphics.Color

/** Color's companion constants as the decompiled Java reads them: packed colour longs. */
object Colors {
    /** Color.Black, packed. */
    @JvmField
    val black: Long = Color.Black.value.toLong()

    /** Color.Black, packed, under the name ToolbarIcons reads. */
    @JvmField
    val BLACK: Long = black
}
