package app.support

import android.net.Uri
import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Article
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Avatar
import app.ui.BodyText
import app.ui.InputField
import app.ui.LocalPalette
import app.ui.ReportOptions
import app.ui.SecondaryButton
import app.ui.TagSelector
import app.ui.languageOptions
import app.ui.muted
import app.ui.text
import bridge.compose
import coil3.compose.AsyncImage
import com.valvofen.core.api.FaqList
import com.valvofen.core.api.UserProfile

/*
 * Pieces app.ui.ScreenContent's bodies hand their clicks and slots to: the back and photo-picker
 * clicks, the help screen's FAQ and policy-row icon, and the edit-profile form.
 */

/** A click that runs [onClick] ([kind] 1: the payment-done screen's "Back to calling"). */
class CallbackAction(private val onClick: Function0<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }

    override fun toString(): String = "CallbackAction($kind)"
}

/**
 * Opens the image picker ([kind] 2): the launcher's contract is GetContent, whose input is the
 * MIME type of what may be picked.
 */
class LauncherAction(private val launcher: e.f_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        launcher.launch("image/*")
    }

    override fun toString(): String = "LauncherAction($kind)"
}

/**
 * The help screen's FAQ ([kind] 1), drawn once the FAQ has loaded: each question a row; tapping
 * one opens its answer under it and closes any other, [expanded] holding the open item's id.
 */
class StateLambda(private val expanded: MutableState<Any?>, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(loaded: Any?, composer: Any?, changed: Any?): Any? = compose(common.realComposer(composer)) {
        val palette = LocalPalette.current
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            for (item in (loaded as FaqList).items) {
                val open = expanded.value == item.id
                Column(Modifier.fillMaxWidth().clickable { expanded.value = if (open) null else item.id }) {
                    Text(item.question, color = palette.text, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    if (open) {
                        // The answer is HTML; the card shows its text only.
                        BodyText(Html.fromHtml(item.answerHtml, Html.FROM_HTML_MODE_COMPACT).toString().trim())
                    }
                }
            }
        }
    }

    override fun toString(): String = "StateLambda($kind)"
}

/** Slots of the help screen's list rows: [rowIcon] leads each policy row. */
object ListRowLambdas {
    @JvmField
    val rowIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.Article, contentDescription = null, tint = LocalPalette.current.muted)
    }
}

/**
 * The edit-profile form ([kind] 2), a column's content: the photo (the one just picked, else the
 * profile's own, else an avatar from the name) with a button that opens [launcher], the display
 * name and the languages, in the states the save button reads.
 */
class ProfileFormLambda(
    private val name: MutableState<Any?>,
    private val profile: UserProfile,
    private val languages: MutableState<Any?>,
    private val launcher: e.f_2,
    private val photo: MutableState<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = compose(common.realComposer(composer)) {
        Form(scope as ColumnScope)
    }

    @Composable
    @Suppress("UNUSED_PARAMETER")
    private fun Form(scope: ColumnScope) {
        val picked = photo.value as Uri?
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Box(Modifier.size(76.dp).clip(CircleShape), contentAlignment = Alignment.Center) {
                if (picked != null) {
                    AsyncImage(picked, "Profile photo", Modifier.size(76.dp), contentScale = ContentScale.Crop)
                } else {
                    Avatar(profile.avatarUrl, (name.value as String).ifBlank { profile.displayName }, 76.dp)
                }
            }
            SecondaryButton("Change photo", { launcher.launch("image/*") }, icon = Icons.Filled.PhotoCamera)
        }
        InputField(
            name.value as String, { name.value = it }, "Display name",
            supportingText = "3\u201320 characters. Don't use your full real name.", maxLength = 20,
        )
        Text("Languages you speak", color = LocalPalette.current.text, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        val selected = (languages.value as List<*>).filterIsInstance<String>()
        TagSelector(languageOptions, selected.toSet(), { code ->
            languages.value = if (code in selected) selected - code else selected + code
        }, labelOf = ReportOptions::languageName)
    }

    override fun toString(): String = "ProfileFormLambda($kind)"
}

/**
 * A card's tap ([kind] 15, the profile card of ListScreenContent) built kind first over a
 * callback that takes a value: the card hands it none of its own, so it gets Unit.
 */
fun CallbackAction(kind: Int, onSelect: (Any) -> Unit): () -> Unit = CallbackAction({ onSelect(Unit) }, kind)
