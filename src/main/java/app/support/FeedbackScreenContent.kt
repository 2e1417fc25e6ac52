/*
 * Builds the composable slots for the call feedback, report and age-consent screens. Each function
 * captures the screen's state holders and returns a ColumnScope lambda for the host screen to
 * place. The three bottom bars read the shared ActionRunner's busy flag to show loading. Each bar
 * gates its button on the current state values. Click handlers are remembered action objects, so
 * they are reused across recompositions until one of their keys changes.
 */
package app.support

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.ui.ReportCallAction
import app.call.ui.SubmitRatingAction
import app.ui.ActionRunner
import app.ui.CheckboxRow
import app.ui.HintText
import app.core.AccountViewModel as LoadViewModel
import app.ui.Loaded
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.StepIndicator
import app.ui.formatDate
import app.ui.reportProblemIcon
import app.ui.theme.appColors
import app.ui.theme.error
import app.ui.theme.textPrimary
import app.ui.theme.textSecondary
import app.ui.border
import app.ui.surface
import com.valvofen.core.api.Call

// Bottom bar of the report screen: enabled once a reason has been chosen.
fun submitReportBar(
    runner: ActionRunner,
    callId: String,
    peerId: String,
    selectedReason: MutableState<String?>,
    details: MutableState<String>,
    origin: String,
    submitError: MutableState<String?>,
    onSubmitted: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    val enabled = selectedReason.value != null
    val loading = runner.isBusy()
    val onSubmit = remember(runner, callId, peerId, selectedReason, details, origin, submitError, this, onSubmitted) {
        // The remember keys are the state holders themselves, not their values, so typing details
        // or choosing a reason does not rebuild the action; only a new holder, id, callback or
        // scope does.
        SubmitReportAction(runner, callId, this, onSubmitted, peerId, origin, selectedReason, details, submitError)
    }
    PrimaryButton("Submit report", onClick = onSubmit, enabled = enabled, loading = loading)
}

// Bottom bar after a call: rating is only offered for calls that actually lasted.
fun callRatingBar(
    viewModel: LoadViewModel,
    runner: ActionRunner,
    rating: MutableIntState,
    onDone: () -> Unit,
    comment: MutableState<String>,
    submitError: MutableState<String?>,
    callId: String,
    onReportProblem: (Call, String?, String?) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    val call = (viewModel.state.value as? Loaded)?.data as Call?
    if (call != null && call.connectedSeconds > 0L) {
        // A rating of 0 means no stars were picked. For example, 0 gives "Skip" and 4 gives
        // "Submit rating", and both labels use the same submit action.
        val label = if (rating.intValue == 0) "Skip" else "Submit rating"
        val loading = runner.isBusy()
        val onSubmit = remember(rating, onDone, runner, comment, submitError, callId) {
            SubmitRatingAction(onDone, runner, rating, callId, comment, submitError)
        }
        PrimaryButton(label, onClick = onSubmit, loading = loading)
    } else {
        // This branch runs when the call has not loaded or lasted 0 seconds. Done then calls
        // onDone directly and never goes through the runner, so it shows no loading state.
        PrimaryButton("Done", onClick = onDone)
    }
    if (call != null) {
        val icon = reportProblemIcon()
        // Keyed on the call, so a reloaded Call object produces a fresh action bound to it.
        val onReport = remember(onReportProblem, call) { ReportCallAction(onReportProblem, call, 1) }
        SecondaryButton("Report a problem", onClick = onReport, modifier = Modifier.fillMaxWidth(), icon = icon)
    }
}

// Continue is only possible with a birth date, an age of 18+ and all three consents given.
fun consentContinueBar(
    age: Int?,
    runner: ActionRunner,
    displayName: MutableState<String>,
    birthDate: MutableState<String?>,
    onContinue: () -> Unit,
    ageConfirmed: MutableState<Boolean>,
    termsAccepted: MutableState<Boolean>,
    guidelinesAccepted: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    val canContinue = birthDate.value != null && (age ?: 0) >= 18 &&
        ageConfirmed.value && termsAccepted.value && guidelinesAccepted.value
    val loading = runner.isBusy()
    val onClick = remember(runner, displayName, birthDate, this, onContinue) {
        // Only the name and birth-date holders reach the action. The age and consent checks act
        // solely through the button's enabled flag, for example an age of null counts as 0 and
        // keeps it disabled.
        ContinueAction(runner, displayName, this, onContinue, birthDate)
    }
    PrimaryButton("Continue", onClick = onClick, enabled = canContinue, loading = loading)
}

