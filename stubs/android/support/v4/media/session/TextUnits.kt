// Library-name bridge: android.support.v4.media.session.TextUnits (an invented holder: sp, and the packed form of TextUnit) hands on to androidx.compose.ui.unit.TextUnit.
package android.support.v4.media.session

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * TextUnit's packed long, as decompiled code passes it: the unit type in bits 32-39 (1 = sp,
 * 2 = em, 0 = unspecified) and the float's bits below. This is the library's own layout; its
 * constructor from the packed value is internal, so both ways are done here.
 */
object TextUnits {
    private const val SP = 0x1_0000_0000L
    private const val EM = 0x2_0000_0000L

    /** Int.sp, packed */
    @JvmStatic
    fun sp(value: Int): Long = packSp(value.toFloat())

    @JvmStatic
    fun packSp(value: Float): Long = SP or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The TextUnit a packed long stands for. */
    @JvmStatic
    fun unpack(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF_0000_0000L) {
            SP -> value.sp
            EM -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
