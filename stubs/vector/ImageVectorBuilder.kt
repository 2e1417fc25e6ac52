// Library-name bridge: vector.ImageVectorBuilder and vector.VectorDefaults (invented names of ImageVector.Builder and the vector defaults) hand on to androidx.compose.ui.graphics.vector.ImageVector.Builder.
package vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * A material icon's builder (24 dp, viewport 24) as decompiled Java makes it: paths go in through
 * the static [addPath], whose nodes are real PathNodes or the node forms of PathNodes.kt and whose
 * fill is a brush or a graphics.SolidColor; [build] builds.
 */
open class ImageVectorBuilder(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fill: Any) {
            val pathNodes = nodes.map { if (it is PathNodeForm) it.node else it as PathNode }
            val brush = if (fill is graphics.SolidColor) fill.brush else fill as Brush
            builder.builder.addPath(pathNodes, fill = brush)
        }
    }
}

/** The vector defaults the icon code reads. */
object VectorDefaults {
    /** DefaultFillType (PathFillType.NonZero, whose value is 0); read, not passed on. */
    @JvmField
    val fillType: Int = 0

    /** DefaultFillType under the name ToolbarIcons reads. */
    @JvmField
    val DEFAULT_FILL_TYPE: Int = fillType
}
