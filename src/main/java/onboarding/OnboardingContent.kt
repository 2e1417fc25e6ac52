package onboarding

import R.d_2
import R.p_2
import android.app.DatePickerDialog
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.ui.PagesBySlugCoroutine
import app.call.ui.PatchMeCoroutine
import app.call.ui.PostConsentsCoroutine
import app.core.SessionManager
import app.network.callApi
import app.support.DispatchTask
import app.ui.ActionRunner
import app.ui.BodyText
import app.ui.CheckboxRow
import app.ui.InputField
import app.ui.LocalPalette
import app.ui.PrimaryButton
import app.ui.danger
import app.ui.link
import bridge.compose
import com.valvofen.core.api.Page
import com.valvofen.core.api.UserProfileUpdate
import common.AppLogo
import common.Headline
import common.realComposer
import java.time.LocalDate

/*
 * The content classes of app.ui2's onboarding screens (language, sign-in, age and consent,
 * profile details). Each is a column's content (scope, composer, changed) that the screen hands
 * its scaffold: the form as the body, the action as the bottom bar.
 */

/** Restarts a one-callback screen of app.ui2: [kind] 10 NoticeScreen, 9 NotificationPermissionScreen. */
class CallbackRestarter(private val callback: Function0<Any?>, private val changed: Int, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changedArg: Any?) {
        val flags = d_2.X(changed or 1)
        if (kind == 10) app.ui2.NoticeScreen(callback, composer as p_2, flags)
        else app.ui2.NotificationPermissionScreen(callback, composer as p_2, flags)
    }
}

/** Restarts app.ui2's ProfileScreen. */
class ProfileScreenRestarter(private val onPolicy: Function1<Any?, Any?>, private val onNext: Function0<Any?>, private val changed: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changedArg: Any?) = app.ui2.ProfileScreen(d_2.X(changed or 1), composer as p_2, onNext, onPolicy)
}

/**
 * The language step's state ([kind] 2): the language already stored, if any, so coming back to
 * the step shows the earlier choice.
 */
class ContextStateFactory(private val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Any?> {
    override fun invoke(): Any =
        mutableStateOf<Any?>(context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).getString("lang", null))
}

/** Stores what an activity result returned (the picked photo's Uri) in [state]. */
class StateSetter(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any {
        // GetContent answers null when the user backs out; an earlier pick then stays.
        if (result is Uri) state.value = result
        return Unit
    }
}

/**
 * A screen's body that shows one state: the sign-in headline with its error ([kind] 0), or the
 * language list ([kind] 3) whose choice the state holds. The language list is the decompiled one,
 * app.support.ScreenContent2 3 (the same kinds: English or Hindi, the choice in the state).
 */
class StateFooter(private val state: MutableState<Any?>, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    constructor(state: MutableState<Any?>) : this(state, 0)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        if (kind == 3) app.support.ScreenContent2(state, 3).invoke(scope, composer, changed) else content(composer)
    }

    /** The sign-in headline, and the sign-in's error when the state holds one. */
    private fun content(composer: Any?) = compose(realComposer(composer)) {
        AppLogo(72)
        Headline("Welcome")
        BodyText("Sign in with your Google account to talk face to face with hosts.")
        (state.value as String?)?.let { BodyText(it, color = LocalPalette.current.danger) }
    }
}

/**
 * The sign-in button: DispatchTask 0 (AccountActionContinuation's sign-in: picks a Google
 * account, signs in with its ID token (POST v1/auth/google), stores the session and hands the
 * result to [onSignedIn]); the policy links go to [onOpenPolicy] with a page slug. A cancelled
 * picker is no error; a phone with no account, or a refused sign-in, says so in [error].
 */
class SignInContent(
    private val runner: ActionRunner,
    private val error: MutableState<Any?>,
    private val context: Context,
    private val onSignedIn: Function1<Any?, Any?>,
    private val onOpenPolicy: Function1<Any?, Any?>,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = compose(realComposer(composer)) {
        PrimaryButton("Continue with Google", { DispatchTask(runner, error, context, onSignedIn).invoke() }, Modifier.fillMaxWidth(), loading = runner.busy)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            BodyText("By continuing you agree to the ", fontSize = 12.sp)
            PolicyLink("Terms", "terms")
            BodyText(" and ", fontSize = 12.sp)
            PolicyLink("Privacy Policy", "privacy")
        }
    }

    @androidx.compose.runtime.Composable
    private fun PolicyLink(label: String, slug: String) {
        Text(label, color = LocalPalette.current.link, fontSize = 12.sp, modifier = Modifier.clickable { onOpenPolicy.invoke(slug) })
    }
}

