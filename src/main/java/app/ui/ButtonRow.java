/*
 * A Function2 that redraws ComponentsKt.ToggleSetting with the checked state, text function and
 * enabled flag captured at construction. invoke takes the composer from its first argument, only
 * unboxes the second, and passes changed | 1 through R.d_2.X as the flags.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonRow implements Function2 {
    public final boolean enabled;
    public final int changed;
    public final boolean checked;
    public final Function1 text;

    public ButtonRow(boolean checked, Function1 text, boolean enabled, int changed) {
        this.checked = checked;
        this.text = text;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Number) obj2).intValue();
        int flags = R.d_2.X(this.changed | 1);
        ComponentsKt.ToggleSetting(this.checked, this.text, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
