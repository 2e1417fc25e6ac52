// Stand-in for the Agora RTC SDK (io.agora.rtc2), which is not served anywhere. It carries no
// audio or video: joining and leaving go through StandInChannels, which runs the engine callbacks
// that a real join, a peer's join and a peer's first video frame produce.
package io.agora.rtc2;

import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The engine: one per process, as in the SDK (create hands back the live one). Methods return 0
 * on success and a negative SDK error code otherwise. Callbacks run on the engine's own thread,
 * in the order the SDK would send them.
 */
public class RtcEngine {
    /** ERR_INVALID_ARGUMENT, ERR_NOT_INITIALIZED and ERR_JOIN_CHANNEL_REJECTED of the SDK. */
    static final int ERR_INVALID_ARGUMENT = -2;
    static final int ERR_NOT_INITIALIZED = -7;
    static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine instance;

    final IRtcEngineEventHandler handler;
    final String appId;
    private final ExecutorService callbackThread;
    private boolean destroyed;

    // What the app has set; kept so tests can look at it.
    String channel;
    int uid;
    String token;
    boolean publishVideo;
    boolean subscribeVideo;
    public boolean audioEnabled;
    public boolean videoEnabled;
    public boolean localVideoEnabled = true;
    public boolean previewing;
    public boolean localAudioMuted;
    public boolean localVideoMuted;
    public boolean speakerphone;
    public boolean defaultRouteToSpeakerphone;
    public VideoEncoderConfiguration encoderConfiguration;
    public VideoCanvas localCanvas;
    public VideoCanvas remoteCanvas;
    public int cameraSwitches;

    private RtcEngine(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
        this.appId = config.mAppId;
        this.callbackThread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "agora-stand-in-callbacks");
            t.setDaemon(true);
            return t;
        });
    }

    /** Creates the engine, or returns the one that exists; the SDK throws on a missing context or app id. */
    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an app id");
        }
        if (instance == null) {
            instance = new RtcEngine(config);
        }
        return instance;
    }

    /** Leaves any channel and frees the engine; create makes a new one afterwards. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance.destroyed = true;
            instance.callbackThread.shutdown();
            instance = null;
        }
    }

    /** Runs [callback] on the engine's thread, where the SDK delivers every callback. */
    void post(Runnable callback) {
        if (handler == null || destroyed) {
            return;
        }
        callbackThread.execute(callback);
    }

    public String getChannel() {
        return channel;
    }

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public int enableAudio() {
        audioEnabled = true;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvas = canvas;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean speakerphone) {
        defaultRouteToSpeakerphone = speakerphone;
        this.speakerphone = speakerphone;
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int switchCamera() {
        cameraSwitches++;
        return 0;
    }

    public int renewToken(String token) {
        if (token == null || token.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        this.token = token;
        return 0;
    }

    /**
     * Joins [channelId] as [uid] (0 lets the engine pick one, as the SDK does). One channel at a
     * time: a second join before leaveChannel is rejected, as in the SDK.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (channelId == null || channelId.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        this.token = token;
        // A null option keeps the SDK's default: publish the camera and subscribe to video.
        publishVideo = videoEnabled && (options == null || options.publishCameraTrack == null || options.publishCameraTrack);
        subscribeVideo = videoEnabled && (options == null || options.autoSubscribeVideo == null || options.autoSubscribeVideo);
        StandInChannels.join(this, channelId, uid);
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            StandInChannels.leave(this);
        }
        return 0;
    }
}
