// Library-name bridge: R.l_2 (holder of the Composer.Empty marker) hands on to androidx.compose.runtime.Composer.Empty.
package R

import androidx.compose.runtime.Composer

/** Holds the marker a fresh slot returns from rememberedValue. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
