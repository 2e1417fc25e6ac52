// Library-name bridge: androidx.compose.foundation.a_2 (BackgroundKt) hands on to androidx.compose.foundation.background.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.clickable

/** The background modifier as the decompiled code calls it. */
object a_2 {
    /** Modifier.background(color, shape) */
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Modifier.clickable(enabled, onClickLabel, role, onClick) in its `$default` form. */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, label: String?, role: androidx.compose.ui.semantics.Role?, onClick: Function0<*>, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.clickable(enabled, label, role) { onClick() }

    /** Modifier.background(color, shape) with the colour packed, as Java passes it. */
    @JvmStatic
    @JvmName("b")
    fun bPacked(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
