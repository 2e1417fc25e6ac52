// Library-name bridge: q0.l_2, q0.j, q0.t_2, q0.q_2, q0.r_2, q0.n_2, q0.h_2, q0.A_2 (PathNode kinds, as the optimised build constructs them) hand on to androidx.compose.ui.graphics.vector.PathNode.
package q0

import androidx.compose.ui.graphics.vector.PathNode

/** PathNode.MoveTo(x, y) */
fun l_2(x: Float, y: Float): PathNode = PathNode.MoveTo(x, y)

/** PathNode.HorizontalTo(x) */
fun j(x: Float): PathNode = PathNode.HorizontalTo(x)

/** PathNode.RelativeVerticalTo(dy) */
fun t_2(dy: Float): PathNode = PathNode.RelativeVerticalTo(dy)

/** PathNode.RelativeLineTo(dx, dy) */
fun q_2(dx: Float, dy: Float): PathNode = PathNode.RelativeLineTo(dx, dy)

/**
 * The relative move that starts a material circle of radius 3.2 (PhotoCamera's lens: "m-3.2,0"
 * from its centre). The optimised build passed only a discriminator; the one use takes this node.
 */
fun r_2(@Suppress("UNUSED_PARAMETER") kind: Int): PathNode = PathNode.RelativeMoveTo(-3.2f, 0f)

/** The half-circle arc of radius 3.2 that the lens draws twice ("a3.2,3.2 0 1,0 dx,0"). */
fun n_2(dx: Float): PathNode = PathNode.RelativeArcTo(3.2f, 3.2f, 0f, true, false, dx, 0f)

/** PathNode.Close */
object h_2 {
    @JvmField
    val b: PathNode = PathNode.Close
}

/** The default fill type of a material path (PathFillType.NonZero), as the int it is on the JVM, which decompiled Java reads. */
object A_2 {
    @JvmField
    val a: Int = 0
}
