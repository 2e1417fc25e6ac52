// Library-name bridge: app.runtime.Composer (an invented name of the composer) hands on to androidx.compose.runtime.Composer through R.p_2.
package app.runtime;

/** The composer under another invented name; R.p_2 implements it (through runtime.UiComposer). */
public interface Composer extends runtime.Composer {
}
