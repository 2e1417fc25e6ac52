/*
 * Suspended state for PaymentManager.publishCurrentOrder, whose only argument is this object. On
 * resume it stores the result and sets the high bit of label before re-entering. session is kept
 * across the suspension.
 */
package app.navigation;

import app.coroutines.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PaymentContinuation extends ContinuationImpl {
    public MutableStateFlow session;
    public final PaymentManager owner;
    public Object result;
    public int label;

    public PaymentContinuation(PaymentManager paymentManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = paymentManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.publishCurrentOrder(this);
    }
}
