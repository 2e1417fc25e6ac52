/*
 * Captures the arguments of one UiComponents.ActionButton call so it can be replayed later with a
 * fresh composer. invoke casts its first argument to R.p_2, forwards every stored field and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;

public final class ButtonLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final PaddingValues padding;
    public final boolean enabled;
    public final boolean loading;
    public final int changed;
    public final int defaults;

    public ButtonLambda(String text, Function0 onClick, PaddingValues padding, boolean enabled, boolean loading, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.padding = padding;
        this.enabled = enabled;
        this.loading = loading;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // The stored changed bits are OR-ed with 1 before R.d_2.X, so bit 0 is always set; for
        // example, changed 0x30 becomes 0x31. The defaults mask passes through untouched.
        int flags = R.d_2.X(this.changed | 1);
        int defaultFlags = this.defaults;
        UiComponents.ActionButton(this.text, this.onClick, this.padding, this.enabled, this.loading, (R.p_2) composerObj, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
