/*
 * Draws two parts of the privacy settings screen as composable content, chosen by a mode fixed at
 * construction. Mode 0 draws a Submit button. It is enabled only once two text states are long
 * enough, and its click handler is remembered across recompositions. Mode 1 draws the data rights
 * list: export, sessions, marketing, policy, grievance officer and account deletion rows. Export
 * text follows the current download status. The officer line is built from the app config. Both
 * modes share the same state holders and data controller. Handlers are rebuilt only when their
 * inputs change.
 */
package app.support

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.core.SessionManager
import app.support.TypedActionRunner as ActionRunner
import app.ui.BodyText
import app.ui.PrimaryButton
import app.ui.SettingsRow
import com.valvofen.core.api.AppConfig
import kotlinx.serialization.json.JsonPrimitive
import java.util.ArrayList

/**
 * The last three slots hold different things per mode: two strings and a typed value in mode 0,
 * and three click callbacks in mode 1. invoke casts them back to match.
 */
internal class PrivacySettingsContent private constructor(private val mode: Int, private val dataController: ActionRunner<Unit?>, private val requestState: MutableState<String?>, private val downloadStatus: MutableState<String?>, private val emailState: MutableState<String?>, private val privacyAction: Function1<Any?, Unit>, private val context: Context, private val submitAction: Any?, private val marketingAction: Any?, private val deleteAction: Any?) : Function3<y.t_2, Composer, Int, Unit> {

    /**
     * Builds mode 0: firstText lands in submitAction, secondText in marketingAction and focus in
     * deleteAction, and invoke reads them back from those slots.
     */
    constructor(
        dataController: ActionRunner<Unit?>,
        requestState: MutableState<String?>,
        downloadStatus: MutableState<String?>,
        emailState: MutableState<String?>,
        privacyAction: Function1<Any?, Unit>,
        context: Context,
        focus: b0.q_2<android.net.Uri>,
        firstText: String,
        secondText: String
    ) : this(0, dataController, requestState, downloadStatus, emailState, privacyAction, context, firstText, secondText, focus)

    /**
     * Builds mode 1, where submitAction, marketingAction and deleteAction are the callbacks for
     * the sessions, marketing and delete rows.
     */
    constructor(
        requestState: MutableState<String?>,
        downloadStatus: MutableState<String?>,
        context: Context,
        dataController: ActionRunner<Unit?>,
        emailState: MutableState<String?>,
        submitAction: () -> Unit,
        marketingAction: () -> Unit,
        privacyAction: Function1<Any?, Unit>,
        deleteAction: () -> Unit
    ) : this(1, dataController, requestState, downloadStatus, emailState, privacyAction, context, submitAction, marketingAction, deleteAction)

