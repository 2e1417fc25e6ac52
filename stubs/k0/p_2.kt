// Library-name bridge: k0.p_2 (ColorKt: Color(argb), RectangleShape) hands on to androidx.compose.ui.graphics.
package k0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Colour helpers the decompiled code calls; a colour travels as its packed `Color.value` long. */
object p_2 {
    /** Color(argb), packed as the long a Color is on the JVM. */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** RectangleShape */
    @JvmField
    val a: Shape = RectangleShape
}
