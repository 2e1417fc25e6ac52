// Stand-in for the Agora RTC SDK (io.agora.rtc2), which is not served anywhere: the engine
// configuration fields the app sets.
package io.agora.rtc2;

import android.content.Context;

/** What RtcEngine.create needs: the app's context, app id, event handler and channel profile. */
public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public int mChannelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
}
