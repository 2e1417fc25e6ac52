/*
 * Runs one manager-side step chosen by kind: kind 0 arms the timeout and starts timers, kind 1
 * marks the call connected, and any other kind asks for token renewal.
 */
package app.call;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.core.SessionManager;
import h6.x_2;
import k6.L;

public final class CallAction implements Function0 {
    public final int kind;
    public final CallManager manager;

    public CallAction(CallManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override // Function0
    public final Object invoke() {
        int kind = this.kind;
        CallManager manager = this.manager;
        switch (kind) {
            case 0:
                manager.timeoutArmed = true;
                manager.startTimers();
                return Unit.INSTANCE;
            case 1:
                manager.connected = true;
                L stateFlow = manager.stateFlow;
                // For video calls one flag in the UI state is set true by copying the current
                // value, retrying until stateFlow.i returns true for that value and its copy.
                if (((CallUiState) stateFlow.getValue()).video) {
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.i(value, CallUiState.copy((CallUiState) value, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, true, false, null, null, false, null, null, null, false, 33488895)));
                }
                manager.startTimers();
                return Unit.INSTANCE;
            default:
                String callId = manager.getCallId();
                // With no call id there is nothing to renew, so the event is dropped.
                if (callId != null) {
                    x_2.p(SessionManager.appScope, null, new TokenRenewLambda(manager, null, callId), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
