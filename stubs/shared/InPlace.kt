// Library-name bridge: shared.InPlace (an invented name of kotlin.comparisons' ComparisonsKt) hands on to kotlin.comparisons.compareValues.
package shared

/** Comparison helpers of kotlin.comparisons as the decompiled Java calls them. */
object InPlace {
    /** compareValues(a, b): nulls first, then natural order. */
    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** The cached Filled.History icon (ToolbarIcons), built on first use. */
    @JvmField
    var historyIcon: androidx.compose.ui.graphics.vector.ImageVector? = null
}
