// Library-name bridge: modifier.Modifier (an invented name of Modifier) hands on to androidx.compose.ui.Modifier.
package modifier;

/** Modifier under an invented name, for decompiled Java that declares it. */
public interface Modifier extends androidx.compose.ui.Modifier {
}
