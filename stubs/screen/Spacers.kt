// Library-name bridge: screen.Spacers (an invented holder) hands on to androidx.compose.foundation.layout.Spacer.
package screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.compose

/** Spacer as decompiled Java calls it, with the composer by hand. */
object Spacers {
    /** Spacer(modifier) */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = compose(composer) { Spacer(modifier) }
}
