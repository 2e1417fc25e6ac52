/*
 * The kit pieces that the support and settings screens (app.support's SettingsSheets.kt and its
 * content classes) import from app.ui and that nothing else draws: the full-screen status layout,
 * the top bar of the list screens, the status chip, the footnote, the date texts under the name
 * Formats, and the runner's launch. Each is built from the shared
 * components, so these screens look like the rest of the app.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.upload.ApiException
import kotlinx.coroutines.Job

/**
 * [ActionRunner.run] under the name the settings screens call: [whenDone] sees a failure first
 * (a rollback, say) and [block] is the request.
 */
fun ActionRunner.launch(whenDone: ((ApiException) -> Boolean)?, block: suspend () -> Unit): Job = run(whenDone, block)

/** onAcc: text and icons drawn on the accent colour. */
val Palette.onAccent: Color get() = Color(onAcc.toULong())

/** s1: the fill of a card or of the other side's chat bubble. */
val Palette.card: Color get() = Color(s1.toULong())

/** The date texts under the name the support screens use. */
object Formats {
    /** [DateTimeText.formatDate]: "15 Jan 2026". */
    fun date(iso: String?): String = DateTimeText.formatDate(iso)

    /** [DateTimeText.capitalize]: a server enum word as a label ("PENDING_USER" → "Pending user"). */
    fun humanize(value: String): String = DateTimeText.capitalize(value)
}

/**
 * A whole-screen status: [icon] in its [tone] over [title] and [body], then [extra] (more
 * explanation) and the [actions] column at the bottom. The status screens (update required,
 * maintenance, suspended, report received) keep no state of their own.
 */
@Composable
fun StatusScreen(
    icon: ImageVector,
    tone: Tone,
    title: String,
    body: String,
    extra: (@Composable ColumnScope.() -> Unit)? = null,
    actions: @Composable ColumnScope.() -> Unit,
) {
    val palette = LocalPalette.current
    Column(
        Modifier.fillMaxSize().background(palette.background).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))
        IconBadge(icon, tone, 72.dp)
        Spacer(Modifier.height(20.dp))
        Text(title, color = palette.text, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        BodyText(body, fontSize = 15.sp, textAlign = TextAlign.Center)
        if (extra != null) {
            Spacer(Modifier.height(16.dp))
            extra()
        }
        Spacer(Modifier.weight(1f))
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(10.dp)) { actions() }
    }
}

/**
 * The top bar of a screen that lays out its own body (lists, pages, a ticket thread): the back
 * arrow, [title] with an optional [subtitle] under it, and [actions] at the end.
 */
@Composable
fun TopBar(
    title: String,
    onBack: (() -> Unit)?,
    subtitle: String? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    val palette = LocalPalette.current
    Row(
        Modifier.fillMaxWidth().background(palette.background).padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = palette.text)
            }
        }
        Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(title, color = palette.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (subtitle != null) BodyText(subtitle, fontSize = 12.sp)
        }
        actions?.invoke(this)
    }
}

/** A small rounded label in [tone]'s colour on its soft background: a ticket's status. */
@Composable
fun ToneChip(text: String, tone: Tone) {
    val palette = LocalPalette.current
    val color = toneColor(tone, palette)
    Text(
        text,
        Modifier.clip(RoundedCornerShape(50)).background(color.copy(alpha = 0.15f)).padding(horizontal = 10.dp, vertical = 4.dp),
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
    )
}

/** Small muted text under a section: what a list or a set of switches covers. */
@Composable
fun Footnote(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = 12.sp) =
    BodyText(text, modifier.padding(top = 4.dp), fontSize)

/**
 * [LoadingContent] for a list whose view-model the caller holds without its type (the settings
 * content classes take any list's): [success] names the type it was loaded as.
 */
@JvmName("LoadingContentUntyped")
@Composable
fun <T> LoadingContent(viewModel: LoadViewModel<*>, success: @Composable (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    ViewModelContent(viewModel as LoadViewModel<T>, success)
}

/** [InputField] under the name the report and profile forms use; [error] is its error text. */
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    placeholder: String? = null,
    supportingText: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    error: String? = null,
    minLines: Int = 1,
    maxLength: Int? = null,
    singleLine: Boolean = true,
) = InputField(
    value, onValueChange, label, placeholder = placeholder, supportingText = supportingText, errorText = error,
    trailing = trailingIcon, singleLine = singleLine, minLines = minLines, maxLength = maxLength,
)

/** One choice of a single-choice list ([ChoiceRow]): the report reasons. */
@Composable
fun RadioRow(label: String, selected: Boolean, onClick: () -> Unit) = ChoiceRow(label, selected, onClick)

/** A checkbox with its label ([CheckboxRow]): "Also block …". */
@Composable
fun CheckRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) = CheckboxRow(label, checked, onCheckedChange)

/** The line between the rows of a list ([SectionDivider]). */
@Composable
fun ThinDivider() = SectionDivider()

/** A short warning in [tone] with its [icon] ([StatusLabel]): "If someone is in danger, call 112". */
@Composable
fun Notice(text: String, tone: Tone, icon: ImageVector? = null) = StatusLabel(text, tone, icon)

/**
 * Chips for picking several of [options] ([TagSelector]); a tap adds or removes the option and
 * [onChange] gets the new set.
 */
@Composable
fun ChipPicker(options: List<String>, selected: Set<String>, onChange: (Set<String>) -> Unit, label: (String) -> String = { it }) =
    TagSelector(options, selected, { option -> onChange(if (option in selected) selected - option else selected + option) }, labelOf = label)

/** A lesser action as an outlined button ([OutlineButton]): "Terms", "Change photo", "Get help with this". */
@Composable
fun ActionCard(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) = OutlineButton(label, onClick, modifier)
