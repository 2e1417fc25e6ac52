// Library-name bridge: graphics.FillBrush (a second invented name of SolidColor) hands on to graphics.SolidColor.
package graphics

/** `new FillBrush(packed)`: a path's solid fill, as ToolbarIcons constructs it. */
class FillBrush(packed: Long) : SolidColor(packed)
