/*
 * Draws several Compose screen fragments from one class that implements Function3, so a single
 * object can stand in for many content lambdas. The constructor stores up to four captured values
 * and an Int `kind`; `invoke` switches on `kind` and casts `arg1` to `arg4` back to the types that
 * branch expects. Each branch follows the same shape: it reads the composer from `p2` and the
 * changed flags from `p3`, and either runs only `composer.O()` or builds its content. Click
 * lambdas are stored in the composer and reused until their inputs change. Kind 9 is handed to
 * `profileSetupContent`, and every kind outside 0 to 9 falls to the invoice branch.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.ui.Modifier as FillElement
import bridge.LayoutWeightElement
import app.call.ui.CallAction
import app.call.ui.CallReportAction
import app.call.ui.ProfileFieldSupplier
import app.call.ui.ProfileScreenContent
import app.core.SessionManager
import app.navigation.InvoiceRequest
import app.navigation.SelectorLambda
import app.support.BoundAction
import app.support.CallbackAction
import app.support.ChatHeaderLambdas
import app.support.LauncherAction
import app.support.ListRowLambdas
import app.support.ProfileFormLambda
import app.support.StateLambda
import app.support.StateUpdater
import com.valvofen.core.api.AppConfig
import com.valvofen.core.api.Call
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.UserProfile
import R.f
import R.h
import R.j
import R.k
import R.l
import R.m
import R.o
import R.s
import k0.a
import k0.b

/**
 * Bodies of the Compose lambdas shared by several screens; [kind] picks the one that [invoke] runs
 * and [arg1] to [arg4] hold the values it captured.
 */
