// Library-name bridge: z0.k_2 (ContentScale) hands on to androidx.compose.ui.layout.ContentScale.
package z0;

/**
 * ContentScale under its minified name, for decompiled Java that declares it. An interface, as
 * d0.q_2 is for Modifier: whatever the bridges hand over as a z0.k_2 is a ContentScale.
 */
public interface k_2 extends androidx.compose.ui.layout.ContentScale {
}