/**
 * Builds step 1 of onboarding: a tappable birth-date field with a hint line under it, then three
 * consent checkboxes with buttons that open the related documents.
 */
fun ageConsentContent(
    ageConfirmed: MutableState<Boolean>,
    termsAccepted: MutableState<Boolean>,
    guidelinesAccepted: MutableState<Boolean>,
    openLink: (String) -> Unit,
    birthDate: MutableState<String?>,
    context: Context,
    birthDateError: State<String?>,
    age: Int?,
): @Composable ColumnScope.() -> Unit = {
    StepIndicator(1)
    Text("Confirm you're 18+", style = MaterialTheme.typography.headlineMedium)
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Date of birth", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        // The field's outline turns to the error colour whenever a birth-date error is present.
        val borderColor = if (birthDateError.value != null) {
            appColors().error
        } else {
            appColors().border
        }
        // Keyed on the holders and context, so the picker action survives recomposition while they
        // stay the same.
        val pickDate = remember(birthDate, context, birthDateError) {
            ContextStateAction(context, birthDate, birthDateError, 9)
        }
        // The modifier order matters. Clip comes before background so the fill follows the rounded
        // corners, and clickable comes before padding so the padding area is also tappable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(appColors().surface)
                .border(1.dp, borderColor, RoundedCornerShape(12.dp))
                .clickable(onClick = pickDate)
                .padding(horizontal = 14.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.CalendarMonth, contentDescription = null, tint = appColors().textSecondary)
            val value = birthDate.value
            val dateText = if (value != null) {
                // The stored value is a date-only string. Midnight UTC is appended so formatDate
                // receives a full timestamp, for example "2000-05-14" becomes
                // "2000-05-14T00:00:00Z".
                formatDate(value + "T00:00:00Z")
            } else {
                "Select your date of birth"
            }
            // Placeholder text is dimmed, and a chosen date uses the primary text colour.
            val dateColor = if (birthDate.value == null) {
                appColors().textSecondary
            } else {
                appColors().textPrimary
            }
            Text(dateText, color = dateColor)
        }
        // Priority order: a birth-date error wins, then the under-18 warning, then the reminder.
        // For example, age 17 with no error shows "You must be 18 or older.", and a null age shows
        // the reminder.
        val message = birthDateError.value
            ?: if (age != null && age < 18) {
                "You must be 18 or older."
            } else {
                "This can't be changed later."
            }
        HintText(message, fontSize = 12.sp)
    }
    val onAgeConfirmedChange = remember(ageConfirmed) { StateUpdater(ageConfirmed, 23) }
    CheckboxRow("I am 18 years or older.", ageConfirmed.value, onAgeConfirmedChange)
    val onTermsAcceptedChange = remember(termsAccepted) { StateUpdater(termsAccepted, 24) }
    CheckboxRow("I agree to the Terms of Use and Privacy Policy.", termsAccepted.value, onTermsAcceptedChange)
    Row {
        // All three document buttons route through the same openLink callback and are rebuilt only
        // if that callback changes.
        val openTerms = remember(openLink) { LinkAction(17, openLink) }
        SecondaryButton("Read Terms", onClick = openTerms)
        val openPrivacyPolicy = remember(openLink) { LinkAction(18, openLink) }
        SecondaryButton("Read Privacy Policy", onClick = openPrivacyPolicy)
    }
    val onGuidelinesAcceptedChange = remember(guidelinesAccepted) { StateUpdater(guidelinesAccepted, 25) }
    CheckboxRow(
        "I will follow the Community Guidelines \u2014 no nudity, harassment or sharing contact details.",
        guidelinesAccepted.value,
        onGuidelinesAcceptedChange,
    )
    val openGuidelines = remember(openLink) { LinkAction(19, openLink) }
    SecondaryButton("Read Community Guidelines", onClick = openGuidelines)
}
