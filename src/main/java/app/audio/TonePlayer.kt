package app.audio

import android.content.Context
import android.media.ToneGenerator

/**
 * Holds the ringback tone of an outgoing call. The call controller creates the [ToneGenerator]
 * itself when the callee's phone starts ringing and hands it over here, so that every path that
 * leaves the ringing state (answer, hang-up, end, reset) can silence it with one [stop].
 */
class TonePlayer(
    // Callers build it with the app context; a ToneGenerator needs none, so it is not kept.
    @Suppress("UNUSED_PARAMETER") context: Context,
) {

    /** The tone playing now, or null when silent. */
    var toneGenerator: ToneGenerator? = null

    /**
     * Stops and releases the current tone. A ToneGenerator holds a native audio track until
     * released, so it is released here rather than only stopped.
     */
    fun stop() {
        val tone = toneGenerator ?: return
        toneGenerator = null
        runCatching { tone.stopTone() }
        runCatching { tone.release() }
    }
}
