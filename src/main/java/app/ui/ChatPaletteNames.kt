package app.ui

import androidx.compose.ui.graphics.Color

/*
 * A palette colour under the name the gift grid (app.support.ItemListContent kind 2) reads it by,
 * beside the others in PaletteNames.kt.
 */

/** accSoft: the selected gift's fill. */
val Palette.accentSoft: Color get() = Color(accSoft.toULong())
