/*
 * Stores the resumed value in result, sets the top bit of label, then calls
 * ComposeHelpers.loadConversation again with itself as the continuation.
 */
package app.call.ui;

import app.walletui.ComposeHelpers;

public final class StateContinuation extends P5.c_2 {
    public Object result;
    public int label;

    public StateContinuation(final N5.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object h(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ComposeHelpers.loadConversation(null, this);
    }
}
