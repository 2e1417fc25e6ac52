// Library-name bridge: z0.q_2 (LayoutCoordinates) and z0.U_2 (its bounds) hand on to androidx.compose.ui.layout.
package z0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

typealias q_2 = LayoutCoordinates

/** localToWindow(offset), the offsets packed as j0.c_2 reads them. */
fun LayoutCoordinates.B(offset: Long): Long {
    val window = localToWindow(Offset(j0.c_2.d(offset), j0.c_2.e(offset)))
    return a0.b_2.b(window.x, window.y)
}

/** Bounds of layout coordinates. */
object U_2 {
    /** The coordinates' own bounds, in their own space (from the origin to their size). */
    @JvmStatic
    fun d(coordinates: LayoutCoordinates): Rect =
        Rect(0f, 0f, coordinates.size.width.toFloat(), coordinates.size.height.toFloat())
}
