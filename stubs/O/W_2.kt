// Library-name bridge: O.W_2 (material3 IconKt: Icon) hands on to androidx.compose.material3.Icon.
package O

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import bridge.color
import bridge.compose
import bridge.isDefault

/** material3 Icon as the decompiled code calls it, with an explicit composer. */
object W_2 {
    /**
     * Icon(imageVector, contentDescription, modifier, tint) in its `$default` form: mask bit 2
     * leaves out the modifier, bit 3 the tint (LocalContentColor). The tint comes packed.
     */
    @JvmStatic
    fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int) {
        compose(composer) {
            Icon(
                icon,
                contentDescription,
                modifier = if (mask.isDefault(2) || modifier == null) Modifier else modifier,
                tint = if (mask.isDefault(3)) LocalContentColor.current else color(tint),
            )
        }
    }

    /** The same for Kotlin callers that hold the tint as a Color. */
    @JvmStatic
    @JvmName("bColor")
    fun b(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, mask: Int) =
        b(icon, contentDescription, modifier, tint.value.toLong(), composer, changed, mask)
}
