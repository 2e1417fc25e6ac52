package app.ui

import R.S0_2

/**
 * The composition local that carries the [Palette]: AppTheme.Typography and its other names
 * (LocalPalette, LocalColors, …) are this one object. It lives here rather than in AppTheme's
 * static initializer so the components can read it whether or not the theme's Java compiles yet;
 * ThemeProvider provides it.
 */
object PaletteLocal {
    @JvmField
    val local: S0_2 = S0_2(ThemeDefaults(1))
}
