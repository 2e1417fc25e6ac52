/*
 * Renders one of four Compose screen bodies, picked by an integer branch fixed at construction:
 * the support ticket form (0), the gift-sending sheet (1), the name step's Continue button (2) and
 * the coin purchase screen with coupon entry (any other value, built as 3). Each public
 * constructor packs its arguments into the same seven untyped slots in its own order, and Content
 * casts the slots back for its branch, so a constructor and its branch must agree on every slot
 * position. invoke takes a scope, a Composer and a changed-flags number, and passes them through
 * bridge.compose to Content. Each branch skips its UI when the changed bits and the composer allow
 * it.
 */
package app.support

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import lambdas.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.call.CallScreenLambda
import app.call.CallUiState
import app.call.ui.LoginFlowAction
import app.call.ui.StateUpdater
import app.call.ui.showCoinPackages
import app.common.CommonLambda
import app.ui.ActionRunner
import app.ui.AppTheme
import app.ui.HintText
import app.ui.IconTextRow
import app.ui.InputField
import app.ui.LoadViewModel
import app.ui.LoadingContent
import app.ui.Palette
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.SectionTitle
import app.ui.Status
import app.ui.SupportScreenBlocks
import app.ui.TagSelector
import app.ui.muted
import app.ui.outline
import app.ui.surface
import coil.compose.AsyncImage
import com.valvofen.core.api.CoinPackage
import com.valvofen.core.api.Gift

/**
 * Screen content for the support form, the gift sheet, the name step and the coin purchase
 * screen; [branch] selects which of them runs.
 */
