package app.ui

import androidx.compose.ui.graphics.Color

/*
 * The palette's colours under the names screens read them by. Palette keeps each colour as the
 * packed long the decompiled code uses; these give the same colour as a Color for source-style
 * code. See the field comments in Palette for which colour is which.
 */

private fun packed(value: Long) = Color(value.toULong())

/** isDark */
val Palette.dark: Boolean get() = isDark
/** tx */
val Palette.text: Color get() = packed(tx)
/** s1 */
val Palette.surface: Color get() = packed(s1)
/** s1: sheets sit on the card surface. */
val Palette.sheetBackground: Color get() = packed(s1)
/** s2 */
val Palette.surfaceVariant: Color get() = packed(s2)
/** s2: the fill of a disabled control. */
val Palette.disabledFill: Color get() = packed(s2)
/** line */
val Palette.border: Color get() = packed(line)
/** accSoft, the dim accent container. */
val Palette.accDim: Color get() = packed(accSoft)
/** accText, the light accent for text on dark. */
val Palette.accLight: Color get() = packed(accText)
/** accText: links are accent text. */
val Palette.link: Color get() = packed(accText)
/** acc */
val Palette.primary: Color get() = packed(acc)
/** acc */
val Palette.accent: Color get() = packed(acc)
/** accSoft: a selected row's highlight. */
val Palette.highlight: Color get() = packed(accSoft)
/** onAcc */
val Palette.buttonContent: Color get() = packed(onAcc)
/** mut */
val Palette.muted: Color get() = packed(mut)
/** mut */
val Palette.mutedText: Color get() = packed(mut)
/** bg */
val Palette.background: Color get() = packed(bg)
/** ok */
val Palette.positive: Color get() = packed(ok)
/** ok: the presence dot. */
val Palette.online: Color get() = packed(ok)
/** bad */
val Palette.danger: Color get() = packed(bad)
