/*
 * A Function2 that redraws ComponentsKt.ChoiceRow with the label, checked state and click action
 * captured at construction.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledSwitch implements Function2 {
    public final boolean checked;
    public final String label;
    public final Function0 onClick;

    /**
     * changed is discarded; invoke always passes the constant 1 through R.d_2.X.
     */
    public LabeledSwitch(String label, boolean checked, Function0 onClick, int changed) {
        this.label = label;
        this.checked = checked;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Number) obj2).intValue();
        int flags = R.d_2.X(1);
        ComponentsKt.ChoiceRow(this.label, this.checked, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