internal class SupportScreenLambda private constructor(
    val branch: Int,
    val state: MutableState<*>,
    val extra: Any?,
    val holder: Any?,
    val source: Any?,
    val items: Any?,
    val callback: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Builds branch 2, with name in state, choices in extra, pending in holder, runner in source,
     * context in items and onDone in callback.
     */
    constructor(
        runner: ActionRunner,
        name: MutableState<*>,
        choices: MutableState<*>,
        pending: MutableState<*>,
        onDone: () -> Unit,
        context: Context
    ) : this(2, name, choices, pending, runner, context, onDone)

    /**
     * Builds branch 1, with selectedGift in state, loadViewModel in extra, callState in holder,
     * runner in source, onSent in items and palette in callback.
     */
    constructor(
        loadViewModel: LoadViewModel<*>,
        callState: CallUiState,
        runner: ActionRunner,
        onSent: () -> Unit,
        palette: Palette,
        selectedGift: MutableState<*>
    ) : this(1, selectedGift, loadViewModel, callState, runner, onSent, palette)

    /**
     * Builds branch 3, with selectedPackage in state, couponResult in extra, coupon in holder,
     * loadViewModel in source, palette in items and runner in callback.
     */
    constructor(
        loadViewModel: LoadViewModel<*>,
        palette: Palette,
        selectedPackage: MutableState<*>,
        couponResult: MutableState<*>,
        coupon: MutableState<*>,
        runner: ActionRunner
    ) : this(3, selectedPackage, couponResult, coupon, loadViewModel, palette, runner)

    /**
     * Builds branch 0, with topic in state, subject in extra, description in holder, linkedCallId
     * in source, screenshots in items and pickScreenshot in callback.
     */
    constructor(
        topic: MutableState<*>,
        linkedCallId: String?,
        subject: MutableState<*>,
        description: MutableState<*>,
        screenshots: SnapshotStateList<Uri>,
        pickScreenshot: ActivityResultLauncher<String>
    ) : this(0, topic, subject, description, linkedCallId, screenshots, pickScreenshot)

    /**
     * Matches the (scope, composer, changed) shape of a composable lambda, so the arguments arrive
     * untyped and each branch casts them itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) = bridge.compose(common.realComposer(composerArg)) { Content(scope, composerArg, changedArg) }

    /** The body, composable: the decompiled code calls the composables by their own names. */
    @androidx.compose.runtime.Composable
    private fun Content(scope: Any?, composerArg: Any?, changedArg: Any?) {
        // Branches 0, 1 and 2 are matched exactly, and every other value falls to the coin
        // purchase body.
        when (branch) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val topic = state
                val description = holder as MutableState<*>
                val subject = extra as MutableState<*>
                // Work is skipped only when the masked bits equal 16 and the composer is skipping.
                // For example, changed = 0x10 gives 16, so a skipping composer jumps to
                // skipToGroupEnd below, while changed = 0x11 gives 17 and the form is drawn.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    Text("Topic", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    val categories = SupportScreens.categories
                    // The selection is a one-element set holding the current topic, so the tag
                    // selector always shows exactly that one topic as chosen.
                    val selected = setOf(topic.value as String)
                    // Keyed on the topic state object, so the setter is rebuilt only if a
                    // different state instance is passed, not when its value changes.
                    val onSelect = remember(topic) { StateSetterLambda(topic, 2) }
                    val label = remember { CommonLambda(8) }
                    TagSelector(categories, selected, onSelect, label = label)
                    // Only null is tested here, so any non-null linked call id, even an empty one,
                    // shows the linked-call notice.
                    if ((source as String?) != null) {
                        IconTextRow("This ticket is linked to the call you selected.", Status.Acc)
                    }
                    val subjectText = subject.value as String
                    val onSubject = remember(subject) { StateSetterLambda(subject, 3) }
                    // The subject field gets a 120-character limit and the description below gets
                    // 2000, with a minimum of four lines.
                    InputField(subjectText, onSubject, "Subject", placeholder = "e.g. Charged for a dropped call", maxLength = 120)
                    val descriptionText = description.value as String
                    val onDescribe = remember(description) { StateSetterLambda(description, 4) }
                    InputField(
                        descriptionText,
                        onDescribe,
                        "Describe the issue",
                        placeholder = "What happened? Include times if you can.",
                        singleLine = false,
                        minLines = 4,
                        maxLength = 2000
                    )
                    // Because the screenshots are a snapshot state list, adding or removing a Uri
                    // recomposes this row.
                    val screenshots = items as SnapshotStateList<Uri>
                    val pickScreenshot = callback as ActivityResultLauncher<String>
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Draws one 64dp cropped thumbnail per picked Uri, and each thumbnail is
                        // clickable with its own handler.
                        for (uri in screenshots) {
                            val palette = AppTheme.LocalPalette.current as Palette
                            // Remembered per Uri, so each thumbnail keeps the handler created for
                            // its own entry.
                            val onRemove = remember(uri) { CallScreenLambda(screenshots, 6, uri) }
                            Box(
                                modifier = Modifier
                                    .size(64.dp)
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(palette.surface)
                                    .clickable(onClick = onRemove),
                                contentAlignment = Alignment.Center
                            ) {
                                AsyncImage(
                                    uri,
                                    "Screenshot (tap to remove)",
                                    Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                        // The add tile is drawn only while fewer than three screenshots exist.
                        // With two shown the tile appears, and after a third is added it
                        // disappears, which matches the hint text.
                        if (screenshots.size < 3) {
                            val corner = 12.dp
                            val palette = AppTheme.LocalPalette.current as Palette
                            // Keyed on the launcher, so the same click handler survives
                            // recompositions while the launcher instance stays the same.
                            val onAdd = remember(pickScreenshot) { LauncherLambda(pickScreenshot, 0) }
                            Box(
                                modifier = Modifier
                                    .size(64.dp)
                                    .clip(RoundedCornerShape(corner))
                                    .border(1.dp, palette.outline, RoundedCornerShape(corner))
                                    .clickable(onClick = { onAdd() }),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    Icons.Filled.AddPhotoAlternate,
                                    "Add screenshot",
                                    tint = (AppTheme.LocalPalette.current as Palette).muted
                                )
                            }
                        }
                        HintText("Add up to 3 screenshots", fontSize = 12.5.sp)
                    }
                    // Returns after drawing so that skipToGroupEnd runs only on the skip path.
                    return
                }
                composer.skipToGroupEnd()
                return
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Uses the same skip test as the form, inverted into an if/else.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val loadViewModel = extra as LoadViewModel<*>
                    val callState = holder as CallUiState
                    val runner = source as ActionRunner
                    val onSent = items as () -> Unit
                    val palette = callback as Palette
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .padding(bottom = 28.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text("Send a gift", style = MaterialTheme.typography.titleLarge)
                        val selectedGift = state
                        // The gift list body is a remembered composable lambda built from the
                        // palette and the selectedGift state, and it is shown through
                        // LoadingContent driven by the view model.
                        LoadingContent(
                            loadViewModel,
                            rememberComposableLambda(-1024345295, true, ScreenContentLambda(palette, 5, selectedGift))
                        )
                        val peerName = callState.peerName
                        // A blank peer name falls back to a generic label. A name of only spaces
                        // gives "The host earns 25%.", while "Mia" gives "Mia earns 25%.".
                        HintText(
                            "Gifts are paid from your coins. " + (if (peerName.isBlank()) "The host" else peerName) + " earns 25%.",
                            fontSize = 12.5.sp
                        )
                        // With a gift named Rose costing 10 coins, the button reads "Send Rose ·
                        // 10 coins". With no gift chosen, it reads "Choose a gift".
                        val gift = selectedGift.value as Gift?
                        val label = if (gift != null) "Send ${gift.name} · ${gift.coins} coins" else "Choose a gift"
                        // Sending needs both a chosen gift and a non-null call, and while the
                        // runner is busy the button shows its loading state.
                        val canSend = (selectedGift.value as Gift?) != null && callState.call != null
                        val busy = runner.isBusy()
                        // The handler is keyed on runner, callState and onSent only, and it
                        // receives the selectedGift state object itself rather than its current
                        // value.
                        val onSend = remember(runner, callState, onSent) {
                            ActionLambda(runner, onSent, callState, selectedGift, 3)
                        }
                        PrimaryButton(label, onSend, enabled = canSend, loading = busy)
                    }
                }
                return
            }
            2 -> {
                val name = state
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val runner = source as ActionRunner
                val choices = extra as MutableState<*>
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Length is measured after trimming. "  Al  " counts as 2 and is rejected,
                    // while a trimmed length from 3 to 20 passes if at least one choice is picked.
                    val length = (name.value as String).trim().length
                    val canContinue = 3 <= length && length < 21 && !(choices.value as List<*>).isEmpty()
                    val busy = runner.isBusy()
                    val context = items as Context
                    val onDone = callback as () -> Unit
                    val onContinue = remember(runner, context, name, choices, onDone) {
                        // holder here is the pending state, so LoginFlowAction gets runner,
                        // pending, name, choices, onDone and context in that order, even though
                        // pending is not one of the remember keys.
                        LoginFlowAction(runner, holder as MutableState<*>, state, choices, onDone, context)
                    }
                    PrimaryButton("Continue", { onContinue() }, enabled = canContinue, loading = busy)
                }
                return
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val couponResult = extra as MutableState<*>
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The coin packages load through LoadingContent, whose body is a remembered
                    // SupportScreenBlocks lambda given the palette.
                    LoadingContent(
                        source as LoadViewModel<*>,
                        rememberComposableLambda(-1924626552, true, SupportScreenBlocks(7, items as Palette))
                    )
                    SectionTitle("Buy coins")
                    val selectedPackage = state.value as CoinPackage?
                    val selectedId = selectedPackage?.id
                    // Remembered with no keys, so the picker callback is created once and keeps
                    // the first state and couponResult objects it was given.
                    val onPick = remember { StateUpdater(state, couponResult, 1) }
                    // The selected id is null when no package is chosen, and the picker receives
                    // it to mark the current choice.
                    showCoinPackages(selectedId, onPick)
                    val coupon = holder as MutableState<*>
                    val runner = callback as ActionRunner
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Box(Modifier.weight(1f)) {
                            val couponText = coupon.value as String
                            // The coupon result is (accepted, message): the message is an error unless accepted.
                            val result = couponResult.value as Pair<Boolean, String>?
                            val error = result?.let { if (it.first) null else it.second }
                            // For (true, "20% off") the field shows "20% off" as success with no
                            // error, and for (false, "Expired") it shows "Expired" as the error.
                            val accepted = result?.let { if (!it.first) null else it.second }
                            val onCoupon = remember(coupon) { StateUpdater(coupon, couponResult, 2) }
                            InputField(
                                couponText,
                                onCoupon,
                                "Coupon (optional)",
                                placeholder = "e.g. WEEKEND20",
                                success = accepted,
                                error = error
                            )
                        }
                        // The row aligns its children to the bottom, so this 22dp padding lifts
                        // the Apply button while any coupon result is present and drops to 0dp
                        // when the result is null.
                        Box(Modifier.padding(bottom = if ((couponResult.value as Pair<Boolean, String>?) != null) 22.dp else 0.dp)) {
                            // Apply is enabled only when the coupon has at least three characters
                            // and a package is chosen. "WE" keeps it disabled, and so does a valid
                            // code with no package.
                            val canApply = (coupon.value as String).length >= 3 && (state.value as CoinPackage?) != null
                            // Uses the four-argument ActionLambda, given the runner and the
                            // coupon, package and result states, and keyed on runner and coupon.
                            val onApply = remember(runner, coupon) { ActionLambda(runner, coupon, state, couponResult) }
                            SecondaryButton("Apply", onApply, Modifier, enabled = canApply, height = 52.dp)
                        }
                    }
                }
                return
            }
        }
    }
}
