// Library-name bridge: O.I2_2 (holder of LocalTypography) hands on to androidx.compose.material3.MaterialTheme.typography.
package O

import R.S0_2

/**
 * The typography local as decompiled code reads it: `composer.k(I2_2.a) as H2_2`. The library's
 * LocalTypography holds a Typography, not the decompiled H2_2, so this local holds the H2_2 that
 * `Y_2.a` (MaterialTheme) was given, alongside the library's own; outside one, the library's
 * default typography, as LocalTypography's own default.
 */
object I2_2 {
    @JvmField
    val a: S0_2 = S0_2 { H2_2(androidx.compose.material3.Typography()) }
}
