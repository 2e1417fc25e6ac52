// Library-name bridge: runtime.VectorPath (a second invented name of the vector PathBuilder) hands on to runtime.PathBuilder.
package runtime

/** The path builder under the name ToolbarIcons declares it by; [pathutil.ComposeUtils.startPath] makes it. */
class VectorPath : PathBuilder(0)
