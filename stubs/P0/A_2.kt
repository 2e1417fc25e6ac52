// Library-name bridge: P0.A_2 (a resource Font as decompiled code builds it) hands on to androidx.compose.ui.text.font.Font.
package P0

import androidx.compose.ui.text.font.Font

/**
 * A font resource and weight, as `b_2.c(res, weight)` builds it for a font family; P0.l_2
 * reads it. A holder, not the library's Font, because Java can't call the library's factory.
 */
class A_2(@JvmField val resId: Int, @JvmField val weight: t_2) {
    fun toFont(): Font = Font(resId, weight.weight)
}
