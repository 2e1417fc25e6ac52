// Stand-in for the Agora RTC SDK (io.agora.rtc2), which is not served anywhere: only the constants
// the app and the stand-in use, with the SDK's values.
package io.agora.rtc2;

/** The SDK's constants that the app and this stand-in use. */
public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CLIENT_ROLE_BROADCASTER = 1;

    // Connection states, as onConnectionStateChanged reports them.
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTING = 2;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_STATE_RECONNECTING = 4;
    public static final int CONNECTION_STATE_FAILED = 5;

    // Reasons of a connection state change.
    public static final int CONNECTION_CHANGED_CONNECTING = 0;
    public static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    public static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;

    /** onUserOffline's reason when the remote user left the channel. */
    public static final int USER_OFFLINE_QUIT = 0;

    /** Network quality 1 (excellent) on the SDK's 0..6 scale. */
    public static final int QUALITY_EXCELLENT = 1;
}
