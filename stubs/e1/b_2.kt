// Library-name bridge: e1.b_2 (ContextCompat) hands on to androidx.core.content.ContextCompat.
package e1

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat's statics as the decompiled code calls them. */
object b_2 {
    /** checkSelfPermission(context, permission): PERMISSION_GRANTED is 0. */
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
