// Library-name bridge: O.H2_2 (material3 Typography) hands on to androidx.compose.material3.Typography.
package O

import K0.G_2
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Typography as the decompiled code builds it: `new H2_2(twelve styles, 11)`. Mask 11 leaves out
 * displayLarge, displayMedium and headlineLarge (library defaults); the twelve given fill the
 * other slots in the library's order. The fields a…o are the fifteen slots in that order, as
 * the optimised build named them (`.e` is headlineMedium); [typography] is the library's object.
 */
class H2_2(@JvmField val typography: Typography) {
    constructor(
        displaySmall: G_2, headlineMedium: G_2, headlineSmall: G_2, titleLarge: G_2,
        titleMedium: G_2, titleSmall: G_2, bodyLarge: G_2, bodyMedium: G_2, bodySmall: G_2,
        labelLarge: G_2, labelMedium: G_2, labelSmall: G_2,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(
        Typography().copy(
            displaySmall = displaySmall.a, headlineMedium = headlineMedium.a, headlineSmall = headlineSmall.a,
            titleLarge = titleLarge.a, titleMedium = titleMedium.a, titleSmall = titleSmall.a,
            bodyLarge = bodyLarge.a, bodyMedium = bodyMedium.a, bodySmall = bodySmall.a,
            labelLarge = labelLarge.a, labelMedium = labelMedium.a, labelSmall = labelSmall.a,
        ),
    )

    @JvmField val a: TextStyle = typography.displayLarge
    @JvmField val b: TextStyle = typography.displayMedium
    @JvmField val c: TextStyle = typography.displaySmall
    @JvmField val d: TextStyle = typography.headlineLarge
    @JvmField val e: TextStyle = typography.headlineMedium
    @JvmField val f: TextStyle = typography.headlineSmall
    @JvmField val g: TextStyle = typography.titleLarge
    @JvmField val h: TextStyle = typography.titleMedium
    @JvmField val i: TextStyle = typography.titleSmall
    @JvmField val j: TextStyle = typography.bodyLarge
    @JvmField val k: TextStyle = typography.bodyMedium
    @JvmField val l: TextStyle = typography.bodySmall
    @JvmField val m: TextStyle = typography.labelLarge
    @JvmField val n: TextStyle = typography.labelMedium
    @JvmField val o: TextStyle = typography.labelSmall
}
