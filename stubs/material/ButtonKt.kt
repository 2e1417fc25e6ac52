// Library-name bridge: material.ButtonKt (an invented holder; its IconButton is material3's Icon) hands on to androidx.compose.material3.Icon through O.W_2.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** The invented holder of the back-arrow call: an Icon, not an IconButton (no click). */
object ButtonKt {
    @JvmStatic
    fun IconButton(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        O.W_2.b(icon, contentDescription, modifier, tint, composer, changed, mask)

    /** The chat's Send mark (contentDescription "Send"): the same tinted Icon as [IconButton]. */
    @JvmStatic
    fun IconTextButton(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconButton(icon, contentDescription, modifier, tint, composer, changed, mask)
}
