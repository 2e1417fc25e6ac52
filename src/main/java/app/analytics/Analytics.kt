package app.analytics

import android.util.Log

/**
 * The app's event log. The API has no analytics endpoint, so an event goes to logcat only; callers
 * log before they act, so a failing request still leaves its event behind.
 */
object Analytics {
    private const val TAG = "Analytics"

    /** Records [event] about the item [id]; [extra] is an optional detail and may be null. */
    fun track(event: String, id: String?, extra: String?) {
        Log.i(TAG, if (extra == null) "$event $id" else "$event $id $extra")
    }
}
