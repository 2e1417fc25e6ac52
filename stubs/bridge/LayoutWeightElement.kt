// Library-name bridge: LayoutWeightElement (foundation's internal weight modifier) as the decompiled Kotlin constructs it, handed on to the real element.
package bridge

import androidx.compose.ui.Modifier

/** `LayoutWeightElement(weight, fill)`: the modifier of RowScope/ColumnScope.weight. */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutWeights.element(weight, fill)
