/*
 * Forwards engine callbacks from IRtcEngineEventHandler to the call manager that the wrapper
 * holds. Each callback except onError reads wrapper.callManager at the time of the event and drops
 * the event when it is null. Otherwise it wraps the event data in a CallAction, CallTask or
 * CallUiLambda and passes that to the static CallManager.onCallEvent. The kind code chosen here
 * selects the branch those classes run, so a changed code must match their switch.
 */
package app.call;

import android.util.Log;

import io.agora.rtc2.IRtcEngineEventHandler;

public final class AgoraEventHandler extends IRtcEngineEventHandler {
    public final AgoraEngineWrapper wrapper;

    public AgoraEventHandler(AgoraEngineWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onError(int err) {
        // Errors are only logged with their code and never reach the manager.
        Log.w("AgoraEngine", "agora error " + err);
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        CallManager manager = this.wrapper.callManager;
        if (manager != null) {
            CallManager.onCallEvent(new CallAction(manager, 1));
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserJoined(int uid, int elapsed) {
        CallManager manager = this.wrapper.callManager;
        if (manager != null) {
            CallManager.onCallEvent(new CallTask(manager, uid, 0));
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onUserOffline(int uid, int reason) {
        CallManager manager = this.wrapper.callManager;
        if (manager != null) {
            CallManager.onCallEvent(new CallTask(manager, uid, 2));
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        CallManager manager = this.wrapper.callManager;
        if (manager != null) {
            CallManager.onCallEvent(new CallAction(manager, 0));
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onConnectionStateChanged(int state, int reason) {
        CallManager manager = this.wrapper.callManager;
        if (manager != null) {
            // Uses the (arg, kind, target) constructor, so state becomes arg and kind 1 picks the
            // connection branch in CallTask.
            CallManager.onCallEvent(new CallTask(state, 1, manager));
        }
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        CallManager manager;
        // Only the local user's quality (uid 0) is reported
        if (uid != 0 || (manager = this.wrapper.callManager) == null) {
            return;
        }
        AgoraEngineCompanion companion = AgoraEngineWrapper.Companion;
        // The larger of the two values decides the label: 1 gives excellent, 3 poor, 4 or 5 bad, 6
        // down, and any other value good. For example, tx 2 and rx 4 give max 4, which is bad.
        int max = Math.max(txQuality, rxQuality);
        companion.getClass();
        CallManager.onCallEvent(new CallUiLambda(manager, 0, max != 1 ? max != 3 ? (max == 4 || max == 5) ? "bad" : max != 6 ? "good" : "down" : "poor" : "excellent"));
    }

    @Override // io.agora.rtc2.IRtcEngineEventHandler
    public final void onTokenPrivilegeWillExpire(String token) {
        CallManager manager = this.wrapper.callManager;
        if (manager != null) {
            CallManager.onCallEvent(new CallAction(manager, 2));
        }
    }
}