/**
 * The age and consent step. As the body (second constructor): the date of birth as day, month
 * and year fields, which make [birthDate] ("yyyy-MM-dd") once they form a real date, and the
 * consent box with the policy links. As the bottom bar (first constructor): "Continue", open
 * from 18 years with the box ticked; it saves the date of birth, accepts the terms, privacy and
 * guidelines pages at their current versions, then goes on with [onNext].
 */
class ProfileContent private constructor(
    private val age: Int?,
    private val runner: ActionRunner?,
    private val consent: MutableState<Any?>,
    private val birthDate: MutableState<Any?>,
    private val onNext: Function0<Any?>?,
    private val onPolicy: Function1<Any?, Any?>?,
    private val day: MutableState<Any?>,
    private val month: MutableState<Any?>,
    private val year: MutableState<Any?>,
) : (Any?, Any?, Any?) -> Unit {

    constructor(
        age: Int?, runner: ActionRunner, consent: MutableState<Any?>, birthDate: MutableState<Any?>, onNext: Function0<Any?>,
        day: MutableState<Any?>, month: MutableState<Any?>, year: MutableState<Any?>,
    ) : this(age, runner, consent, birthDate, onNext, null, day, month, year)

    constructor(
        day: MutableState<Any?>, month: MutableState<Any?>, year: MutableState<Any?>, onPolicy: Function1<Any?, Any?>,
        birthDate: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") context: Context, consent: MutableState<Any?>, age: Int?,
    ) : this(age, null, consent, birthDate, null, onPolicy, day, month, year)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = compose(realComposer(composer)) {
        if (runner != null) {
            val adult = age != null && age >= 18
            if (age != null && !adult) BodyText("You must be 18 or older to use the app.", color = LocalPalette.current.danger)
            PrimaryButton("Continue", { runner.run { submit() } }, Modifier.fillMaxWidth(),
                enabled = adult && consent.value == true, loading = runner.busy)
        } else {
            Headline("About you")
            BodyText("Your date of birth")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                DateField(day, "DD", 2)
                DateField(month, "MM", 2)
                DateField(year, "YYYY", 4)
            }
            age?.let { BodyText("Age: $it") }
            CheckboxRow("I agree to the Terms of Use, Privacy Policy and Community Guidelines", consent.value == true) { consent.value = it }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                for ((label, slug) in listOf("Terms" to "terms", "Privacy" to "privacy", "Guidelines" to "guidelines")) {
                    Text(label, color = LocalPalette.current.link, fontSize = 13.sp, modifier = Modifier.clickable { onPolicy!!.invoke(slug) })
                }
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun androidx.compose.foundation.layout.RowScope.DateField(state: MutableState<Any?>, label: String, length: Int) {
        InputField(state.value as String, { text ->
            state.value = text.filter(Char::isDigit)
            birthDate.value = runCatching {
                LocalDate.of((year.value as String).toInt(), (month.value as String).toInt(), (day.value as String).toInt()).toString()
            }.getOrNull()
        }, label, Modifier.weight(if (length == 4) 1.4f else 1f), maxLength = length,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
    }

    // The steps of app.call.ui.OnboardingFlowCoroutine.
    private suspend fun submit() {
        @Suppress("UNCHECKED_CAST")
        callApi(PatchMeCoroutine(birthDate as MutableState<String?>))
        for (slug in listOf("terms", "privacy", "guidelines")) {
            // The version accepted is the page's current one; "1" when the page can't be read.
            val version = runCatching { (callApi(PagesBySlugCoroutine(slug)) as Page).version }.getOrDefault("1")
            callApi(PostConsentsCoroutine(slug, version))
        }
        onNext!!.invoke()
    }
}

/**
 * The profile details step's button: uploads the picked photo (if any), saves the display name,
 * the photo and the languages (PATCH v1/me), then goes on with [onNext]. The name must be 3 to 20
 * characters (the rule the form shows) and at least one language picked.
 */
class DetailsContent(
    private val runner: ActionRunner,
    private val name: MutableState<Any?>,
    private val languages: MutableState<Any?>,
    private val photo: MutableState<Any?>,
    private val onNext: Function0<Any?>,
    private val context: Context,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = compose(realComposer(composer)) {
        val trimmed = (name.value as String).trim()
        val ready = trimmed.length in 3..20 && (languages.value as List<*>).isNotEmpty()
        PrimaryButton("Continue", { runner.run { save(trimmed) } }, Modifier.fillMaxWidth(), enabled = ready, loading = runner.busy)
    }

    private suspend fun save(displayName: String) {
        val uri = photo.value as Uri?
        val uploadId = uri?.let { SessionManager.uploads.uploadImage(context, it, "avatar.jpg") }
        @Suppress("UNCHECKED_CAST")
        val picked = languages.value as List<String>
        callApi { it.patchMe(UserProfileUpdate(displayName = displayName, avatarUploadId = uploadId, languages = picked)) }
        onNext.invoke()
    }
}
