// Library-name bridge: androidx.compose.foundation.layout.c_2 (SizeKt) hands on to androidx.compose.foundation.layout size modifiers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The size modifiers as the decompiled code calls them; sizes in dp. */
object c_2 {
    /** Modifier.fillMaxWidth(), the shared element the library keeps for it. */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** Modifier.fillMaxSize() */
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    /** Modifier.size(size) */
    @JvmStatic
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.size(size), a whole number of dp. */
    @JvmStatic
    fun i(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** Modifier.height(height) */
    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
