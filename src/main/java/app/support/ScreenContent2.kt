/*
 * Draws one of four Compose layouts when the composer invokes this three-argument lambda, passing
 * a data item as p1 and the Composer as p2. The shared MutableState supplies the error text or the
 * selected language code, and every click or link callback receives it so that callback can change
 * it. Callbacks are kept in the composer's remembered slots and rebuilt only when the state or the
 * current item changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.support

import app.call.CallUiLambda
import app.ui.AppTheme
import app.ui.BodyText
import app.ui.BrandHeader
import app.ui.LanguageItemContent
import app.ui.Palette
import app.ui.SurfaceCard
import com.valvofen.core.api.FaqList
import com.valvofen.core.api.Page
import graphics.BlackColor
import lambdas.rememberContent
import layout.Gap
import material.AppText
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.LocalTextStyle
import runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import runtime.RememberMarker

// Content for the sign-in, FAQ, help page and language screens; kind selects which one is drawn.
class ScreenContent2(private val state: MutableState<*>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Defaults kind to 0, the sign-in layout.
     */
    constructor(state: MutableState<*>) : this(state, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The composer arrives as the second argument; any other value makes this cast throw.
        val p2 = p2 as Composer
        when (kind) {
            0 -> {
                Gap(p2, androidx.compose.foundation.layout.c_2.e(Modifier, 16.0f))
                BrandHeader(40.0f, false, composer = p2)
                AppText("Real conversations, face to face", style = p2.consume(LocalTextStyle) as TextStyle, composer = p2)
                BodyText("Sign in with your Google account. We never post anything or see your Google password.", size = android.support.v4.media.session.b_2.K(15), composer = p2)
                // A non-null value is drawn in the palette's bad color below the intro; null draws
                // nothing extra.
                val value = state.value as String?
                if (value != null) {
                    AppText(value, color = (p2.consume(AppTheme.Typography) as Palette).bad, size = android.support.v4.media.session.b_2.K(13), composer = p2)
                }
            }
            1 -> {
                // Kinds 1 and 2 need p1 to carry their data; a value of the wrong type throws on
                // the cast.
                val list = p1 as FaqList
                val items = list.items
                // An empty list shows only this placeholder, since the loop below then runs zero
                // times.
                if (items.isEmpty()) {
                    BodyText("No FAQs yet.", composer = p2)
                }
                for (item in items) {
                    val modifier = androidx.compose.animation.b_2.a()
                    // Remembered click handler, rebuilt when the state or the item changes
                    val invalid = p2.changed(state) or p2.changed(item)
                    var onClick = p2.rememberedValue()
                    if (invalid || onClick === RememberMarker.Empty) {
                        onClick = CallUiLambda(item, 5, state)
                        p2.updateRememberedValue(onClick)
                    }
                    // The card body is remembered under a fixed key and also receives the item and
                    // the state.
                    SurfaceCard(modifier, onClick as () -> Unit, content = rememberContent(-2007426620, CardContent(item, 1, state), p2), composer = p2)
                }
            }
            2 -> {
                val page = p1 as Page
                val body = page.html
                // Only state is checked, since the link callback is built from state alone.
                val invalid = p2.changed(state)
                var onLink = p2.rememberedValue()
                if (invalid || onLink === RememberMarker.Empty) {
                    onLink = StateCallback(state, 5)
                    p2.updateRememberedValue(onLink)
                }
                SupportScreens.PageBody(body, null, onLink as (String) -> Unit, composer = p2)
            }
            else -> {
                // The same 40 is passed to both Gap and BrandHeader.
                val gap = 40f
                Gap(p2, androidx.compose.foundation.layout.c_2.e(Modifier, gap))
                BrandHeader(gap, false, composer = p2)
                AppText("Choose your language\n\u0905\u092a\u0928\u0940 \u092d\u093e\u0937\u093e \u091a\u0941\u0928\u0947\u0902", style = p2.consume(LocalTextStyle) as TextStyle, composer = p2)
                // language code to (native label, English label)
                val languages = listOf("en" to ("English" to "English"), "hi" to ("\u0939\u093f\u0928\u094d\u0926\u0940" to "Hindi"))
                for ((code, labels) in languages) {
                    // For example, a state value of hi marks the second row selected and the first
                    // not.
                    val selected = (state.value as String?) == code
                    // Keyed on the code as well, so each row's callback targets its own language.
                    val invalid = p2.changed(state) or p2.changed(code)
                    var onClick = p2.rememberedValue()
                    if (invalid || onClick === RememberMarker.Empty) {
                        onClick = SelectAction(code, state, 3)
                        p2.updateRememberedValue(onClick)
                    }
                    // Unselected rows pass null for both colors.
                    val background = if (selected) BlackColor((p2.consume(AppTheme.Typography) as Palette).accSoft) else null
                    val border = if (selected) BlackColor((p2.consume(AppTheme.Typography) as Palette).acc) else null
                    SurfaceCard(onClick = onClick as () -> Unit, containerColor = background, borderColor = border, padding = 18f, content = rememberContent(437324772, LanguageItemContent(labels, selected), p2), composer = p2)
                }
                BodyText("App text is shown in English; help pages and notifications follow your choice.", size = android.support.v4.media.session.b_2.K(12), composer = p2)
            }
        }
        // Returns Unit because Function3 requires a value.
        return Unit
    }
}
