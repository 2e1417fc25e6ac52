package app.ui

/**
 * Default factories of the theme's composition locals, merged under one [kind] as the optimised
 * build merged them. Kind 1 is the palette local's default: every screen is drawn inside
 * AppTheme.ThemeProvider, so reading the palette outside it is a programming error and says so.
 */
class ThemeDefaults(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> error("No Palette provided: draw this inside AppTheme.ThemeProvider")
        else -> null
    }
}
