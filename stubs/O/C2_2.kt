// Library-name bridge: O.C2_2 (material3 TextKt: Text) hands on to androidx.compose.material3.Text.
package O

import P0.l_2
import P0.t_2
import android.support.v4.media.session.TextUnits
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import bridge.color
import bridge.compose
import bridge.isDefault

/** material3 Text as the decompiled code calls it, with an explicit composer. */
object C2_2 {
    /**
     * Text in the optimised `$default` form. The optimised build dropped fontStyle, textAlign and
     * onTextLayout from the parameter list; [mask] still indexes the library's seventeen
     * parameters (text 0, modifier 1, color 2, fontSize 3, fontWeight 5, fontFamily 6,
     * letterSpacing 7, textDecoration 8, lineHeight 10, overflow 11, softWrap 12, maxLines 13,
     * minLines 14, style 16), and a set bit means the library default. Colours and text units
     * come packed, as on the JVM; the font family may be the decompiled P0.l_2 or a FontFamily.
     */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: t_2?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, mask: Int,
    ) {
        compose(composer) {
            Text(
                text,
                modifier = if (mask.isDefault(1) || modifier == null) Modifier else modifier,
                color = if (mask.isDefault(2)) Color.Unspecified else color(color),
                fontSize = if (mask.isDefault(3)) TextUnit.Unspecified else TextUnits.unpack(fontSize),
                fontWeight = if (mask.isDefault(5)) null else fontWeight?.weight,
                fontFamily = if (mask.isDefault(6)) null else (fontFamily as? l_2)?.family ?: fontFamily as? FontFamily,
                letterSpacing = if (mask.isDefault(7)) TextUnit.Unspecified else TextUnits.unpack(letterSpacing),
                textDecoration = if (mask.isDefault(8)) null else textDecoration,
                lineHeight = if (mask.isDefault(10)) TextUnit.Unspecified else TextUnits.unpack(lineHeight),
                overflow = if (mask.isDefault(11)) TextOverflow.Clip else textOverflow(overflow),
                softWrap = if (mask.isDefault(12)) true else softWrap,
                maxLines = if (mask.isDefault(13)) Int.MAX_VALUE else maxLines,
                minLines = if (mask.isDefault(14)) 1 else minLines,
                style = if (mask.isDefault(16) || style == null) LocalTextStyle.current else style,
            )
        }
    }

    /** TextOverflow from its value: 1 Clip, 2 Ellipsis, 3 Visible (the library's numbering). */
    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /**
     * Text as decompiled Kotlin calls it, inside a composable with named arguments; the font
     * weight may come as the decompiled P0.t_2.
     */
    @Composable
    fun b(
        text: String,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: t_2? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
    ) = Text(text, color = color, fontSize = fontSize, fontWeight = fontWeight?.weight, lineHeight = lineHeight, maxLines = maxLines)

    /** The decompiled Text call with its colour as a Color rather than packed. */
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: t_2?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = b(
        text, modifier, color.value.toLong(), fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask,
    )
}
