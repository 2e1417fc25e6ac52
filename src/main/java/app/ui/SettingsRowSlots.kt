package app.ui

import androidx.compose.runtime.Composable
import bridge.slotOrNull

/**
 * [SettingsRow] with its leading and trailing slots given as content objects (a composable
 * lambda holder such as app.support.ChatHeaderLambdas' or a decompiled content class such as
 * CardContentComposable), as the support lists' rows (app.support.ItemContent) pass them.
 */
@Composable
fun SettingsRow(title: String, subtitle: String?, leading: Any?, trailing: Any?, onClick: (() -> Unit)?) =
    SettingsRow(title, subtitle, slotOrNull(leading), slotOrNull(trailing), onClick)
