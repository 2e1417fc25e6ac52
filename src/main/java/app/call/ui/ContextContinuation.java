/*
 * Keeps the context, key, resumed result and label for a suspended WalletScreenKt.openInvoice
 * call. h stores the result, sets the top bit of label and calls openInvoice again with two nulls
 * and this object.
 */
package app.call.ui;

import android.content.Context;

public final class ContextContinuation extends P5.c_2 {
    public Context context;
    public String key;
    public Object result;
    public int label;

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WalletScreenKt.openInvoice(null, null, this);
    }

    public ContextContinuation(N5.d_2 completion) {
        super(completion);
    }
}
