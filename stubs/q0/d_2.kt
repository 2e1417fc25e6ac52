// Library-name bridge: q0.d_2 (ImageVector.Builder of a material icon) hands on to androidx.compose.ui.graphics.vector.ImageVector.Builder.
package q0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * A material icon's builder as the decompiled icon code makes it: `q0.d_2(name, autoMirror)` is
 * ImageVector.Builder with the material icon size (24 dp, viewport 24), paths go in through the
 * static [a], and [b] builds.
 */
class d_2(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    /** build() */
    fun b(): ImageVector = builder.build()

    companion object {
        /** addPath(nodes, fill = fill): the nodes are PathNodes. */
        @JvmStatic
        fun a(builder: d_2, nodes: List<*>, fill: Brush) {
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(nodes as List<PathNode>, fill = fill)
        }
    }
}
