package app.call

import android.content.Context
import android.view.SurfaceView
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

/**
 * Wrapper around the Agora RtcEngine for call audio and video.
 *
 * The engine is kept between calls; it is destroyed and re-created only when the appId changes.
 */
class AgoraEngineWrapper(@JvmField val appContext: Context) {

    @JvmField
    var rtcEngine: RtcEngine? = null
    private var appId: String? = null
    @JvmField
    internal var callManager: CallController? = null

    /** The live remote + local surfaces, exposed so the UI can attach a VideoCanvas to the
     * same SurfaceView the engine renders into. */
    @JvmField
    var remoteView: SurfaceView? = null
    var localView: SurfaceView? = null

    /**
     * Created once and reused when the engine is re-created.
     */
    private val eventHandler = AgoraEventHandler(this)

    /**
     * Joins the Agora channel.
     * Handles lazy engine creation and re-init when the appId changes.
     */
    fun joinChannel(uid: Int, appId: String, token: String, channel: String, video: Boolean) {
        val activeEngine = rtcEngine
        // The same appId reuses the engine and its state from earlier calls.
        if (activeEngine != null && appId == this.appId) {
            // Fast path: skip re-init if appId is identical.
        } else {
            if (activeEngine != null) {
                // The channel is left before the engine singleton is destroyed.
                stopChannel()
                rtcEngine = null
                this.appId = null
                RtcEngine.destroy()
            }
            val config = RtcEngineConfig().apply {
                // The engine outlives single screens, so it is given the application context.
                mContext = appContext.applicationContext
                mAppId = appId
                mEventHandler = eventHandler
                mChannelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION
            }
            rtcEngine = RtcEngine.create(config)
            this.appId = appId
        }

        // Set on both branches above.
        val engine = rtcEngine!!
        engine.enableAudio()

        if (video) {
            engine.enableVideo()
            engine.setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_640x360,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE,
                ),
            )
            // Local preview (self-view)
            val local = localView ?: SurfaceView(appContext).also { localView = it }
            local.setZOrderMediaOverlay(true) // Draw on top of the remote renderer
            // Uid 0 stands for the local user.
            engine.setupLocalVideo(VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN, 0))
            engine.startPreview()
        } else {
            // A reused engine may still have video enabled from an earlier video call.
            engine.disableVideo()
        }

        // Speaker for video calls, earpiece for audio-only calls.
        engine.setDefaultAudioRoutetoSpeakerphone(video)

        val channelOptions = ChannelMediaOptions().apply {
            channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION
            // The broadcaster role is required to publish the microphone and camera tracks.
            clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
            publishMicrophoneTrack = true
            publishCameraTrack = video
            autoSubscribeAudio = true
            autoSubscribeVideo = video
        }
        // The SDK takes token, channel, uid: a different order from this method's parameters.
        engine.joinChannel(token, channel, uid, channelOptions)
    }

    /**
     * The views are cleared so the next video join creates a fresh SurfaceView. The engine itself
     * is kept.
     */
    fun stopChannel() {
        rtcEngine?.stopPreview()
        rtcEngine?.leaveChannel()
        remoteView = null
        localView = null
    }

    /**
     * Leaves the channel and frees the engine, for sign-out: the next call creates a new one. The
     * Agora engine is a process-wide singleton, so it is destroyed rather than only left.
     */
    fun release() {
        if (rtcEngine == null) return
        stopChannel()
        rtcEngine = null
        appId = null
        RtcEngine.destroy()
    }

    /** The Java engine callbacks reach this companion (its quality mapping is inlined there). */
    companion object : AgoraEngineCompanion()
}
