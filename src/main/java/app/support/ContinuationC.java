/*
 * Holds the suspended state of EventDecoder.walletPath. On resumption it stores the delivered
 * value in result, sets the top bit of label while keeping its low bits, and re-enters walletPath
 * with this frame.
 */
package app.support;

import app.call.EventDecoder;
import frames.SuspendFrame;
import resume.Resumable;

public final class ContinuationC extends SuspendFrame {
    public Object result;
    public int label;
    public final EventDecoder owner;

    public ContinuationC(EventDecoder eventDecoder, Resumable continuation) {
        super(continuation);
        this.owner = eventDecoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.walletPath(null, this);
    }
}
