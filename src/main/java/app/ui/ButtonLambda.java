package app.ui;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Re-renders ActionButton with the captured text, handler, padding and the enabled and loading
 * flags. Only the lowest bit of changed is forced on.
 */
public final class ButtonLambda implements W5.e_2 {
    public final String text;
    public final W5.a_2 onClick;
    public final PaddingValues padding;
    public final boolean enabled;
    public final boolean loading;
    public final int changed;
    public final int defaults;

    public ButtonLambda(String text, W5.a_2 onClick, PaddingValues padding, boolean enabled, boolean loading, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.padding = padding;
        this.enabled = enabled;
        this.loading = loading;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // W5.e_2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int flags = R.d_2.X(this.changed | 1);
        int defaultFlags = this.defaults;
        UiComponents.ActionButton(this.text, this.onClick, this.padding, this.enabled, this.loading, (R.p_2) composerObj, flags, defaultFlags);
        return J5.C_2.a;
    }
}
