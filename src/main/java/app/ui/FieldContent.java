/*
 * A Function2 with four loosely typed fields whose meaning depends on variant. Variant 0 draws
 * ComponentsKt.ColorTile from three strings and a modifier. Variant 1 draws
 * CallScreenKt.renderVideoCall from a CallUiState and three actions. Each constructor fixes
 * variant and decides which field each argument goes into, so the casts in invoke match only
 * objects built through these constructors.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.call.CallUiState;
import app.support.CallScreenKt;

public final class FieldContent implements Function2 {
    public final Object hint;
    public final Object style;
    public final Object subtitle;
    public final Object title;
    // Selects which composable renders the fields.
    public final int variant;
    public final int changed;

    public FieldContent(String title, String subtitle, d0.q_2 modifier, String hint, int changed) {
        this.variant = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.style = modifier;
        this.hint = hint;
        this.changed = changed;
    }

    /**
     * Field names do not follow the arguments here: the second action goes into hint and the third
     * into style, and invoke reads them back from those same slots in that order.
     */
    public FieldContent(CallUiState callUiState, Function0 firstAction, Function0 secondAction, Function0 thirdAction, int changed) {
        this.variant = 1;
        this.title = callUiState;
        this.subtitle = firstAction;
        this.hint = secondAction;
        this.style = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Object title = this.title;
        int changed = this.changed;
        switch (variant) {
            case 0: {
                String titleText = (String) title;
                String subtitleText = (String) this.subtitle;
                d0.q_2 modifier = (d0.q_2) this.style;
                String hintText = (String) this.hint;
                R.p_2 composer = (R.p_2) obj;
                ((Number) obj2).intValue();
                // ColorTile gets title, subtitle, modifier and hint in that order, with changed |
                // 1 passed through R.d_2.X.
                ComponentsKt.ColorTile(titleText, subtitleText, modifier, hintText, composer, R.d_2.X(changed | 1));
                break;
            }
            default: {
                CallUiState callUiState = (CallUiState) title;
                Function0 firstAction = (Function0) this.subtitle;
                Function0 secondAction = (Function0) this.hint;
                Function0 thirdAction = (Function0) this.style;
                R.p_2 composer = (R.p_2) obj;
                ((Number) obj2).intValue();
                CallScreenKt.renderVideoCall(callUiState, firstAction, secondAction, thirdAction, composer, R.d_2.X(changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
