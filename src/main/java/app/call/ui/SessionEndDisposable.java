/*
 * When disposed, reads the current call state from the session's CallManager and calls resetCall
 * only if the phase is ENDED. A call in any other phase is left untouched.
 */
package app.call.ui;

import app.core.SessionManager;
import app.call.CallManager;
import app.call.CallState;
import app.call.CallUiState;

public final class SessionEndDisposable implements R.E_2 {
    @Override
    public final void dispose() {
        SessionManager sessionManager = SessionManager.INSTANCE;
        CallManager callManager = SessionManager.requireCalls();
        if (((CallUiState) callManager.stateFlow.getValue()).phase == CallState.ENDED) {
            callManager.resetCall();
        }
    }
}
