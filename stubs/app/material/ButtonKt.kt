// Library-name bridge: app.material.ButtonKt (an invented holder of material3's Icon) hands on to androidx.compose.material3.Icon through O.W_2.
package app.material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon under an invented holder name. */
object ButtonKt {
    @JvmStatic
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        O.W_2.b(icon, contentDescription, modifier, tint, composer, changed, mask)
}
