/*
 * Continuation for CallManager.startOutgoingCall: on resume it saves the value, sets label's top
 * bit, and calls startOutgoingCall on manager again with null, false and null arguments plus
 * itself.
 */
package app.call;

import P5.ContinuationImpl;

public final class ViewModelResumeY extends ContinuationImpl {

    public CallManager savedManager;
    public int label;
    public final CallManager manager;

    public ViewModelResumeY(CallManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return manager.startOutgoingCall(null, false, null, null, null, null, null, this);
    }
}
