// Stand-in for the Agora RTC SDK (io.agora.rtc2), which is not served anywhere: the canvas that
// binds a view to a user's video.
package io.agora.rtc2.video;

import android.view.View;

/** A view, how video fills it, and whose video it shows (uid 0 is the local user). */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
