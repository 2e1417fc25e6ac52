package app.support

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.BodyText
import app.ui.LocalPalette
import app.ui.text
import bridge.compose
import com.valvofen.core.api.FaqItem

/**
 * A FAQ card's body (ScreenContent2 1, [kind] 1, the only kind its caller passes): the question,
 * and the answer's text when [expanded] holds this entry's id (the card's tap toggles it, as
 * CallUiLambda 5). Invoked as a composable lambda body: (composer, changed).
 */
class CardContent(val item: FaqItem, val kind: Int, val expanded: MutableState<*>) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        compose(common.realComposer(p1)) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(item.question, color = LocalPalette.current.text, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                if (expanded.value == item.id) {
                    // The answer is HTML; the card shows its text only.
                    BodyText(Html.fromHtml(item.answerHtml, Html.FROM_HTML_MODE_COMPACT).toString().trim())
                }
            }
        }
        return Unit
    }
}

/** `StateCallback(state, 5)`: StateUpdater with its arguments the other way round (sets the state to the value given). */
@Suppress("UNCHECKED_CAST")
fun StateCallback(state: MutableState<*>, kind: Int): (Any?) -> Any = StateUpdater(kind, state as MutableState<Any?>)

/** `SelectAction(code, state, 3)`: [StateSetter] 3, which sets [state] to [value]. */
@Suppress("UNCHECKED_CAST")
fun SelectAction(value: String, state: MutableState<*>, kind: Int): () -> Unit = StateSetter(value, state, kind) as () -> Unit
