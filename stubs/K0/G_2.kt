// Library-name bridge: K0.G_2 (TextStyle, built through its synthetic default constructor) hands on to androidx.compose.ui.text.TextStyle.
package K0

import P0.l_2
import P0.t_2
import android.support.v4.media.session.TextUnits
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import bridge.color
import bridge.isDefault

/**
 * A text style as the decompiled Java builds it: `new K0.G_2(color, fontSize, weight, family, 0L,
 * 0, lineHeight, mask)`, the optimised form of TextStyle's default constructor. [mask] is the
 * library's `$default` mask over TextStyle's parameters (color 0, fontSize 1, fontWeight 2,
 * fontFamily 5, lineHeight 17); a set bit means the library default. Java can't build a TextStyle
 * (its value-class parameters), so this holds the arguments and [a] is the library's style.
 */
class G_2(
    color: Long,
    fontSize: Long,
    weight: t_2?,
    family: l_2?,
    @Suppress("UNUSED_PARAMETER") unusedLong: Long,
    @Suppress("UNUSED_PARAMETER") unusedInt: Int,
    lineHeight: Long,
    mask: Int,
) {
    @JvmField
    val a: TextStyle = TextStyle(
        color = if (mask.isDefault(0)) TextStyle.Default.color else color(color),
        fontSize = if (mask.isDefault(1)) TextUnit.Unspecified else TextUnits.unpack(fontSize),
        fontWeight = if (mask.isDefault(2)) null else weight?.weight,
        fontFamily = if (mask.isDefault(5)) null else family?.family,
        lineHeight = if (mask.isDefault(17)) TextUnit.Unspecified else TextUnits.unpack(lineHeight),
    )
}