class ScreenContent(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds a kind 3 instance (FAQ, policies and support) and stores the arguments in a different
     * order from the parameter list: `onOpenPolicy` goes to `arg2` and `onContactSupport` to
     * `arg3`. Branch 3 of `invoke` reads them in this order, so the two must change together.
     */
    constructor(
        viewModel: StateViewModel,
        onContactSupport: Function0<*>,
        faqState: R.Y_2<*>,
        onOpenPolicy: Function1<*, *>
    ) : this(viewModel, onOpenPolicy, onContactSupport, faqState, 3)

    /**
     * Builds a kind 2 instance (two menu items for a conversation). `conversation` is stored in
     * `arg1` even though it is the second parameter, and `onFirstItem` moves to `arg2`. Branch 2
     * reads them from those slots.
     */
    constructor(
        onFirstItem: Function1<*, *>,
        conversation: Conversation,
        onSecondItem: Function2<*, *, *>,
        menuState: R.Y_2<*>
    ) : this(conversation, onFirstItem, onSecondItem, menuState, 2)

    /**
     * Builds a kind 0 instance (chip list). `onToggle` is stored in `arg3` and `selected` in
     * `arg4`, the reverse of their parameter order, and branch 0 relies on that mapping.
     */
    constructor(
        options: List<*>,
        labelOf: Function1<*, *>,
        selected: Set<*>,
        onToggle: Function1<*, *>
    ) : this(options, labelOf, onToggle, selected, 0)

    /**
     * Composes the profile setup step for kind 9. It reads `arg1` as the name state, `arg2` as the
     * selected languages state, `arg3` as the photo picker launcher and `arg4` as the photo URI
     * state. The output is a step indicator, a heading, then a row holding the photo box and the
     * photo button, then the name field and the language selector. `scopeArg` is not read. The
     * method always returns Unit.
     */
    private fun profileSetupContent(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as R.p_2
        val changed = (changedArg as Number).toInt()
        val languagesState = arg2 as R.Y_2<Any?>
        val nameState = arg1 as R.Y_2<Any?>
        // Decides whether to skip the content. Only bits 0x01 and 0x10 of `changed` are tested.
        // For example, 0x10 masks to 16, so the body is skipped when `composer.B()` is also true,
        // and only `composer.O()` runs. A value of 0x11 masks to 17, so the content is drawn.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            Components.StepIndicator(2, 54, composer)
            O.C2_2.b(
                "Set up your profile", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.k(O.I2_2.a) as O.H2_2).e, composer, 6, 0, 65534
            )
            val centerVertically = d0.b_2.v
            val spacing = y.i_2.g(16f)
            val launcher = arg3 as e.f_2
            val photoState = arg4 as R.Y_2<Any?>
            // The row's measure policy, composition locals and modifier are all computed before
            // `composer.X()`. They are applied after the node branch in a fixed order: measure
            // policy, locals, hash, modifier. The box at 115 and the layouts in branches 3, 6 and
            // 8 repeat this sequence.
            val rowPolicy = y.Y_2.b(spacing, centerVertically, composer, 54)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val root = d0.n_2.l
            val rowModifier = d0.a_2.c(composer, root)
            val nodeFactory = B0.j.b
            // `composer.O` picks between passing `nodeFactory` to `composer.l` and calling
            // `composer.g0()`. Either way, the `R.d_2.T` setters below then run on the current
            // node.
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = B0.j.f
            R.d_2.T(composer, setMeasurePolicy, rowPolicy)
            val setLocals = B0.j.e
            R.d_2.T(composer, setLocals, rowLocals)
            val setHash = B0.j.g
            // `U1.d_2.q` runs only when `composer.O` is true or the value from `composer.K()`
            // differs from the `rowHash` captured at 89. Otherwise the stored hash is left as it
            // is.
            if (composer.O || composer.K() != rowHash) {
                U1.d_2.q(rowHash, composer, rowHash, setHash)
            }
            val setModifier = B0.j.d
            R.d_2.T(composer, setModifier, rowModifier)
            // The same 76f is used to size the box modifier, the loaded photo and the fallback
            // avatar, so all three match. Change all of them through this one value.
            val avatarSize = 76f
            val photoModifier = com.google.crypto.tink.shaded.protobuf.p0_2.h(
                androidx.compose.foundation.layout.c_2.i(root, avatarSize),
                F.e_2.a
            )
            val boxPolicy = y.n_2.e(d0.b_2.l, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = d0.a_2.c(composer, photoModifier)
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            R.d_2.T(composer, setMeasurePolicy, boxPolicy)
            R.d_2.T(composer, setLocals, boxLocals)
            if (composer.O || composer.K() != boxHash) {
                U1.d_2.q(boxHash, composer, boxHash, setHash)
            }
            R.d_2.T(composer, setModifier, boxModifier)
            // `photoState.value` is read here, again at 133 and again at 146. The branch taken and
            // the button label both follow the value seen during this composition.
            if ((photoState.value as Uri?) != null) {
                // Each branch opens its own group with a distinct key, and each is closed by
                // `composer.p(false)` before `composer.p(true)` at 145 closes the box.
                composer.T(1653254200)
                k3.u_2.b(
                    photoState.value as Uri?, "Profile photo",
                    androidx.compose.foundation.layout.c_2.i(root, avatarSize), composer,
                    1573296, 4024
                )
                composer.p(false)
            } else {
                composer.T(1577356211)
                val name = nameState.value as String
                // A blank name falls back to the label "You". For example, "   " shows "You",
                // while "Asha" is passed through unchanged.
                Components.Avatar(null, if (name.isBlank()) "You" else name, avatarSize, null, composer, 390, 8)
                composer.p(false)
            }
            composer.p(true)
            // The button text follows the photo state: with a null URI it reads "Add photo", and
            // once a URI is set it reads "Change photo".
            val photoLabel = if ((photoState.value as Uri?) == null) "Add photo" else "Change photo"
            var cameraIcon = G6.l_2.q
            // Builds the filled camera icon once and caches it.
            if (cameraIcon == null) {
                // The builder receives two paths filled with the same color `k0.u_2.b`. `lensPath`
                // is a list of commands added first, and `bodyPath` is a path object whose command
                // list `bodyPath.l` is added at 182. `builder.b()` then produces the icon that is
                // stored in `G6.l_2.q`.
                val builder = q0.d_2("Filled.PhotoCamera", false)
                val defaultFillType = q0.A_2.a
                val color = k0.u_2.b
                val lensFill = k0.T_2(color)
                val lensPath = ArrayList<Any>(32)
                lensPath.add(q0.l_2(12.0f, 12.0f))
                lensPath.add(q0.r_2(3))
                lensPath.add(q0.n_2(6.4f))
                lensPath.add(q0.n_2(-6.4f))
                q0.d_2.a(builder, lensPath, lensFill)
                val bodyFill = k0.T_2(color)
                val bodyPath = R.j0_2(1)
                bodyPath.m(9.0f, 2.0f)
                bodyPath.k(7.17f, 4.0f)
                bodyPath.k(4.0f, 4.0f)
                bodyPath.h(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                bodyPath.s(12.0f)
                bodyPath.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                bodyPath.j(16.0f)
                bodyPath.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                bodyPath.k(22.0f, 6.0f)
                bodyPath.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                bodyPath.j(-3.17f)
                bodyPath.k(15.0f, 2.0f)
                bodyPath.k(9.0f, 2.0f)
                bodyPath.f()
                bodyPath.m(12.0f, 17.0f)
                bodyPath.h(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                bodyPath.o(2.24f, -5.0f, 5.0f, -5.0f)
                bodyPath.o(5.0f, 2.24f, 5.0f, 5.0f)
                bodyPath.o(-2.24f, 5.0f, -5.0f, 5.0f)
                bodyPath.f()
                q0.d_2.a(builder, bodyPath.l, bodyFill)
                cameraIcon = builder.b()
                G6.l_2.q = cameraIcon
            }
            val buttonHeight = 44f
            composer.T(1679931909)
            // The pick-photo lambda is rebuilt only when `composer.h(launcher)` reports a change
            // or the slot still holds `R.l_2.a`. Otherwise the `LauncherAction` stored earlier is
            // reused.
            val launcherChanged = composer.h(launcher)
            var pickPhoto = composer.K()
            val empty = R.l_2.a
            if (launcherChanged || pickPhoto == empty) {
                pickPhoto = LauncherAction(launcher, 2)
                composer.d0(pickPhoto)
            }
            val onPickPhoto = pickPhoto as Function0<*>
            composer.p(false)
            Components.SecondaryButton(
                photoLabel, onPickPhoto, null, false, false, cameraIcon, buttonHeight, composer,
                1572864, 28
            )
            // This `composer.p(true)` closes the row opened at 94. The name field and language
            // selector below are siblings of the row, not children of it.
            composer.p(true)
            val name = nameState.value as String
            composer.T(-257468873)
            // The name updater `StateUpdater(26, nameState)` is keyed only on `nameState`. The
            // current text is read at 202 on every pass and does not cause the lambda to be
            // rebuilt.
            val nameChanged = composer.f(nameState)
            var updateName = composer.K()
            if (nameChanged || updateName == empty) {
                updateName = StateUpdater(26, nameState)
                composer.d0(updateName)
            }
            val onNameChange = updateName as Function1<*, *>
            composer.p(false)
            Components.InputField(
                name, onNameChange, "Display name", null, "e.g. Ravi K",
                "3\u201320 characters. Don't use your full real name.", null, 0, null, false, 0, 20, false, null,
                composer, 221568, 384, 28616
            )
            O.C2_2.b(
                "Languages you speak", null, 0L, android.support.v4.media.session.b_2.K(13), P0.t_2.q, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 199686, 0, 131030
            )
            val languageOptions = Languages.options
            // The stored list is turned into a set before it is passed to the selector, so
            // duplicates collapse. For example, ["a", "a", "b"] gives two selected entries.
            val selectedLanguages = (languagesState.value as List<*>).toSet()
            composer.T(-257460381)
            val languagesChanged = composer.f(languagesState)
            var toggleLanguage = composer.K()
            if (languagesChanged || toggleLanguage == empty) {
                toggleLanguage = StateUpdater(27, languagesState)
                composer.d0(toggleLanguage)
            }
            val onToggleLanguage = toggleLanguage as Function1<*, *>
            composer.p(false)
            composer.T(-257458242)
            // The label lambda has no inputs. It is built once, when the slot holds `R.l_2.a`, and
            // the same `SelectorLambda(27)` is reused on every later pass.
            var labelLambda = composer.K()
            if (labelLambda == empty) {
                labelLambda = SelectorLambda(27)
                composer.d0(labelLambda)
            }
            val labelOf = labelLambda as Function1<*, *>
            composer.p(false)
            Components.TagSelector(
                languageOptions, selectedLanguages, onToggleLanguage, null, labelOf, composer, 24576, 8
            )
        }
        return Unit
    }

    /**
     * Dispatches on `kind` and always returns Unit. `p2` must be the composer and `p3` a Number
     * holding the changed flags. `p1` is read only by kind 1, as the layout scope, and kind 5, as
     * the `UserProfile`; the other kinds ignore it. A wrong type in any argument slot fails with
     * ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Draws one selectable chip per option, in list order. A chip is marked selected when
            // the option is in the `selected` set.
            0 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val options = arg1 as List<*>
                    val labelOf = arg2 as Function1<String, *>
                    val selected = arg4 as Set<*>
                    val onToggle = arg3 as Function1<*, *>
                    // Each element of `options` and each result of `labelOf` is cast to String. A
                    // non-String entry or label throws ClassCastException in the middle of the
                    // loop.
                    for (option in options as Iterable<String>) {
                        val label = labelOf.invoke(option) as String
                        val isSelected = selected.contains(option)
                        composer.T(-616702197)
                        // Each chip has its own group and its own `KeyedAction(1, option,
                        // onToggle)`. The action is rebuilt when either the callback or the option
                        // changes, so a click always reports the option it was built for.
                        val invalid = composer.f(onToggle) or composer.f(option)
                        var toggle = composer.K()
                        if (invalid || toggle == R.l_2.a) {
                            toggle = KeyedAction(1, option, onToggle)
                            composer.d0(toggle)
                        }
                        val onClick = toggle as Function0<*>
                        composer.p(false)
                        Components.SelectableChip(label, isSelected, null, onClick, composer, 0, 4)
                    }
                }
                return Unit
            }
            // Draws a button label inside the caller's scope `p1`. Here the changed flags also
            // carry bits for the scope argument.
            1 -> {
                val scope = p1 as y.a0_2
                val composer = p2 as R.p_2
                var changed = (p3 as Number).toInt()
                // When neither bit 0x2 nor bit 0x4 is set, the scope is compared and 4 (changed)
                // or 2 (same) is added. For example, 0x10 with an unchanged scope becomes 0x12.
                // That masks with 0x13 to 18, so the body can be skipped.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val text = arg1 as String
                    val icon = arg2 as q0.e_2
                    // A null `arg3` color falls back to `buttonContent` from the `AppColors` in
                    // `arg4`. `arg4` is cast only in that case.
                    val color = arg3 as k0.u_2?
                    Components.ButtonLabel(
                        scope, text, icon, false,
                        if (color != null) color.a else (arg4 as AppColors).buttonContent,
                        composer, (changed and 0xe) or 0xc00
                    )
                }
                return Unit
            }
            // Draws two menu items for one conversation, first `ChatHeaderLambdas.firstItemText`
            // and then `secondItemText`. Each click runs a `BoundAction` built from the item's
            // callback, the conversation and the menu state, tagged 0 or 1 so the two actions stay
            // distinct.
            2 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                val onSecondItem = arg3 as Function2<*, *, *>
                val menuState = arg4 as R.Y_2<Any?>
                val onFirstItem = arg2 as Function1<*, *>
                val conversation = arg1 as Conversation
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val firstText = ChatHeaderLambdas.firstItemText
                    composer.T(-52719773)
                    // Each action is rebuilt when its callback or the conversation changes.
                    // `menuState` is captured but not part of this check.
                    val firstInvalid = composer.f(onFirstItem) or composer.f(conversation)
                    var firstAction = composer.K()
                    val empty = R.l_2.a
                    if (firstInvalid || firstAction == empty) {
                        firstAction = BoundAction(onFirstItem, conversation, menuState, 0)
                        composer.d0(firstAction)
                    }
                    val onFirstClick = firstAction as Function0<*>
                    composer.p(false)
                    O.o_2.b(firstText, onFirstClick, null, false, null, null, composer, 6)
                    val secondText = ChatHeaderLambdas.secondItemText
                    composer.T(-52715566)
                    val secondInvalid = composer.f(onSecondItem) or composer.f(conversation)
                    var secondAction = composer.K()
                    if (secondInvalid || secondAction == empty) {
                        secondAction = BoundAction(onSecondItem, conversation, menuState, 1)
                        composer.d0(secondAction)
                    }
                    val onSecondClick = secondAction as Function0<*>
                    composer.p(false)
                    O.o_2.b(secondText, onSecondClick, null, false, null, null, composer, 6)
                }
                return Unit
            }
            // Composes the help content in this order: "Popular questions" with the FAQ section,
            // "Policies" with six rows, an optional "Grievance Officer" card, and a final "Contact
            // support" button. Unlike the other branches, the condition here is inverted, and
            // `composer.O()` is the else branch at 402.
            3 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.B()) {
                    Components.SectionHeader("Popular questions", null, null, composer, 6, 6)
                    val viewModel = arg1 as StateViewModel
                    val faqState = arg4 as R.Y_2<Any?>
                    // The FAQ block is delegated to `StateContent.Show`. The content lambda
                    // `StateLambda(faqState, 1)` is wrapped through `Z.f_2.b` under a fixed key.
                    StateContent.Show(viewModel, Z.f_2.b(-1380119768, StateLambda(faqState, 1), composer), composer, 48)
                    Components.SectionHeader("Policies", null, null, composer, 6, 6)
                    val onOpenPolicy = arg2 as Function1<*, *>
                    val columnPolicy = y.q_2.a(y.i_2.c, d0.b_2.x, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = d0.a_2.c(composer, d0.n_2.l)
                    val nodeFactory = B0.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    R.d_2.T(composer, B0.j.f, columnPolicy)
                    R.d_2.T(composer, B0.j.e, columnLocals)
                    val setHash = B0.j.g
                    if (composer.O || composer.K() != columnHash) {
                        U1.d_2.q(columnHash, composer, columnHash, setHash)
                    }
                    R.d_2.T(composer, B0.j.d, columnModifier)
                    composer.T(213923119)
                    // The policy rows always appear in this fixed order. Each pair holds the slug
                    // passed to `onOpenPolicy` and the title shown on the row. Adding a pair here
                    // adds a row with its own click action.
                    val policies = buildList {
                        add(Pair("terms", "Terms of Use"))
                        add(Pair("privacy", "Privacy Policy"))
                        add(Pair("guidelines", "Community Guidelines"))
                        add(Pair("refund-policy", "Refund Policy"))
                        add(Pair("grievance", "Grievance Redressal"))
                        add(Pair("child-safety", "Child Safety Standards"))
                    }
                    for (policy in policies) {
                        val slug = policy.first
                        val title = policy.second
                        val rowIcon = ListRowLambdas.rowIcon
                        composer.T(-1493860491)
                        // Each row's `KeyedAction(2, slug, onOpenPolicy)` is rebuilt when the
                        // callback or the slug changes, so every row opens its own slug.
                        val invalid = composer.f(onOpenPolicy) or composer.f(slug)
                        var open = composer.K()
                        if (invalid || open == R.l_2.a) {
                            open = KeyedAction(2, slug, onOpenPolicy)
                            composer.d0(open)
                        }
                        val onClick = open as Function0<*>
                        composer.p(false)
                        Components.ListRow(title, null, rowIcon, null, onClick, false, false, composer, 384, 106)
                    }
                    // The `composer.p(false)` closes the group opened at 362 around the loop, and
                    // the `composer.p(true)` that follows closes the column opened at 349.
                    composer.p(false)
                    composer.p(true)
                    // The config is read from `SessionManager.appConfig.state.value` at
                    // composition time. While it is null, the grievance header and card are left
                    // out and the support button follows the policy list directly.
                    val config = SessionManager.appConfig.state.value as AppConfig?
                    composer.T(1335380482)
                    if (config != null) {
                        Components.SectionHeader("Grievance Officer", null, null, composer, 6, 6)
                        Components.InfoCard(
                            null, null, null, null, 0.0f,
                            Z.f_2.b(-949807485, ConfigCardContent(3, config), composer), composer, 196608, 31
                        )
                    }
                    composer.p(false)
                    Components.SecondaryButton(
                        "Contact support", arg3 as Function0<*>, null, false, false, null, 0.0f, composer, 6, 124
                    )
                } else {
                    composer.O()
                }
                return Unit
            }
            // Draws a confirm button and a "Keep my account" button. The confirm button shows a
            // busy state from `runner.isBusy()`. "Keep my account" calls the `arg4` lambda
            // directly, without a stored wrapper.
            4 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                val dialogState = arg3 as R.Y_2<Any?>
                val context = arg2 as Context
                val runner = arg1 as ActionRunner
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val busy = runner.isBusy()
                    composer.T(1154460114)
                    // The confirm action `BoundAction(runner, context, dialogState, 4)` is rebuilt
                    // when any of its three inputs changes. `runner` and `context` go through
                    // `composer.h`, while `dialogState` goes through `composer.f`.
                    val invalid = composer.h(runner) or composer.h(context) or composer.f(dialogState)
                    var confirm = composer.K()
                    if (invalid || confirm == R.l_2.a) {
                        confirm = BoundAction(runner, context, dialogState, 4)
                        composer.d0(confirm)
                    }
                    val onConfirm = confirm as Function0<*>
                    composer.p(false)
                    Components.LoadingButton(onConfirm, null, false, busy, 0.0f, composer, 6)
                    Components.OutlineButton(
                        "Keep my account", arg4 as Function0<*>, androidx.compose.foundation.layout.c_2.a, false, null,
                        null, composer, 390, 56
                    )
                }
                return Unit
            }
            // Builds the edit-profile screen for the `UserProfile` in `p1`. It creates two field
            // states, a photo state and a picker launcher, then passes them to `Components.Screen`
            // through two content lambdas that share the same state objects.
            5 -> {
                val profile = p1 as UserProfile
                val composer = p2 as R.p_2
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    // When the profile bits are still unset, bit 0x8 picks how the profile is
                    // compared: `composer.f` when 0x8 is clear, `composer.h` when it is set. The
                    // result adds 4 for changed or 2 for unchanged.
                    changed = changed or
                        (if (if ((changed and 8) == 0) composer.f(profile) else composer.h(profile)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val noInputs = arrayOf<Any>()
                    composer.T(1730636704)
                    val profileBits = changed and 0xe
                    // A value of 4 in bits 0x2 to 0x8 marks the profile as changed. For example,
                    // 0x14 gives `profileBits` 4, so a fresh `ProfileFieldSupplier(profile, 0)` is
                    // stored. The same test is repeated at 459 for field 1.
                    val firstInvalid = profileBits == 4 || ((changed and 8) != 0 && composer.h(profile))
                    var firstInit = composer.K()
                    val empty = R.l_2.a
                    if (firstInvalid || firstInit == empty) {
                        firstInit = ProfileFieldSupplier(profile, 0)
                        composer.d0(firstInit)
                    }
                    val firstFactory = firstInit as Function0<*>
                    composer.p(false)
                    // Each field state comes from `a0.b_2.F` with an empty input array and the
                    // supplier as its initial-value factory. The two suppliers differ only in
                    // their index, 0 or 1.
                    val firstFieldState = a0.b_2.F(noInputs, null, firstFactory, composer, 0, 6) as R.Y_2<Any?>
                    val moreNoInputs = arrayOf<Any>()
                    composer.T(1730639006)
                    val secondInvalid = profileBits == 4 || ((changed and 8) != 0 && composer.h(profile))
                    var secondInit = composer.K()
                    if (secondInvalid || secondInit == empty) {
                        secondInit = ProfileFieldSupplier(profile, 1)
                        composer.d0(secondInit)
                    }
                    val secondFactory = secondInit as Function0<*>
                    composer.p(false)
                    val secondFieldState = a0.b_2.F(moreNoInputs, null, secondFactory, composer, 0, 6) as R.Y_2<Any?>
                    composer.T(1730640710)
                    // The photo state is created once, starting at null. Picker results reach it
                    // through `StateUpdater(8, photoState)`, which is also stored only once.
                    var photo = composer.K()
                    if (photo == empty) {
                        photo = R.d_2.L(null, R.S_2.q)
                        composer.d0(photo)
                    }
                    val photoState = photo as R.Y_2<Any?>
                    composer.p(false)
                    val pickContract = H1.y_2(1)
                    composer.T(1730645110)
                    var picked = composer.K()
                    if (picked == empty) {
                        picked = StateUpdater(8, photoState)
                        composer.d0(picked)
                    }
                    val onPicked = picked as Function1<*, *>
                    composer.p(false)
                    val launcher = a1.e_2.u(pickContract, onPicked, composer, 48)
                    val onBack = arg1 as Function0<*>
                    val runner = arg2 as ActionRunner
                    val context = arg3 as Context
                    val viewModel = arg4 as StateViewModel
                    // The first lambda (`ProfileScreenContent`) receives the runner, view model,
                    // both field states, the photo state, `onBack` and the context. The second
                    // (`ProfileFormLambda`, tag 2) receives the field states, the profile, the
                    // launcher and the photo state. An edit made in the form is therefore visible
                    // to the first lambda through the shared states.
                    Components.Screen(
                        "Edit profile", onBack, null, false, null, 0.0f,
                        Z.f_2.b(
                            1273731556,
                            ProfileScreenContent(
                                runner, viewModel, firstFieldState, secondFieldState, photoState, onBack, context
                            ),
                            composer
                        ),
                        Z.f_2.b(
                            -2072746011,
                            ProfileFormLambda(firstFieldState, profile, secondFieldState, launcher, photoState, 2),
                            composer
                        ),
                        composer, 113246214, 124
                    )
                }
                return Unit
            }
            // Draws actions for a finished call. Nothing is drawn unless the view model's state is
            // `Loaded` with a non-null `Call`. When it is, a row shows "Call again" and "Report",
            // each in an equally weighted box, and a "Dispute a charge" button may follow below.
            6 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                val onDispute = arg2 as Function1<*, *>
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val state = (arg1 as StateViewModel).state()
                    val loaded = if (state is Loaded) state else null
                    val call = if (loaded != null) loaded.data as Call? else null
                    if (call != null) {
                        val spacing = y.i_2.g(10f)
                        val onCallAgain = arg3 as Function1<*, *>
                        val onReport = arg4 as Function3<*, *, *, *>
                        val rowPolicy = y.Y_2.b(spacing, d0.b_2.u, composer, 6)
                        val rowHash = composer.P
                        val rowLocals = composer.m()
                        val rowModifier = d0.a_2.c(composer, d0.n_2.l)
                        val nodeFactory = B0.j.b
                        composer.X()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.g0()
                        }
                        val setMeasurePolicy = B0.j.f
                        R.d_2.T(composer, setMeasurePolicy, rowPolicy)
                        val setLocals = B0.j.e
                        R.d_2.T(composer, setLocals, rowLocals)
                        val setHash = B0.j.g
                        if (composer.O || composer.K() != rowHash) {
                            U1.d_2.q(rowHash, composer, rowHash, setHash)
                        }
                        val setModifier = B0.j.d
                        R.d_2.T(composer, setModifier, rowModifier)
                        // With the constant 1.0 this condition is false, so the exception is not
                        // thrown. Both boxes in the row get the same weight, 1.0.
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        val firstWeight = LayoutWeightElement(1.0f, true)
                        val topStart = d0.b_2.l
                        val firstBoxPolicy = y.n_2.e(topStart, false)
                        val firstBoxHash = composer.P
                        val firstBoxLocals = composer.m()
                        val firstBoxModifier = d0.a_2.c(composer, firstWeight)
                        composer.X()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.g0()
                        }
                        R.d_2.T(composer, setMeasurePolicy, firstBoxPolicy)
                        R.d_2.T(composer, setLocals, firstBoxLocals)
                        if (composer.O || composer.K() != firstBoxHash) {
                            U1.d_2.q(firstBoxHash, composer, firstBoxHash, setHash)
                        }
                        R.d_2.T(composer, setModifier, firstBoxModifier)
                        composer.T(-751012520)
                        // The call-again action is keyed on the callback and the call. It wraps
                        // both in `CallAction` with tag 0, while the dispute action at 618 uses
                        // tag 1.
                        val callAgainInvalid = composer.f(onCallAgain) or composer.h(call)
                        var callAgain = composer.K()
                        val empty = R.l_2.a
                        if (callAgainInvalid || callAgain == empty) {
                            callAgain = CallAction(onCallAgain, call, 0)
                            composer.d0(callAgain)
                        }
                        val onCallAgainClick = callAgain as Function0<*>
                        composer.p(false)
                        // The icon depends on an exact match with "VIDEO". Any other `callType`,
                        // including a different case such as "video", gets the `G6.d_2.A()` icon.
                        Components.PrimaryButton(
                            "Call again", onCallAgainClick, null, false, false,
                            if (call.callType == "VIDEO") android.support.v4.media.session.b_2.O() else G6.d_2.A(),
                            0.0f, composer, 6, 92
                        )
                        // This `composer.p(true)` closes the first box. The one at 611 closes the
                        // second box, and the one at 612 closes the row opened at 528.
                        composer.p(true)
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        val secondWeight = LayoutWeightElement(1.0f, true)
                        val secondBoxPolicy = y.n_2.e(topStart, false)
                        val secondBoxHash = composer.P
                        val secondBoxLocals = composer.m()
                        val secondBoxModifier = d0.a_2.c(composer, secondWeight)
                        composer.X()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.g0()
                        }
                        R.d_2.T(composer, setMeasurePolicy, secondBoxPolicy)
                        R.d_2.T(composer, setLocals, secondBoxLocals)
                        if (composer.O || composer.K() != secondBoxHash) {
                            U1.d_2.q(secondBoxHash, composer, secondBoxHash, setHash)
                        }
                        R.d_2.T(composer, setModifier, secondBoxModifier)
                        composer.T(-751006924)
                        val reportInvalid = composer.f(onReport) or composer.h(call)
                        var report = composer.K()
                        if (reportInvalid || report == empty) {
                            report = CallReportAction(onReport, call, 0)
                            composer.d0(report)
                        }
                        val onReportClick = report as Function0<*>
                        composer.p(false)
                        Components.SecondaryButton("Report", onReportClick, null, false, false, G6.l_2.C(), 0.0f, composer, 6, 92)
                        composer.p(true)
                        composer.p(true)
                        // A null `coinsSpent` counts as 0. For example, null or 0 hides the
                        // dispute button, while 5 shows it.
                        if ((call.coinsSpent ?: 0L) > 0L) {
                            composer.T(-1663532744)
                            val disputeInvalid = composer.f(onDispute) or composer.h(call)
                            var dispute = composer.K()
                            if (disputeInvalid || dispute == empty) {
                                dispute = CallAction(onDispute, call, 1)
                                composer.d0(dispute)
                            }
                            val onDisputeClick = dispute as Function0<*>
                            composer.p(false)
                            Components.OutlineButton(
                                "Dispute a charge", onDisputeClick, androidx.compose.foundation.layout.c_2.a, false, null,
                                null, composer, 390, 56
                            )
                        }
                    }
                }
                return Unit
            }
            // Shows the view model's state through `StateContent.Show`. The content is
            // `ScreenSection(firstState, secondState, counterState, 5)` wrapped under a fixed key,
            // so that section shares the three states held here.
            7 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val viewModel = arg1 as StateViewModel
                    val firstState = arg2 as R.Y_2<Any?>
                    val secondState = arg3 as R.Y_2<Any?>
                    val counterState = arg4 as R.c0_2
                    StateContent.Show(
                        viewModel,
                        Z.f_2.b(-563598980, ScreenSection(firstState, secondState, counterState, 5), composer),
                        composer, 56
                    )
                }
                return Unit
            }
            // Draws a permission row: an icon badge, a weighted column with the title `info.first`
            // and the body `info.second`, and an optional "Allowed" mark. Both parts of `info` are
            // cast to String.
            8 -> {
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val centerVertically = d0.b_2.v
                    val spacing = y.i_2.g(14f)
                    val icon = arg1 as q0.e_2
                    val permission = arg2 as String?
                    val info = arg3 as Pair<*, *>
                    val context = arg4 as Context
                    val rowPolicy = y.Y_2.b(spacing, centerVertically, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = d0.a_2.c(composer, d0.n_2.l)
                    val nodeFactory = B0.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = B0.j.f
                    R.d_2.T(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = B0.j.e
                    R.d_2.T(composer, setLocals, rowLocals)
                    val setHash = B0.j.g
                    if (composer.O || composer.K() != rowHash) {
                        U1.d_2.q(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = B0.j.d
                    R.d_2.T(composer, setModifier, rowModifier)
                    Components.IconBadge(icon, null, 0.0f, composer, 0, 6)
                    // The weight is the constant 1.0, so this check passes and the column takes
                    // weight 1.0 next to the badge.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(1.0f, true)
                    val columnPolicy = y.q_2.a(y.i_2.c, d0.b_2.x, composer, 0)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = d0.a_2.c(composer, weight)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    R.d_2.T(composer, setMeasurePolicy, columnPolicy)
                    R.d_2.T(composer, setLocals, columnLocals)
                    if (composer.O || composer.K() != columnHash) {
                        U1.d_2.q(columnHash, composer, columnHash, setHash)
                    }
                    R.d_2.T(composer, setModifier, columnModifier)
                    O.C2_2.b(
                        info.first as String, null, 0L, 0L, P0.t_2.r, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196608, 0, 131038
                    )
                    Components.BodyText(info.second as String, null, 0L, null, 0, composer, 0, 30)
                    // This `composer.p(true)` closes the column, so the "Allowed" mark is placed
                    // in the row after the text, not under it.
                    composer.p(true)
                    composer.T(-989082250)
                    // Shown when no permission is needed or it has already been granted.
                    if (permission == null || e1.b_2.a(context, permission) == 0) {
                        val checkIcon = android.support.v4.media.session.b_2.B()
                        composer.T(1214948864)
                        // The colors are read from `AppTheme.LocalColors` inside their own group,
                        // and the mark uses `colors.positive` for its tint.
                        val colors = composer.k(AppTheme.LocalColors) as AppColors
                        composer.p(false)
                        O.W_2.b(checkIcon, "Allowed", null, colors.positive, composer, 48, 4)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
            // Kind 9 is moved into its own method because it is the longest branch. The method
            // reads its four captured values in a different order from the other kinds; see its
            // comment.
            9 -> return profileSetupContent(p1, p2, p3)
            else -> {
                // Handles every kind other than 0 to 9. It draws "Back to calling", which wraps
                // `onBack` in `CallbackAction(onBack, 1)`, then a full-width "Download invoice"
                // outline button.
                val composer = p2 as R.p_2
                val changed = (p3 as Number).toInt()
                val invoiceRequest = arg4 as InvoiceRequest
                val context = arg3 as Context
                val runner = arg2 as ActionRunner
                val onBack = arg1 as Function0<*>
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    composer.T(-1413494762)
                    val backChanged = composer.f(onBack)
                    var back = composer.K()
                    val empty = R.l_2.a
                    if (backChanged || back == empty) {
                        back = CallbackAction(onBack, 1)
                        composer.d0(back)
                    }
                    val onBackClick = back as Function0<*>
                    composer.p(false)
                    Components.PrimaryButton("Back to calling", onBackClick, null, false, false, null, 0.0f, composer, 6, 124)
                    val downloadIcon = Y5.a_2.y()
                    val fillWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    composer.T(-1413492312)
                    // The download action `BoundAction(runner, context, invoiceRequest, 13)` is
                    // rebuilt when the runner, context or invoice request changes. All three are
                    // compared with `composer.h`.
                    val invalid = composer.h(runner) or composer.h(context) or composer.h(invoiceRequest)
                    var download = composer.K()
                    if (invalid || download == empty) {
                        download = BoundAction(runner, context, invoiceRequest, 13)
                        composer.d0(download)
                    }
                    val onDownload = download as Function0<*>
                    composer.p(false)
                    Components.OutlineButton(
                        "Download invoice", onDownload, fillWidth, false, downloadIcon, null, composer, 390, 40
                    )
                }
                return Unit
            }
        }
    }
}
