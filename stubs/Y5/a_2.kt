// Library-name bridge: Y5.a_2 (Guava's Strings.lenientFormat, among helpers R8 merged) hands on to com.google.common.base.Strings.
package Y5

import com.google.common.base.Strings
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.vector.ImageVector

/** Helpers as the decompiled code calls them. */
object a_2 {
    /** Strings.lenientFormat(template, args): each %s takes the next argument. */
    @JvmStatic
    fun D(template: String, vararg args: Any?): String = Strings.lenientFormat(template, *args)

    /** Icons.Filled.Download: "Download invoice". */
    @JvmStatic
    fun y(): ImageVector = Icons.Filled.Download
}
