/*
 * EventDecoder.emit continuation: the resumed value is kept in result, the sign bit is set on
 * label, then emit is invoked again with null and this object.
 */
package app.call;

import N5.Continuation;
import P5.ContinuationImpl;

public final class CallResumeU extends ContinuationImpl {

    public int label;
    public final EventDecoder decoder;

    public CallResumeU(EventDecoder decoder, Continuation continuation) {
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
