// Library-name bridge: O.C_2 (ColorSchemeKt: lightColorScheme, LocalColorScheme) hands on to androidx.compose.material3.
package O

import R.S0_2
import androidx.compose.material3.lightColorScheme
import bridge.color

/** The colour-scheme helpers the decompiled theme calls. */
object C_2 {
    /**
     * The colour-scheme local as decompiled code names it. The library's LocalColorScheme is
     * internal and holds a ColorScheme; this one holds the [A_2] that `Y_2.a` was given.
     */
    @JvmField
    val a: S0_2 = S0_2 { null }

    /**
     * lightColorScheme with the nineteen colours the optimised call passes; the two ints are
     * its `$default` masks, whose other slots take the library's light defaults. The order is
     * the library's, less the slots the masks leave out; the last four are the surface
     * containers (a reading of the call: the palette's surface, surface, surfaceVariant, surface).
     */
    @JvmStatic
    fun e(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
        secondary: Long, background: Long, onBackground: Long, surface: Long, onSurface: Long,
        surfaceVariant: Long, onSurfaceVariant: Long, error: Long, onError: Long, outline: Long,
        outlineVariant: Long, surfaceContainer: Long, surfaceContainerLow: Long,
        surfaceContainerHigh: Long, surfaceContainerLowest: Long,
        @Suppress("UNUSED_PARAMETER") mask0: Int, @Suppress("UNUSED_PARAMETER") mask1: Int,
    ): A_2 = A_2(
        lightColorScheme(
            primary = color(primary), onPrimary = color(onPrimary),
            primaryContainer = color(primaryContainer), onPrimaryContainer = color(onPrimaryContainer),
            secondary = color(secondary), background = color(background), onBackground = color(onBackground),
            surface = color(surface), onSurface = color(onSurface), surfaceVariant = color(surfaceVariant),
            onSurfaceVariant = color(onSurfaceVariant), error = color(error), onError = color(onError),
            outline = color(outline), outlineVariant = color(outlineVariant),
            surfaceContainer = color(surfaceContainer), surfaceContainerLow = color(surfaceContainerLow),
            surfaceContainerHigh = color(surfaceContainerHigh), surfaceContainerLowest = color(surfaceContainerLowest),
        )
    )
}
