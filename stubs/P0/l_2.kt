// Library-name bridge: P0.l_2 (FontFamily(fonts)) hands on to androidx.compose.ui.text.font.FontFamily.
package P0

import androidx.compose.ui.text.font.FontFamily

/**
 * A font family built from resource fonts, as `new P0.l_2(asList(fonts))` builds it.
 *
 * The font ids are those of the original build's res/font, and this tree has no res/font: an id
 * that now names another resource (or none) would fail at the first text layout. So the family
 * is the platform default until the font files are back; [fonts] keeps what was asked for.
 */
class l_2(@JvmField val fonts: List<A_2>) {
    @JvmField
    val family: FontFamily = FontFamily.Default
}
