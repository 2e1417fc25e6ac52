/*
 * Carries state for a suspended EventDecoder.emit call; resuming saves the value into result, sets
 * label's sign bit and calls emit(null, this), returning what emit returns.
 */
package app.call;

import N5.Continuation;
import P5.ContinuationImpl;

public final class CallResumeI extends ContinuationImpl {

    public int label;
    public final EventDecoder decoder;

    public CallResumeI(EventDecoder decoder, Continuation continuation) {
        super(continuation);
        this.decoder = decoder;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return decoder.emit(null, this);
    }
}
