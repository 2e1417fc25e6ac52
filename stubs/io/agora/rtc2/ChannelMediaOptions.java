// Stand-in for the Agora RTC SDK (io.agora.rtc2), which is not served anywhere: the channel media
// options the app sets when it joins.
package io.agora.rtc2;

/** Per-join options. As in the SDK, a field left null keeps the engine's default. */
public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
    public Boolean publishMicrophoneTrack;
    public Boolean publishCameraTrack;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}
