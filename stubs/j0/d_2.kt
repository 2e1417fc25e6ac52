// Library-name bridge: j0.d_2 (Rect) and j0.c_2 (Offset's functions over its packed value) hand on to androidx.compose.ui.geometry.
package j0

import androidx.compose.ui.geometry.Rect

typealias d_2 = Rect

/** left */
val Rect.a: Float get() = left

/** top */
val Rect.b: Float get() = top

/** right */
val Rect.c: Float get() = right

/** bottom */
val Rect.d: Float get() = bottom

/** An offset as one Long, x's bits high and y's low, as Offset packs it (made by a0.b_2.b). */
object c_2 {
    /** x */
    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    /** y */
    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits(offset.toInt())
}
