// Library-name bridge: k0.u_2 (Color, boxed where nullable) hands on to androidx.compose.ui.graphics.Color.
package k0

import androidx.compose.ui.graphics.Color

typealias u_2 = Color

/** Color.Black */
val Color.Companion.b: Color get() = Color.Black

/** Color.White */
val Color.Companion.c: Color get() = Color.White

/** Color.Transparent */
val Color.Companion.f: Color get() = Color.Transparent

/** The colour's packed value, as the decompiled code reads it. */
val Color.a: Long get() = value.toLong()

/** Color(packed) as the decompiled code builds it from a palette's packed Long. */
fun u_2(value: Long): Color = Color(value.toULong())
