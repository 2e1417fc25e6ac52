// Library-name bridge: the weight element of androidx.compose.foundation.layout (internal in Kotlin, public to Java), as the decompiled Row and Column code builds it.
package bridge;

import androidx.compose.ui.Modifier;

/**
 * Builds foundation's LayoutWeightElement, the modifier RowScope.weight and ColumnScope.weight
 * return. The class is internal to Kotlin callers; Java sees its public constructor.
 */
public final class LayoutWeights {
    private LayoutWeights() {
    }

    /** Modifier.weight(weight, fill) inside a Row or Column. */
    public static Modifier element(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }
}
