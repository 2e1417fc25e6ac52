/*
 * Invokes a wrapped callback and, for codes 1 and 2, first sets PaymentManager.orderFlow to
 * PaymentReset. Code 0 and any other value call the callback alone, and every path returns Unit.
 */
package app.support;

import app.navigation.PaymentManager;
import app.navigation.PaymentReset;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    /**
     * Codes 1 and 2 clear the order state before the callback; all other values skip that step.
     */
    public final int rowHeight;
    public final Function0 action;

    public ClearStateAction(Function0 action, int rowHeight) {
        this.rowHeight = rowHeight;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int rowHeight = this.rowHeight;
        PaymentReset reset = PaymentReset.INSTANCE;
        kotlin.Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        switch (rowHeight) {
            case 0: {
                action.invoke();
                return unit;
            }
            case 1: {
                PaymentManager paymentManager = PaymentManager.instance;
                MutableStateFlow readBytes = PaymentManager.orderFlow;
                // The flow is reset before the callback runs, so a callback that reads orderFlow
                // already sees PaymentReset.
                readBytes.setValue(reset);
                action.invoke();
                return unit;
            }
            case 2: {
                PaymentManager paymentManager2 = PaymentManager.instance;
                MutableStateFlow readBytes = PaymentManager.orderFlow;
                readBytes.setValue(reset);
                action.invoke();
                return unit;
            }
            default: {
                action.invoke();
                return unit;
            }
        }
    }
}
