// Library-name bridge: d0.q_2 (Modifier) hands on to androidx.compose.ui.Modifier.
package d0;

/**
 * Modifier under its minified name, for decompiled Java that declares it. Modifier is an
 * interface, so whatever the bridges hand over as a d0.q_2 is a Modifier.
 */
public interface q_2 extends androidx.compose.ui.Modifier {
}
