// Library-name bridge: u3.g_2, u3.a_2, u3.b_2 (coil3 Size, Dimension.Pixels, Dimension.Undefined) hand on to coil3.size.
package u3

import coil3.size.Dimension
import coil3.size.Size

typealias g_2 = Size
typealias a_2 = Dimension.Pixels

/** Size.ORIGINAL */
val Size.Companion.c: Size get() = Size.ORIGINAL

/** Dimension.Undefined */
object b_2 {
    @JvmField
    val a: Dimension = Dimension.Undefined
}

/** width */
val Size.a: coil3.size.Dimension get() = width

/** height */
val Size.b: coil3.size.Dimension get() = height
