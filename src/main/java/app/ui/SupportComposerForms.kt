/*
 * The shared components in the form the support content classes (app.support.PrivacySettingsContent,
 * DeleteAccountContent) call them as top-level names: the composer by hand, then the changed flags
 * and the `$default` mask. Each hands on to the [Components] form of the same component.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import bridge.compose
import bridge.slotOrNull

/** [BodyText] with its composer: font size packed, alignment by its value, as [Components.BodyText]. */
fun BodyText(text: String, modifier: Modifier?, fontSize: Long, color: Color?, textAlign: Int, composer: Composer, changed: Int, mask: Int) =
    Components.BodyText(text, modifier, fontSize, color, textAlign, composer, changed, mask)

/** [PrimaryButton] with its composer and the height in dp, as [Components.PrimaryButton]. */
fun PrimaryButton(
    text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, icon: ImageVector?,
    height: Float, composer: Composer, changed: Int, mask: Int,
) = Components.PrimaryButton(text, onClick, modifier, enabled, loading, icon, height, composer, changed, mask)

/**
 * [SettingsRow] with its composer; the slots are content objects (composable lambda holders such
 * as app.support.ChatFooterLambdas'). The seventh flag has no counterpart in the shared row; every
 * caller leaves it at its default (mask bit 6).
 */
fun SettingsRow(
    title: String, subtitle: String?, leading: Any?, trailing: Any?, onClick: Function0<*>?, danger: Boolean,
    @Suppress("UNUSED_PARAMETER") flag: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
) = compose(composer) {
    SettingsRow(
        title, if (mask and 2 != 0) null else subtitle, slotOrNull(leading), slotOrNull(trailing),
        onClick?.let { { it.invoke() } }, if (mask and 32 != 0) false else danger,
    )
}

/**
 * [ViewModelContent] with its composer, [content] a composable lambda object taking the loaded
 * value (as [PagerScreens.ViewModelContent]); with no view model nothing shows.
 */
fun ViewModelContent(viewModel: LoadViewModel<*>?, content: Any, composer: Composer, changed: Int) {
    if (viewModel != null) StateContent.Show(viewModel, content, composer, changed)
}
