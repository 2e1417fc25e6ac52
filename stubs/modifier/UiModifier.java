// Library-name bridge: modifier.UiModifier (an invented name of Modifier) hands on to androidx.compose.ui.Modifier.
package modifier;

/** Modifier under a second invented name, for decompiled Java that declares it. */
public interface UiModifier extends androidx.compose.ui.Modifier {
}
