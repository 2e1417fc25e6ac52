package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.BodyText
import app.ui.Components
import app.ui.IconBadge
import app.ui.LoadViewModel
import app.ui.LocalPalette
import app.ui.rememberActionRunner
import app.ui.rememberLoadViewModel
import app.ui.text
import bridge.compose
import bridge.composeValue
import bridge.slotOrNull

/*
 * The screen helpers the account screens (app.walletui's delete-account and privacy screens) call
 * with the composer by hand, under the names they use.
 */

/**
 * What the account screens call the screen's action runner (`rememberActivity`): the requests
 * a screen starts run through it, a failure reaching its snackbar.
 */
typealias HostActivity = app.ui.ActionRunner

/** The tone of a status text or icon: app.ui's [app.ui.Status]. */
typealias Tone = app.ui.Status

/** The date and time texts: app.ui's [app.ui.DateTimeText]. */
typealias DateFormats = app.ui.DateTimeText

/** Screen-level state: a load kept under a key, and the screen's action runner. */
object ScreenHooks {
    /** [rememberLoadViewModel]: the load stored under [key], run once and kept across recompositions. */
    fun rememberLoader(key: String, load: suspend () -> Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): LoadViewModel<Any?> =
        composeValue(composer) { rememberLoadViewModel(key, load) }

    /** The screen's action runner ([rememberActionRunner]). */
    fun rememberActivity(composer: Composer): HostActivity = composeValue(composer) { rememberActionRunner() }
}

/**
 * The saveable states' first values, as rememberSaveable takes them: every [kind] starts empty
 * (26: the date a deletion is scheduled for; 27 to 29: the data export's id, status and download
 * link).
 */
class StateInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf<String?>(null)

    override fun toString(): String = "StateInitializer($kind)"
}

/** The account screens' frames. */
object ScreenScaffolds {
    /** [Components.Screen]: the same eight parameters, the same `$default` mask. */
    fun ScreenScaffold(
        title: String?, onBack: Function0<*>?, actions: Any?, scrollable: Boolean, padding: PaddingValues?, spacing: Float,
        bottomBar: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = Components.Screen(title, onBack, actions, scrollable, padding, spacing, bottomBar, content, composer, changed, mask)

    /**
     * A full-screen status: the [icon] in a [tone] badge, [title], [message], and under them the
     * [action] slot (a column's content). [extra] is a slot the callers leave out.
     */
    fun StatusMessage(
        icon: androidx.compose.ui.graphics.vector.ImageVector, tone: Tone, title: String, message: String, extra: Any?,
        action: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = compose(composer) {
        val palette = LocalPalette.current
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconBadge(icon, tone, 64.dp)
            Text(title, color = palette.text, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            BodyText(message, textAlign = TextAlign.Center)
            slotOrNull(extra)?.invoke()
            if (action != null) bridge.slot1<androidx.compose.foundation.layout.ColumnScope>(action)(this)
        }
    }
}
