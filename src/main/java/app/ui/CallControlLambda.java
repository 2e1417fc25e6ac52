/*
 * Bundles many zero-argument callbacks into one class, with classId picking the body at invoke
 * time. Some ids build fresh objects: a SnackbarHostState, EmptyState.INSTANCE, or an R.d_2.L
 * value seeded with null, an empty string or TRUE. The rest fetch the CallManager from
 * SessionManager.requireCalls() and act on the current call: they clear errors, toggle mute,
 * speaker or camera, switch cameras, or hand a continuation object to h6.x_2.p. Call-state changes
 * rewrite a copy of CallUiState held in the manager's stateFlow.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.call.AgoraEngineWrapper;
import app.call.CallManager;
import app.call.CallUiState;
import app.call.ConnectCallContinuation;
import app.call.RejectIncomingCall;
import app.call.StartCallContinuation;
import app.core.SessionManager;
import io.agora.rtc2.RtcEngine;

public final class CallControlLambda implements Function0 {
    /**
     * Fixed at construction and read on every invoke. Ids 0 to 28 have explicit cases, and any
     * other value, negative or larger, behaves like 28.
     */
    public final int classId;

    public CallControlLambda(int classId) {
        this.classId = classId;
    }

    @Override // Function0
    public final Object invoke() {
        int classId = this.classId;
        // Action ids return this shared Unit instance, while the other ids return the object they
        // build, so callers must know which kind of id they hold.
        Object unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                return new androidx.compose.material3.SnackbarHostState();
            case 1:
                return EmptyState.INSTANCE;
            case 2:
                return R.d_2.L(null, R.S_2.q);
            case 3:
                // Ids 3 and 25 share this body. Likewise 4 and 11 share toggleMute, 5 and 14 share
                // toggleSpeaker, and 6, 10 and 15 share handleOutgoingState.
                SessionManager.requireCalls().clearError();
                return unit;
            case 4:
                SessionManager.requireCalls().toggleMute();
                return unit;
            case 5:
                SessionManager.requireCalls().toggleSpeaker();
                return unit;
            case 6:
                CallManager.handleOutgoingState(SessionManager.requireCalls());
                return unit;
            case 7:
                CallManager calls = SessionManager.requireCalls();
                String callId = calls.currentCallId();
                // With no current call id, the manager is reset and nothing is handed to h6.x_2.p.
                if (callId == null) {
                    calls.resetCall();
                    return unit;
                }
                // The tone player is stopped before h6.x_2.p receives a ConnectCallContinuation
                // built from the manager and this call id.
                calls.tonePlayer.stop();
                h6.x_2.p(SessionManager.appScope, null, new ConnectCallContinuation(calls, null, callId), 3);
                return unit;
            case 8:
                CallManager calls2 = SessionManager.requireCalls();
                String callId2 = calls2.currentCallId();
                // Unlike ids 7 and 9, a missing call id here does nothing at all: there is no
                // reset, no tone stop and no state change.
                if (callId2 != null) {
                    calls2.tonePlayer.stop();
                    k6.L stateFlow = calls2.stateFlow;
                    // Retry until the state update wins the compare-and-set.
                    while (true) {
                        Object value = stateFlow.getValue();
                        // Each pass rereads the current state and builds the replacement copy from
                        // that fresh value, with true as the last argument.
                        if (stateFlow.i(value, CallUiState.copy$default((CallUiState) value, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, null, null, false, null, null, null, true, 16777215))) {
                            break;
                        }
                    }
                    // h6.x_2.p receives a RejectIncomingCall only after the loop exits, so the
                    // state change is already in place.
                    h6.x_2.p(SessionManager.appScope, null, new RejectIncomingCall(calls2, null, callId2), 3);
                }
                return unit;
            case 9:
                CallManager calls3 = SessionManager.requireCalls();
                String callId3 = calls3.currentCallId();
                // This is the same guard as id 7, but here no tone is stopped before
                // StartCallContinuation is handed to h6.x_2.p.
                if (callId3 == null) {
                    calls3.resetCall();
                    return unit;
                }
                h6.x_2.p(SessionManager.appScope, null, new StartCallContinuation(calls3, null, callId3), 3);
                return unit;
            case 10:
                CallManager.handleOutgoingState(SessionManager.requireCalls());
                return unit;
            case 11:
                SessionManager.requireCalls().toggleMute();
                return unit;
            case 12:
                CallManager calls4 = SessionManager.requireCalls();
                k6.L stateFlow2 = calls4.stateFlow;
                // The new camera state inverts the stored one. With cameraOn true, local video is
                // disabled and its stream muted; with false, video is enabled and the stream
                // unmuted.
                boolean cameraOn = ((CallUiState) stateFlow2.getValue()).cameraOn;
                boolean enableVideo = !cameraOn;
                AgoraEngineWrapper engine = calls4.engine;
                RtcEngine rtcEngine = engine.rtcEngine;
                // rtcEngine may be null. Each of the two engine calls is skipped on its own in
                // that case, while the state below is still updated.
                if (rtcEngine != null) {
                    rtcEngine.enableLocalVideo(enableVideo);
                }
                RtcEngine rtcEngine2 = engine.rtcEngine;
                if (rtcEngine2 != null) {
                    rtcEngine2.muteLocalVideoStream(cameraOn);
                }
                // Retry until the state update wins the compare-and-set.
                while (true) {
                    Object value2 = stateFlow2.getValue();
                    CallUiState state = (CallUiState) value2;
                    // The copy is built from the freshly read state and carries enableVideo.
                    // invoke returns from inside the loop as soon as the update is accepted.
                    if (stateFlow2.i(value2, CallUiState.copy$default(state, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, enableVideo, false, false, null, null, false, null, null, null, false, 33521663))) {
                        return unit;
                    }
                }
            case 13:
                // A null rtcEngine makes this a no-op, and no call state is touched.
                RtcEngine rtcEngine3 = SessionManager.requireCalls().engine.rtcEngine;
                if (rtcEngine3 != null) {
                    rtcEngine3.switchCamera();
                }
                return unit;
            case 14:
                SessionManager.requireCalls().toggleSpeaker();
                return unit;
            case 15:
                CallManager.handleOutgoingState(SessionManager.requireCalls());
                return unit;
            case 16:
                // Id 16 does nothing and only returns Unit.
                return unit;
            case 17:
                // Ids 17, 18, 19, 22 and 24 build an R.d_2.L value seeded with an empty string,
                // and id 23 one seeded with TRUE. Ids 2, 20, 21, 26 to 28 and the default seed it
                // with null. Each invoke builds a new value.
                return R.d_2.L("", R.S_2.q);
            case 18:
                return R.d_2.L("", R.S_2.q);
            case 19:
                return R.d_2.L("", R.S_2.q);
            case 20:
                return R.d_2.L(null, R.S_2.q);
            case 21:
                return R.d_2.L(null, R.S_2.q);
            case 22:
                return R.d_2.L("", R.S_2.q);
            case 23:
                return R.d_2.L(Boolean.TRUE, R.S_2.q);
            case 24:
                return R.d_2.L("", R.S_2.q);
            case 25:
                SessionManager.requireCalls().clearError();
                return unit;
            case 26:
                return R.d_2.L(null, R.S_2.q);
            case 27:
                return R.d_2.L(null, R.S_2.q);
            case 28:
                return R.d_2.L(null, R.S_2.q);
            default:
                return R.d_2.L(null, R.S_2.q);
        }
    }
}
