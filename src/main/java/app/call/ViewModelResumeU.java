/*
 * Continuation for CallManager.fetchAndJoin: resuming stores the value in result, sets label's
 * sign bit and re-enters fetchAndJoin with the same manager; savedManager is not set here.
 */
package app.call;

import P5.ContinuationImpl;

public final class ViewModelResumeU extends ContinuationImpl {

    public CallManager savedManager;
    public int label;
    public final CallManager manager;

    public ViewModelResumeU(CallManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CallManager.fetchAndJoin(manager, this);
    }
}
