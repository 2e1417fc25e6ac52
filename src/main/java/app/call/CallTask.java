/*
 * Carries one deferred call step as a Function0: kind picks the branch, and arg and target feed
 * it. Kinds 0 to 2 treat target as a CallManager and update its stateFlow. Kind 0 records a joined
 * remote uid, kind 1 reacts to a connection state, and kind 2 handles a remote user going offline.
 * Any other kind treats target as a MutableIntState and stores arg into it. Each state update
 * copies the current CallUiState and repeats until stateFlow.i returns true for the value read and
 * its copy.
 */
package app.call;

import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
import android.view.SurfaceView;

import app.core.SessionManager;
import h6.x_2;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import java.util.List;
import k6.L;

public final class CallTask implements Function0 {
    public final int kind;
    public final int arg;
    public final Object target;

    /**
     * The argument order is (arg, kind, target), unlike the other constructor; AgoraEventHandler
     * uses this one for connection-state changes.
     */
    public CallTask(int arg, int kind, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * The order here is (manager, arg, kind), and the target is always the manager.
     */
    public CallTask(CallManager manager, int arg, int kind) {
        this.kind = kind;
        this.target = manager;
        this.arg = arg;
    }

    @Override // Function0
    public final Object invoke() {
        int kind = this.kind;
        int arg = this.arg;
        Object obj = this.target;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Remote user joined: arg is the remote uid
                CallManager manager = (CallManager) obj;
                L stateFlow = manager.stateFlow;
                if (((CallUiState) stateFlow.getValue()).video) {
                    AgoraEngineWrapper agoraEngineWrapper = manager.engine;
                    SurfaceView surfaceView = agoraEngineWrapper.remoteView;
                    // The remote SurfaceView is made once and kept on the wrapper, so a later join
                    // reuses it.
                    if (surfaceView == null) {
                        surfaceView = new SurfaceView(agoraEngineWrapper.appContext);
                        agoraEngineWrapper.remoteView = surfaceView;
                    }
                    RtcEngine rtcEngine = agoraEngineWrapper.rtcEngine;
                    // With no engine the view is still created, but no remote video is set up for
                    // this uid.
                    if (rtcEngine != null) {
                        rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, arg));
                    }
                }
                // Puts arg into the copy; case 2 passes null in that same position with the same
                // final argument.
                Object value;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.i(value, CallUiState.copy((CallUiState) value, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, Integer.valueOf(arg), null, false, null, null, null, false, 33292287)));
                // video is read again after the update: video calls hand RemoteVideoLambda to
                // x_2.p, and other calls arm the timeout and start timers at once.
                if (((CallUiState) stateFlow.getValue()).video) {
                    x_2.p(SessionManager.appScope, null, new RemoteVideoLambda(manager, arg, null), 3);
                } else {
                    manager.timeoutArmed = true;
                    manager.startTimers();
                }
                return unit;
            case 1:
                // Connection state changed: arg is the new state
                CallManager connectionManager = (CallManager) obj;
                // Only states 3, 4 and 5 change anything. State 3 writes false into one flag, and
                // states 4 and 5 write true into the same position. State 5 also hands
                // ConnectionFailedLambda to x_2.p, so state 4, for example, sets the flag without
                // that extra step.
                if (arg != 3) {
                    if (arg != 4) {
                        if (arg == 5) {
                            L failedFlow = connectionManager.stateFlow;
                            Object failedValue;
                            do {
                                failedValue = failedFlow.getValue();
                            } while (!failedFlow.i(failedValue, CallUiState.copy((CallUiState) failedValue, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, null, null, true, null, null, null, false, 32505855)));
                            x_2.p(SessionManager.appScope, null, new ConnectionFailedLambda(connectionManager, null), 3);
                        }
                    } else {
                        L reconnectingFlow = connectionManager.stateFlow;
                        Object reconnectingValue;
                        do {
                            reconnectingValue = reconnectingFlow.getValue();
                        } while (!reconnectingFlow.i(reconnectingValue, CallUiState.copy((CallUiState) reconnectingValue, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, null, null, true, null, null, null, false, 32505855)));
                    }
                } else {
                    L connectedFlow = connectionManager.stateFlow;
                    Object connectedValue;
                    do {
                        connectedValue = connectedFlow.getValue();
                    } while (!connectedFlow.i(connectedValue, CallUiState.copy((CallUiState) connectedValue, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, null, null, false, null, null, null, false, 32505855)));
                }
                return unit;
            case 2:
                // Remote user went offline: arg is the remote uid
                CallManager offlineManager = (CallManager) obj;
                Integer remoteUid = ((CallUiState) offlineManager.stateFlow.getValue()).remoteUid;
                // Acts only when arg equals the stored remoteUid; a null remoteUid or a different
                // uid leaves the state unchanged.
                if (remoteUid != null && remoteUid.intValue() == arg) {
                    L offlineFlow = offlineManager.stateFlow;
                    Object offlineValue;
                    do {
                        offlineValue = offlineFlow.getValue();
                    } while (!offlineFlow.i(offlineValue, CallUiState.copy((CallUiState) offlineValue, null, null, null, false, null, null, null, 0L, null, null, null, null, null, false, false, false, false, null, null, false, null, null, null, false, 33292287)));
                }
                return unit;
            default:
                // Any kind other than 0, 1 or 2 treats target as a MutableIntState, and a
                // CallManager target here makes the cast throw ClassCastException.
                MutableIntState intState = (MutableIntState) this.target;
                intState.setIntValue(this.arg);
                return unit;
        }
    }
}
