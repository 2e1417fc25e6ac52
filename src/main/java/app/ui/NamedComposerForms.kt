/*
 * The shared components as decompiled Kotlin calls them with named arguments and the composer by
 * hand (app.support.ScreenContent2: the sign-in, FAQ, help page and language screens). Each hands
 * on to the composable of the same name.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import android.support.v4.media.session.TextUnits
import bridge.compose
import bridge.slot

/** [BodyText] with an optional packed font [size] (14 sp when not given). */
fun BodyText(text: String, size: Long = TextUnits.sp(14), composer: Composer) =
    compose(composer) { BodyText(text, fontSize = TextUnits.unpack(size)) }

/**
 * [SurfaceCard] with [padding] dp inside the card: the card's own 16 dp, and the rest around
 * [content] (a composable lambda object).
 */
fun SurfaceCard(
    modifier: Modifier? = null, onClick: (() -> Unit)? = null, containerColor: Color? = null, borderColor: Color? = null,
    padding: Float = 16f, content: Any, composer: Composer,
) = compose(composer) {
    SurfaceCard(modifier ?: Modifier, onClick, borderColor, containerColor) {
        Box(Modifier.padding((padding - 16f).coerceAtLeast(0f).dp)) { slot(content)() }
    }
}
