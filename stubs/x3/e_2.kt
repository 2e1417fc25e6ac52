// Library-name bridge: x3.e_2 (Coil's size utilities: Dimension.toPx) hands on to coil3.size.pxOrElse.
package x3

import coil3.size.Dimension
import coil3.size.Scale
import coil3.size.pxOrElse

object e_2 {
    /** The dimension in pixels; an undefined one is the extreme that [scale] never picks. */
    @JvmStatic
    fun d(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
