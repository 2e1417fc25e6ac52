// Library-name bridge: graphics.BlackColor (an invented name of Color's boxing and static helpers) hands on to androidx.compose.ui.graphics.Color.
package graphics

import androidx.compose.ui.graphics.Color

/**
 * Color under an invented name: `BlackColor(packed)` boxes a packed colour long, and the statics
 * are Color's equals/toString on the packed form, as data classes with colour fields call them.
 */
object BlackColor {
    /** Color(packed): the boxing the decompiled code writes as a constructor call. */
    operator fun invoke(packed: Long): Color = Color(packed.toULong())

    /** Color.equals on packed values. */
    @JvmStatic
    fun colorEquals(a: Long, b: Long): Boolean = a == b

    /** Color.toString on a packed value, e.g. "Color(1.0, 1.0, 1.0, 1.0, sRGB IEC61966-2.1)". */
    @JvmStatic
    fun colorToString(packed: Long): String = Color(packed.toULong()).toString()

    /** The multiplier a data class's hashCode folds each field with. */
    @JvmField
    val hashSeed: Int = 31
}
