/*
 * The theme's colours as the age and consent step (app.support.ageConsentContent) reads them:
 * appColors() is the palette the screen is drawn in, and error, textSecondary and textPrimary are
 * its bad, muted and text colours under the names that step uses.
 */
package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.LocalPalette
import app.ui.Palette
import app.ui.danger
import app.ui.muted
import app.ui.text

/** The palette of the current theme. */
@Composable
fun appColors(): Palette = LocalPalette.current

/** [danger] under the name the consent step uses: a field with an error. */
val Palette.error: Color get() = danger

/** [muted] under the name the consent step uses: placeholder and icon text. */
val Palette.textSecondary: Color get() = muted

/** [text] under the name the consent step uses: a filled-in value. */
val Palette.textPrimary: Color get() = text
