// Library-name bridge: material.IconRenderer (an invented name of material3 IconKt) hands on to O.W_2 (androidx.compose.material3.Icon).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** material3 Icon(imageVector, contentDescription, modifier, tint) with the composer passed by hand. */
object IconRenderer {
    /** The `$default` form: see [O.W_2.b]; the tint comes packed. */
    @JvmStatic
    fun render(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        O.W_2.b(icon, contentDescription, modifier, tint, composer, changed, mask)
}
