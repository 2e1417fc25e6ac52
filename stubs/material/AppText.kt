// Library-name bridge: material.AppText (an invented name of material3's TextKt) hands on to androidx.compose.material3.Text through O.C2_2.
package material

import P0.t_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/** Text under an invented holder name; the same call as O.C2_2.b. */
object AppText {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: t_2?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = O.C2_2.b(
        text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask,
    )

    /**
     * Text as decompiled Kotlin calls it by name: an optional [style], a packed [color] and
     * packed font [size] (unspecified by default), the composer by hand.
     */
    operator fun invoke(
        text: String, style: TextStyle? = null, color: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong(),
        size: Long = 0L /* unit type 0: unspecified */, composer: Composer,
    ) = bridge.compose(composer) {
        androidx.compose.material3.Text(
            text, color = androidx.compose.ui.graphics.Color(color.toULong()),
            fontSize = android.support.v4.media.session.TextUnits.unpack(size),
            style = style ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }
}
