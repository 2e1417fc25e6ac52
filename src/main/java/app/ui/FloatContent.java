/*
 * A Function2 that redraws ComponentsKt.TonalButton with the click action, modifier, two flags and
 * float captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatContent implements Function2 {
    public final boolean enabled;
    public final Function0 on;
    public final d0.q_2 modifier;
    public final boolean selected;
    public final float style;

    /**
     * changed is not stored; invoke always passes the constant 7 through R.d_2.X instead.
     */
    public FloatContent(Function0 on, d0.q_2 modifier, boolean enabled, boolean selected, float style, int changed) {
        this.on = on;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Number) obj2).intValue();
        int flags = R.d_2.X(7);
        ComponentsKt.TonalButton(this.on, this.modifier, this.enabled, this.selected, this.style, composer, flags);
        return Unit.INSTANCE;
    }
}
