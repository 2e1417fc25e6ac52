// Library-name bridge: Q.a_2 (material3's dark colour tokens) hands on to androidx.compose.material3.darkColorScheme.
package Q

import androidx.compose.material3.darkColorScheme

/**
 * The dark tokens the decompiled theme fills its scheme's unset slots with, as packed colour
 * longs. The token class is internal to the library; darkColorScheme() is built from the same
 * tokens, so each letter reads the slot the theme puts it in.
 */
object a_2 {
    private val dark = darkColorScheme()

    /** errorContainer */
    @JvmField val a: Long = dark.errorContainer.value.toLong()
    /** inverseOnSurface */
    @JvmField val b: Long = dark.inverseOnSurface.value.toLong()
    /** inversePrimary */
    @JvmField val c: Long = dark.inversePrimary.value.toLong()
    /** inverseSurface */
    @JvmField val d: Long = dark.inverseSurface.value.toLong()
    /** onErrorContainer */
    @JvmField val e: Long = dark.onErrorContainer.value.toLong()
    /** onSecondary */
    @JvmField val f: Long = dark.onSecondary.value.toLong()
    /** onSecondaryContainer */
    @JvmField val g: Long = dark.onSecondaryContainer.value.toLong()
    /** onTertiary */
    @JvmField val h: Long = dark.onTertiary.value.toLong()
    /** onTertiaryContainer */
    @JvmField val i: Long = dark.onTertiaryContainer.value.toLong()
    /** scrim */
    @JvmField val j_2: Long = dark.scrim.value.toLong()
    /** secondaryContainer */
    @JvmField val k: Long = dark.secondaryContainer.value.toLong()
    /** surfaceBright */
    @JvmField val l: Long = dark.surfaceBright.value.toLong()
    /** surfaceDim */
    @JvmField val m: Long = dark.surfaceDim.value.toLong()
    /** surfaceContainer */
    @JvmField val n: Long = dark.surfaceContainer.value.toLong()
    /** tertiary */
    @JvmField val o: Long = dark.tertiary.value.toLong()
    /** tertiaryContainer */
    @JvmField val p: Long = dark.tertiaryContainer.value.toLong()
}
