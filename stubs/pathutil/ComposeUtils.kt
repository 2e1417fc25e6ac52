// Library-name bridge: pathutil.ComposeUtils (an invented holder) hands on to the vector PathBuilder's first moveTo.
package pathutil

import runtime.VectorPath

/** The path start every decompiled icon path opens with. */
object ComposeUtils {
    /** PathBuilder().moveTo(x, y) */
    @JvmStatic
    fun startPath(x: Float, y: Float): VectorPath = VectorPath().apply { moveTo(x, y) }
}
