/*
 * A Function2 that draws its label with ComponentsKt.StatusIndicator when variant is 0 and with
 * SupportScreens.ticketStatusBadge for any other variant, both times passing the constant 1
 * through R.d_2.X.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.SupportScreens;

public final class LabelContent implements Function2 {
    public final String label;
    // Selects which composable renders the label.
    public final int variant;

    /**
     * changed is accepted but not kept.
     */
    public LabelContent(String label, int changed, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                ComponentsKt.StatusIndicator(this.label, composer, R.d_2.X(1));
                break;
            default:
                SupportScreens.ticketStatusBadge(this.label, composer, R.d_2.X(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
