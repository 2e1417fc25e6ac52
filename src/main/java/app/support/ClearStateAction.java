package app.support;

import app.navigation.PaymentManager;
import app.navigation.PaymentReset;
import base.UnitValue;
import kotlinx.coroutines.flow.MutableStateFlow;
import fn.Action;

/**
 * Runs the wrapped action. Variants 1 and 2 first update the payment order flow with PaymentReset.
 */
public final class ClearStateAction implements Action {
    public final int rowHeight;
    public final Action action;

    public ClearStateAction(Action action, int rowHeight) {
        this.rowHeight = rowHeight;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int rowHeight = this.rowHeight;
        PaymentReset reset = PaymentReset.INSTANCE;
        kotlin.Unit unit = UnitValue.INSTANCE;
        Action action = this.action;
        switch (rowHeight) {
            case 0: {
                action.invoke();
                return unit;
            }
            case 1: {
                PaymentManager paymentManager = PaymentManager.instance;
                MutableStateFlow readBytes = PaymentManager.orderFlow;
                // The order flow is updated before the action runs, so the action sees the value
                // after the reset.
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
