/*
 * Suspended state for PaymentManager.pollOrderStatus. On resume it stores the result and sets the
 * high bit of label. It then calls pollOrderStatus again with a null first argument and this
 * object, so order, amount and step carry what the call needs.
 */
package app.navigation;

import com.valvofen.core.api.Order;

import app.coroutines.ContinuationImpl;

public final class OrderContinuation extends ContinuationImpl {
    public Order order;
    public int amount;
    public int step;
    public Object result;
    public int label;
    public final PaymentManager owner;

    public OrderContinuation(PaymentManager paymentManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = paymentManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pollOrderStatus(null, this);
    }
}
