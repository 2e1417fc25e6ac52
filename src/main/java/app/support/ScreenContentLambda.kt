/*
 * Builds reusable Compose content blocks, each returned as a lambda with a ColumnScope receiver
 * that the caller places inside its own column. The caller owns the MutableState holders. Each
 * block reads them while composing and writes user edits straight back, so the caller sees every
 * change and recomposition reflects it. Sign-in and invoice downloads go through the shared
 * ActionRunner. Its isBusy() value is read during composition to show the loading state on the
 * matching button.
 */
package app.support

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AccountRole
import app.ui.ActionCard
import app.ui.ActionRunner
import app.ui.Avatar
import app.ui.BodyText
import app.ui.CheckRow
import app.ui.ChipPicker
import app.ui.DateTimeText
import app.ui.InvoiceDetails
import app.ui.Notice
import app.ui.PrimaryButton
import app.ui.RadioRow
import app.ui.SecondaryButton
import app.ui.Status
import app.ui.TextInput
import app.ui.ThinDivider
import app.ui.languageOptions
import app.ui.reportReasons
import coil3.compose.AsyncImage
import com.valvofen.core.api.UserProfile
import com.valvofen.core.api.WalletTxn

/**
 * Sign-in always requests the USER role; the runner reports failures through the error state and
 * hands the profile to onSignedIn on success.
 */
internal fun signInFooter(
    runner: ActionRunner,
    error: MutableState<String?>,
    context: Context,
    onSignedIn: (UserProfile) -> Unit,
    onOpenLink: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Row(Modifier.padding(bottom = 4.dp)) {
        BodyText(
            "By continuing you confirm you are 18 or older and agree to our Terms of Use and Privacy Policy.",
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )
    }
    Row(Modifier.padding(bottom = 4.dp), horizontalArrangement = Arrangement.Center) {
        // Only the keys "terms" and "privacy" are passed on, so onOpenLink must map these keys to
        // the pages it opens.
        ActionCard("Terms", { onOpenLink("terms") })
        ActionCard("Privacy", { onOpenLink("privacy") })
    }
    PrimaryButton(
        "Continue with Google",
        { runner.signInWithGoogle(context, AccountRole.USER, error, onSignedIn) },
        loading = runner.isBusy(),
    )
}

/**
 * The chosen reason is stored as its code rather than its label, and a null reason means nothing
 * is picked yet.
 */
internal fun reportForm(
    details: MutableState<String>,
    targetType: String,
    targetName: String,
    alsoBlock: MutableState<Boolean>,
    reason: MutableState<String?>,
): @Composable ColumnScope.() -> Unit = {
    BodyText("What happened? Reports are confidential.", fontSize = 14.sp)
    Column {
        // Each reportReasons entry is destructured into a code and a label, giving one radio row
        // and divider per entry.
        for ((code, label) in reportReasons) {
            // A row shows as selected only when the stored code equals its own, so picking a row
            // replaces any earlier choice.
            RadioRow(label, reason.value == code, { reason.value = code })
            ThinDivider()
        }
    }
    TextInput(
        details.value,
        { details.value = it },
        label = "Details (optional)",
        placeholder = "Tell us more\u2026",
        minLines = 3,
        maxLength = 1000,
        singleLine = false,
    )
    // Blocking is only offered when the report targets a person.
    if (targetType == "host" || targetType == "user") {
        // For other target types the checkbox is hidden, but alsoBlock still keeps whatever value
        // it already holds.
        CheckRow("Also block " + targetName, alsoBlock.value, { alsoBlock.value = it })
    }
    if (reason.value == "underage" || reason.value == "self_harm") {
        // This reads reason.value during composition, so the notice appears or disappears as soon
        // as either of these two codes is picked or changed.
        Notice("If someone is in danger, call 112 right away.", Status.Bad, Icons.Filled.Shield)
    }
}

/**
 * The name and language edits are written into the caller's states immediately, while date of
 * birth is shown but cannot be edited.
 */
internal fun editProfileForm(
    name: MutableState<String>,
    profile: UserProfile,
    languages: MutableState<List<String>>,
    photoPicker: ManagedActivityResultLauncher<String, Uri?>,
    photo: MutableState<Uri?>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.size(92.dp).clip(CircleShape)) {
            // A freshly picked photo is previewed before the stored avatar.
            if (photo.value != null) {
                // Crop scales the picked image to fill the 92dp box, and the CircleShape clip on
                // the parent Box makes it round.
                AsyncImage(
                    model = photo.value,
                    contentDescription = "New photo",
                    modifier = Modifier.size(92.dp),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Avatar(profile.avatarUrl, profile.displayName, 92.dp)
            }
        }
        // This only opens a picker filtered to image types; the launcher's result callback, which
        // the caller supplies, decides what happens with the chosen Uri.
        ActionCard("Change photo", { photoPicker.launch("image/*") })
    }
    TextInput(name.value, { name.value = it }, label = "Display name", maxLength = 20)
    TextInput(
        DateTimeText.formatDate(profile.dob + "T00:00:00Z"),
        {},
        label = "Date of birth",
        supportingText = "Set once at sign-up.",
        trailingIcon = { Icon(Icons.Filled.Lock, contentDescription = null) },
        error = null,
    )
    Text("Languages", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    ChipPicker(
        languageOptions,
        languages.value.toSet(),
        { languages.value = it.toList() },
        label = { it },
    )
}

/**
 * The invoice is only checked for null to decide whether the download button is shown; its
 * contents are not used here.
 */
internal fun transactionActions(
    invoice: InvoiceDetails?,
    runner: ActionRunner,
    context: Context,
    txn: WalletTxn,
    onHelp: (WalletTxn) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    if (invoice != null) {
        // The download is keyed on the transaction itself, and the button shows its loading state
        // while the runner is busy with any action.
        SecondaryButton(
            "Download GST invoice",
            { runner.downloadInvoice(context, txn) },
            loading = runner.isBusy(),
            icon = Icons.Outlined.Download,
        )
    }
    ActionCard("Get help with this", { onHelp(txn) }, modifier = Modifier.fillMaxWidth())
}
