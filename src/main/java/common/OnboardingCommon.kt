package common

import R.p_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ActionRunner
import app.ui.DateTimeText
import app.ui.LocalPalette
import app.ui.ScreenScaffold
import app.ui.accent
import app.ui.background
import app.ui.buttonContent
import app.ui.rememberActionRunner
import app.ui.text
import bridge.compose
import bridge.composeValue
import bridge.slot1
import java.time.ZoneId

/*
 * The shared pieces the onboarding screens of app.ui2 reach under the package name `common`:
 * each hands on to the app.ui piece it names, so these screens look like the rest of the app.
 */

/** The clock zone of the app's dates: [DateTimeText]'s fixed zone, so an age and a date agree. */
object AppClock {
    val zoneId: ZoneId get() = DateTimeText.zone
}

/** The palette under the name these screens give it. */
typealias AppColors = app.ui.Palette

/** The palette's CompositionLocal, as `Theme.LocalColors`. */
object Theme {
    val LocalColors get() = LocalPalette
}

/**
 * What a screen hands its content for one-off actions: the [ActionRunner] (busy flag, failures
 * in the snackbar).
 */
typealias UiContext = ActionRunner

/** Small layout pieces and the screen's [UiContext], called with the composer by hand. */
object UiKit {
    /** The screen's action runner: [rememberActionRunner]. */
    fun current(composer: p_2): UiContext = composeValue(composer.real) { rememberActionRunner() }

    /** A vertical gap of [height] dp. */
    fun VerticalGap(height: Int, composer: p_2) = compose(composer.real) { Spacer(Modifier.height(height.dp)) }
}

/** The screen scaffold and texts as the onboarding screens call them. */
object Screens {
    /**
     * app.ui's [ScreenScaffold] with its parameters in order (title, back, actions, scrolling,
     * padding, spacing dp, bottom bar, content). The onboarding screens always pass both slots,
     * so both show whatever the `$default` [mask] says of them; the content is a column's content, the
     * form the decompiled content classes take (scope, composer, changed).
     */
    fun ScreenScaffold(
        title: String?, onBack: Function0<*>?, actions: Any?, scrollable: Boolean, padding: PaddingValues?, spacing: Float,
        bottomBar: Any?, content: Any, composer: p_2, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
    ) = compose(composer.real) {
        ScreenScaffold(
            // Bit 3 of the mask leaves scrolling at its default (on), whatever value sits in its place.
            title?.takeIf { it.isNotEmpty() }, onBack?.let { { it.invoke() } }, null, mask and 8 != 0 || scrollable, padding,
            if (spacing > 0f) spacing else 12f, bottomBar?.let { bar -> { BottomColumn(slot1(bar)) } },
        ) { slot1<ColumnScope>(content)(this) }
    }

    /** The app's mark: a rounded accent tile with a video camera, [size] dp. */
    fun AppLogo(size: Int, @Suppress("UNUSED_PARAMETER") withName: Boolean, composer: p_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        compose(composer.real) { AppLogo(size) }

    /** app.ui's BodyText: muted, [fontSize] packed as a TextUnit. */
    fun BodyText(
        text: String, modifier: Modifier?, fontSize: Long, color: androidx.compose.ui.graphics.Color?, textAlign: Int,
        composer: p_2, changed: Int, mask: Int,
    ) = app.ui.Components.BodyText(text, modifier, fontSize, color, textAlign, composer.real, changed, mask)
}

/** The logo itself; also shown above the sign-in button. */
@Composable
fun AppLogo(size: Int) {
    val palette = LocalPalette.current
    Box(
        Modifier.size(size.dp).clip(RoundedCornerShape((size / 4).dp)).background(palette.accent),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Filled.Videocam, contentDescription = "Valvofen", tint = palette.buttonContent, modifier = Modifier.size((size / 2).dp))
    }
}

/** The bottom bar's column: the screen's action buttons, padded like its body. */
@Composable
private fun BottomColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(LocalPalette.current.background).padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp), content = content,
    )
}

/** A headline in the palette's text colour. */
@Composable
internal fun Headline(text: String) {
    Text(text, color = LocalPalette.current.text, fontSize = 24.sp, fontWeight = FontWeight.SemiBold)
}

/** The real composer behind whatever the library or the decompiled code hands a content class. */
internal fun realComposer(composer: Any?): Composer = if (composer is p_2) composer.real else composer as Composer
