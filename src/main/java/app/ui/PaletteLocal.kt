package app.ui

import R.S0_2

/**
 * The composition local that carries the [Palette]: AppTheme.Typography and its other names
 * (LocalPalette, LocalColors, …) are this one object. It lives here rather than in AppTheme's
 * static initializer so that the components can read it without the theme's Java; ThemeProvider
 * provides it.
 */
object PaletteLocal {
    @JvmField
    val local: S0_2 = S0_2(ThemeDefaults(1))
}
