// Library-name bridge: O.Y_2 (MaterialTheme) hands on to androidx.compose.material3.MaterialTheme.
package O

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import bridge.compose
import bridge.slot

/** MaterialTheme with an explicit composer, as the decompiled theme calls it. */
object Y_2 {
    /**
     * MaterialTheme(colorScheme, shapes, typography, content). The decompiled [A_2] and [H2_2]
     * are also provided under `C_2.a` and `I2_2.a`, where decompiled code reads them back.
     */
    @JvmStatic
    fun a(colorScheme: A_2, shapes: Shapes?, typography: H2_2, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        compose(composer) {
            MaterialTheme(
                colorScheme = colorScheme.scheme,
                shapes = shapes ?: MaterialTheme.shapes,
                typography = typography.typography,
            ) {
                CompositionLocalProvider(C_2.a provides colorScheme, I2_2.a provides typography, content = slot(content))
            }
        }
    }
}
