/*
 * Holds the suspended state of PaymentManager.startPayment. On resume, invokeSuspend stores the
 * result and sets the high bit of savedStep. It then re-enters startPayment with null arguments
 * and this object, so savedValue and activity carry what the call needs.
 */
package app.navigation;

import android.app.Activity;

import app.coroutines.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public Object savedValue;
    public Activity activity;
    public final PaymentManager owner;
    public Object result;
    public int savedStep;

    public AuthContinuation(PaymentManager paymentManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = paymentManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.savedStep |= Integer.MIN_VALUE;
        return this.owner.startPayment(null, null, null, this);
    }
}
