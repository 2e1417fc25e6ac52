// Library-name bridge: runtime.UiComposer (an invented name of the composer) hands on to androidx.compose.runtime.Composer through R.p_2.
package runtime;

/** The composer under a second invented name; R.p_2 implements it. */
public interface UiComposer extends app.runtime.Composer {
}
