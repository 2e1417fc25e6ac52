// Library-name bridge: layouts.OverlayMeasurePolicy is the measure policy of compose-ui's private SimpleStack (popups, dialogs); this is its plain equivalent.
package layouts

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/** Stacks the children at the top-left corner, each measured with the incoming constraints (min size dropped), and takes the largest width and height. */
object OverlayMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(width, height) { placeables.forEach { it.placeRelative(0, 0) } }
    }
}
