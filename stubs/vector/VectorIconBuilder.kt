// Library-name bridge: vector.VectorIconBuilder (a second invented name of ImageVector.Builder) hands on to vector.ImageVectorBuilder.
package vector

/** The icon builder under the name ToolbarIcons declares it by; its static addPath is [ImageVectorBuilder.addPath]. */
class VectorIconBuilder(name: String, autoMirror: Boolean) : ImageVectorBuilder(name, autoMirror)
