package common

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.Avatar
import app.ui.InputField
import app.ui.LocalPalette
import app.ui.ReportOptions
import app.ui.SecondaryButton
import app.ui.StepIndicator
import app.ui.TagSelector
import app.ui.languageOptions
import app.ui.text
import bridge.compose
import coil3.compose.AsyncImage

/**
 * The profile details form ([kind] 9), in the source form of app.ui.ScreenContent's kind 9 (the
 * same constructor: name, languages, photo launcher, photo), which waits for the support pieces
 * its other kinds need; once that file compiles this name should become a typealias of it.
 * Step 2 of 3: a picked photo, else an avatar generated from the name ("You" while it is blank);
 * the display name (3 to 20 characters, not the full real name); the languages spoken.
 */
class StatesLambda(
    private val name: MutableState<Any?>,
    private val languages: MutableState<Any?>,
    private val launcher: e.f_2,
    private val photo: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = compose(realComposer(composer)) {
        val palette = LocalPalette.current
        StepIndicator(2)
        Text("Set up your profile", color = palette.text, fontSize = 22.sp, fontWeight = FontWeight.SemiBold)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Box(Modifier.size(76.dp).clip(CircleShape), contentAlignment = Alignment.Center) {
                val picked = photo.value as Uri?
                if (picked != null) {
                    AsyncImage(picked, "Profile photo", Modifier.size(76.dp), contentScale = ContentScale.Crop)
                } else {
                    val text = name.value as String
                    Avatar(null, if (text.isBlank()) "You" else text, 76.dp)
                }
            }
            SecondaryButton(
                if (photo.value == null) "Add photo" else "Change photo",
                // GetContent takes the MIME type of what may be picked.
                { launcher.launch("image/*") }, icon = Icons.Filled.PhotoCamera,
            )
        }
        InputField(
            name.value as String, { name.value = it }, "Display name", placeholder = "e.g. Ravi K",
            supportingText = "3\u201320 characters. Don't use your full real name.", maxLength = 20,
        )
        Text("Languages you speak", color = palette.text, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        val selected = (languages.value as List<*>).filterIsInstance<String>()
        TagSelector(languageOptions, selected.toSet(), { code ->
            languages.value = if (code in selected) selected - code else selected + code
        }, labelOf = ReportOptions::languageName)
    }
}
