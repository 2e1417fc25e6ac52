// Library-name bridge: R.j0_2 (PathBuilder and its minified path commands) hands on to androidx.compose.ui.graphics.vector.PathBuilder.
package R

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * PathBuilder under its minified name, with its minified path commands. A class rather than a
 * typealias because decompiled Java (MuteButtonContent) declares it and calls its commands, which
 * Java can't reach as Kotlin extensions; Kotlin callers use the same members. PathBuilder itself is
 * final, so this holds one and hands every command on to it.
 */
class j0_2(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val builder = PathBuilder()

    /** PathBuilder() as the optimised build constructs it (the argument is R8's, and unused). */
    constructor() : this(0)

    /** nodes: the builder's own list, so it shows every command added after it is read. */
    @JvmField
    val l: List<PathNode> = builder.nodes

    /** close() */
    fun f(): j0_2 = apply { builder.close() }

    /** curveTo(x1, y1, x2, y2, x3, y3) */
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): j0_2 = apply { builder.curveTo(x1, y1, x2, y2, x3, y3) }

    /** curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) */
    fun h(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): j0_2 =
        apply { builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }

    /** horizontalLineToRelative(dx) */
    fun j(dx: Float): j0_2 = apply { builder.horizontalLineToRelative(dx) }

    /** lineTo(x, y) */
    fun k(x: Float, y: Float): j0_2 = apply { builder.lineTo(x, y) }

    /** moveTo(x, y) */
    fun m(x: Float, y: Float): j0_2 = apply { builder.moveTo(x, y) }

    /** reflectiveCurveTo(x1, y1, x2, y2) */
    fun n(x1: Float, y1: Float, x2: Float, y2: Float): j0_2 = apply { builder.reflectiveCurveTo(x1, y1, x2, y2) }

    /** reflectiveCurveToRelative(dx1, dy1, dx2, dy2) */
    fun o(dx1: Float, dy1: Float, dx2: Float, dy2: Float): j0_2 = apply { builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }

    /** verticalLineToRelative(dy) */
    fun s(dy: Float): j0_2 = apply { builder.verticalLineToRelative(dy) }

    /** lineToRelative(dx, dy) */
    fun l(dx: Float, dy: Float): j0_2 = apply { builder.lineToRelative(dx, dy) }
}

/*
 * The same commands on a real PathBuilder, for Kotlin code that holds one (the files that draw
 * icons import them by these names).
 */

/** nodes */
val PathBuilder.l: List<PathNode> get() = nodes

/** close() */
fun PathBuilder.f(): PathBuilder = close()

/** curveTo(x1, y1, x2, y2, x3, y3) */
fun PathBuilder.g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float): PathBuilder = curveTo(x1, y1, x2, y2, x3, y3)

/** curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) */
fun PathBuilder.h(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float): PathBuilder =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

/** horizontalLineToRelative(dx) */
fun PathBuilder.j(dx: Float): PathBuilder = horizontalLineToRelative(dx)

/** lineTo(x, y) */
fun PathBuilder.k(x: Float, y: Float): PathBuilder = lineTo(x, y)

/** moveTo(x, y) */
fun PathBuilder.m(x: Float, y: Float): PathBuilder = moveTo(x, y)

/** reflectiveCurveTo(x1, y1, x2, y2) */
fun PathBuilder.n(x1: Float, y1: Float, x2: Float, y2: Float): PathBuilder = reflectiveCurveTo(x1, y1, x2, y2)

/** reflectiveCurveToRelative(dx1, dy1, dx2, dy2) */
fun PathBuilder.o(dx1: Float, dy1: Float, dx2: Float, dy2: Float): PathBuilder = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

/** verticalLineToRelative(dy) */
fun PathBuilder.s(dy: Float): PathBuilder = verticalLineToRelative(dy)

/** lineToRelative(dx, dy) */
fun PathBuilder.l(dx: Float, dy: Float): PathBuilder = lineToRelative(dx, dy)
