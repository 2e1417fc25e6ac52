// Library-name bridge: foundation.LabelStyle (an invented name of RowScope, the receiver of a button's label row) hands on to androidx.compose.foundation.layout.RowScope.
package foundation;

/**
 * RowScope under its invented name, for decompiled Java that declares it (LongComposable, the
 * restarter of a button label drawn in a row). An interface, as d0.q_2 is for Modifier: whatever
 * the bridges hand over as a LabelStyle is a RowScope.
 */
public interface LabelStyle extends androidx.compose.foundation.layout.RowScope {
}
