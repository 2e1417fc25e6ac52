// Library-name bridge: d0.d_2 (Alignment, as decompiled Java declares it) hands on to androidx.compose.ui.Alignment.
package d0;

/**
 * Alignment under a minified name Java can see (d0.i_2 is the Kotlin typealias). An interface, as
 * d0.q_2 is for Modifier: whatever the bridges hand over as a d0.d_2 is an Alignment.
 */
public interface d_2 extends androidx.compose.ui.Alignment {
}
