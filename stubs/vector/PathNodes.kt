// Library-name bridge: vector.PathNodeMoveTo, PathNodeRelativeLineTo, PathNodeRelativeHorizontalTo, PathNodeRelativeVerticalTo and PathNodeClose (PathNode kinds as decompiled Java constructs them) hand on to androidx.compose.ui.graphics.vector.PathNode.
package vector

import androidx.compose.ui.graphics.vector.PathNode

/**
 * A PathNode as Java constructs it: the real classes are nested in a sealed class that Java code
 * cannot extend, so each form holds its real [node], which [ImageVectorBuilder.addPath] takes.
 */
abstract class PathNodeForm(@JvmField val node: PathNode)

class PathNodeMoveTo(x: Float, y: Float) : PathNodeForm(PathNode.MoveTo(x, y))

class PathNodeRelativeLineTo(dx: Float, dy: Float) : PathNodeForm(PathNode.RelativeLineTo(dx, dy))

class PathNodeRelativeHorizontalTo(dx: Float) : PathNodeForm(PathNode.RelativeHorizontalTo(dx))

class PathNodeRelativeVerticalTo(dy: Float) : PathNodeForm(PathNode.RelativeVerticalTo(dy))

/** PathNode.Close, one shared instance. */
object PathNodeClose : PathNodeForm(PathNode.Close)
