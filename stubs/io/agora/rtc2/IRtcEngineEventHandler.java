// Stand-in for the Agora RTC SDK (io.agora.rtc2), which is not served anywhere: the engine
// callbacks the app overrides.
package io.agora.rtc2;

/**
 * The engine's callbacks, each a no-op until overridden. As in the SDK, they arrive on the
 * engine's own thread, never on the main thread.
 */
public abstract class IRtcEngineEventHandler {
    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }
}
