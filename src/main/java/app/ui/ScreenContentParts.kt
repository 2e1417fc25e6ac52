package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.SessionManager
import bridge.compose
import bridge.slot1
import com.valvofen.core.api.AppConfig
import com.valvofen.core.api.Call
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.JsonPrimitive

/**
 * A click bound to one key, remembered per key by the list that draws it: kind 1 toggles a
 * language chip's code, kind 2 opens a policy row's slug. Both hand the key to [onKey].
 */
class KeyedAction(private val kind: Int, private val key: Any?, private val onKey: Function1<*, *>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onKey as (Any?) -> Any?).invoke(key)
    }

    override fun toString(): String = "KeyedAction($kind, $key)"
}

/** The languages a profile may list, under the name the profile forms read them by. */
object Languages {
    val options: List<String> get() = languageOptions
}

/**
 * [ViewModelContent] as decompiled code calls it, with the composer by hand: [content] is a
 * composable content object taking the loaded value (`Z.f_2.b(…, StateLambda(…))`).
 */
object StateContent {
    fun Show(viewModel: LoadViewModel<*>, content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        compose(composer) {
            @Suppress("UNCHECKED_CAST")
            ViewModelContent(viewModel as LoadViewModel<Any?>) { loaded -> slot1<Any?>(content)(loaded) }
        }
}

/** The app config as the help screen reads it, `SessionManager.appConfig.state.value`. */
object AppConfigSource {
    val state: StateFlow<AppConfig?> get() = SessionManager.configFlow
}

/** See [AppConfigSource]. */
val SessionManager.appConfig: AppConfigSource get() = AppConfigSource

/**
 * The help screen's Grievance Officer card ([kind] 3): each plain field of the config's
 * `grievance_officer` object (name, email, …) on its own line, the name first and stronger.
 */
class ConfigCardContent(private val kind: Int, private val config: AppConfig) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = compose(common.realComposer(composer)) {
        val palette = LocalPalette.current
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            for ((key, value) in config.grievanceOfficer) {
                val text = (value as? JsonPrimitive)?.content ?: continue
                if (key == "name") {
                    Text(text, color = palette.text, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                } else {
                    BodyText(text)
                }
            }
        }
    }

    override fun toString(): String = "ConfigCardContent($kind)"
}

/**
 * The body under a loaded call on the call-ended screen ([kind] 5): the stars the user gives
 * ([rating], 0 for none yet) and a comment ([comment]). [tags] holds the picked feedback tags; the
 * tag options appear nowhere in the tree, so none are offered here.
 */
class ScreenSection(
    @Suppress("unused") private val tags: MutableState<Any?>,
    private val comment: MutableState<Any?>,
    private val rating: MutableIntState,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(loaded: Any?, composer: Any?, changed: Any?): Any? = compose(common.realComposer(composer)) {
        val call = loaded as Call
        val palette = LocalPalette.current
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("How was your call with ${call.peer.displayName}?", color = palette.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (star in 1..5) {
                    // StarRatingLabel draws the star, gold up to the rating; a tap gives that many.
                    Box(Modifier.clickable { rating.intValue = star }) {
                        app.call.ui.StarRatingLabel(star, rating).invoke(R.p_2.of(currentComposer), 0)
                    }
                }
            }
            InputField(comment.value as String? ?: "", { comment.value = it }, "Comment (optional)", singleLine = false, maxLines = 4)
        }
    }

    override fun toString(): String = "ScreenSection($kind)"
}