    override fun invoke(screen: y.t_2, composer: Composer, flags: Int) {
        when (this.mode) {
            0 -> {
                // When flags masked with 0x11 equal 16 and the composer reports it may skip,
                // drawing is skipped and the previous output is kept.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both states must hold non-null strings here, since !! throws otherwise. For
                    // example, a 3-character value with a 10-character email enables the button,
                    // while 2 characters keep it disabled.
                    val canSubmit = downloadStatus.value!!.length >= 3 && emailState.value!!.length >= 10
                    // The controller's busy flag is passed to the button with the enabled flag.
                    val busy = dataController.isBusy()
                    composer.startReplaceGroup(1384795684)
                    // Every value captured by SubmitClickHandler is checked, so a new handler is
                    // built whenever any of them changes.
                    val changedInputs = composer.changedInstance(dataController) or composer.changedInstance(context) or composer.changed(requestState)
                    val changed = composer.changed(downloadStatus) or changedInputs or composer.changed(emailState) or composer.changed(submitAction as String) or composer.changed(marketingAction as String) or composer.changed(null) or
                        composer.changed(privacyAction)
                    val focus = deleteAction as b0.q_2<android.net.Uri>
                    val firstText = submitAction
                    val secondText = marketingAction
                    // Reuse the remembered click handler unless one of its inputs changed.
                    var onSubmit = composer.rememberedValue()
                    // Composer.Empty marks the first composition, when nothing has been remembered
                    // yet.
                    if (changed || onSubmit === Composer.Empty) {
                        val handler = SubmitClickHandler(dataController, requestState, downloadStatus, emailState, privacyAction, context, focus, firstText, secondText)
                        composer.updateRememberedValue(handler)
                        onSubmit = handler
                    }
                    @Suppress("UNCHECKED_CAST")
                    val submit = onSubmit as () -> Unit
                    composer.endReplaceGroup()
                    PrimaryButton(
                        "Submit",
                        submit,
                        null,
                        canSubmit,
                        busy,
                        null,
                        0.0f,
                        composer,
                        6,
                        100
                    )
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    BodyText(
                        "You can see, download or delete the personal data we hold about you at any time.",
                        null,
                        android.support.v4.media.session.b_2.K(14),
                        null,
                        0,
                        composer,
                        390,
                        26
                    )
                    // A null status offers a fresh export. "PENDING" shows the preparing text and
                    // "READY" the download prompt. Any other value, for example "EXPIRED", shows
                    // the link-expired text.
                    val status = downloadStatus.value
                    val downloadText: String = if (status == null) {
                        "A copy of your profile, activity and transactions (JSON)"
                    } else if (status == "PENDING") {
                        "Preparing… you'll also get a notification"
                    } else if (status == "READY") {
                        "Ready — tap to download"
                    } else {
                        "Link expired — request again"
                    }
                    val downloadIcon = ChatFooterLambdas.attachLambda
                    // Each remembered handler sits in its own replace group with a distinct key,
                    // so the slots are read back in the same order on every composition.
                    composer.startReplaceGroup(1338166133)
                    val changedRequest = composer.changed(requestState)
                    val changedDownload = composer.changed(downloadStatus) or changedRequest or composer.changedInstance(context) or composer.changedInstance(dataController)
                    val changedAll = changedDownload or composer.changed(emailState)
                    var onDownload = composer.rememberedValue()
                    // The export handler captures the context, controller and all three states,
                    // and is rebuilt if any of them changes.
                    if (changedAll || onDownload === Composer.Empty) {
                        val handler = DataExportClickHandler(context, dataController, requestState, downloadStatus, emailState)
                        composer.updateRememberedValue(handler)
                        onDownload = handler
                    }
                    @Suppress("UNCHECKED_CAST")
                    val download = onDownload as () -> Unit
                    composer.endReplaceGroup()

                    SettingsRow(
                        "Download my data",
                        downloadText,
                        downloadIcon,
                        null,
                        download,
                        false,
                        false,
                        composer,
                        390,
                        104
                    )
                    // In mode 1 this slot holds the sessions callback, so the cast succeeds.
                    @Suppress("UNCHECKED_CAST")
                    SettingsRow(
                        "Devices & sessions",
                        "Sign out other phones",
                        ChatFooterLambdas.emojiLambda,
                        null,
                        this.submitAction as () -> Unit,
                        false,
                        false,
                        composer,
                        438,
                        104
                    )
                    @Suppress("UNCHECKED_CAST")
                    SettingsRow(
                        "Marketing notifications",
                        "Turn promotional messages on or off",
                        ChatFooterLambdas.micLambda,
                        null,
                        this.marketingAction as () -> Unit,
                        false,
                        false,
                        composer,
                        438,
                        104
                    )
                    // The policy handler depends only on privacyAction, so it is recreated only
                    // when that callback changes.
                    val policyIcon = ChatFooterLambdas.cameraLambda
                    composer.startReplaceGroup(1338187163)
                    val changedPolicy = composer.changed(privacyAction)
                    var onPolicy = composer.rememberedValue()
                    if (changedPolicy || onPolicy === Composer.Empty) {
                        onPolicy = LinkNavigator(2, this.privacyAction)
                        composer.updateRememberedValue(onPolicy)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val policy = onPolicy as () -> Unit
                    composer.endReplaceGroup()
                    SettingsRow(
                        "Privacy Policy",
                        null,
                        policyIcon,
                        null,
                        policy,
                        false,
                        false,
                        composer,
                        438,
                        104
                    )
                    // Grievance officer line: "name · email" from the app config, else a fallback.
                    val config: AppConfig? = SessionManager.exposedConfig.value
                    // Kept when the config, its officer entry or both fields are missing.
                    var officerText = "See Help & support"
                    if (config != null) {
                        val officer = config.grievanceOfficer
                        if (officer != null) {
                            val parts = ArrayList<String>()
                            // The order is name then email, and values that are not JSON
                            // primitives are skipped. With both fields the line reads "name ·
                            // email", and with only a name it is that name alone.
                            for (key in listOf("name", "email")) {
                                val content = (officer[key] as? JsonPrimitive)?.content
                                if (content != null) {
                                    parts.add(content)
                                }
                            }
                            val joined = parts.joinToString(" · ")
                            // An officer whose present fields are all blank also keeps the
                            // fallback text.
                            if (!joined.isBlank()) {
                                officerText = joined
                            }
                        }
                    }

                    val officerIcon = ChatFooterLambdas.stickerLambda
                    composer.startReplaceGroup(1338198269)
                    // Same remembering rule as the policy row, with index 3 passed to
                    // LinkNavigator instead of 2.
                    val changedOfficer = composer.changed(privacyAction)
                    var onOfficer = composer.rememberedValue()
                    if (changedOfficer || onOfficer === Composer.Empty) {
                        onOfficer = LinkNavigator(3, this.privacyAction)
                        composer.updateRememberedValue(onOfficer)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val officerAction = onOfficer as () -> Unit
                    composer.endReplaceGroup()
                    SettingsRow(
                        "Grievance Officer",
                        officerText,
                        officerIcon,
                        null,
                        officerAction,
                        false,
                        false,
                        composer,
                        390,
                        104
                    )
                    // Deletion runs whatever callback was given for deleteAction; the 7-day
                    // wording is fixed text only.
                    @Suppress("UNCHECKED_CAST")
                    SettingsRow(
                        "Delete my account",
                        "Permanently remove your account after 7 days",
                        ChatFooterLambdas.gifLambda,
                        null,
                        this.deleteAction as () -> Unit,
                        false,
                        false,
                        composer,
                        438,
                        104
                    )
                }
            }
        }
    }
}
