package app.theme

/** The theme's palette local under the package the root scaffold imports it from: app.ui.LocalPalette. */
val LocalPalette = app.ui.LocalPalette
