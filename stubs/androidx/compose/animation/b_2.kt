// Library-name bridge: androidx.compose.animation.b_2 (the minified AnimationModifierKt) hands on to androidx.compose.animation.animateContentSize.
package androidx.compose.animation

import androidx.compose.ui.Modifier

/** The content-size animation modifiers. */
object b_2 {
    /** Modifier.animateContentSize(), on the empty modifier. */
    @JvmStatic
    fun a(): Modifier = Modifier.animateContentSize()
}
