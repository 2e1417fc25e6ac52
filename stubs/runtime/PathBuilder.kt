// Library-name bridge: runtime.PathBuilder (an invented name of the vector PathBuilder) hands on to androidx.compose.ui.graphics.vector.PathNode.
package runtime

import androidx.compose.ui.graphics.vector.PathNode

/**
 * The vector PathBuilder as the decompiled icon code drives it: each call appends the real
 * [PathNode], and [nodes] is the list that goes to the icon builder. The Int the code passes to
 * the constructor was an optimised-build marker; it is not read.
 */
open class PathBuilder(@Suppress("UNUSED_PARAMETER") marker: Int) {
    @JvmField
    val nodes: ArrayList<PathNode> = ArrayList(32)

    fun moveTo(x: Float, y: Float) { nodes.add(PathNode.MoveTo(x, y)) }
    fun lineTo(x: Float, y: Float) { nodes.add(PathNode.LineTo(x, y)) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { nodes.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3)) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        nodes.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }
    fun horizontalLineToRelative(dx: Float) { nodes.add(PathNode.RelativeHorizontalTo(dx)) }
    fun verticalLineToRelative(dy: Float) { nodes.add(PathNode.RelativeVerticalTo(dy)) }
    fun close() { nodes.add(PathNode.Close) }
    fun lineToRelative(dx: Float, dy: Float) { nodes.add(PathNode.RelativeLineTo(dx, dy)) }
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { nodes.add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2)) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        nodes.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    }
}
