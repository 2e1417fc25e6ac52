package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import bridge.slotOrNull

/**
 * [SettingsRow] with its leading and trailing slots given as content objects (a composable
 * lambda holder such as app.support.ChatHeaderLambdas' or a decompiled content class such as
 * CardContentComposable), as the support lists' rows (app.support.ItemContent) pass them.
 */
@Composable
fun SettingsRow(title: String, subtitle: String?, leading: Any?, trailing: Any?, onClick: (() -> Unit)?) =
    SettingsRow(title, subtitle, slotOrNull(leading?.let(::restartable)), slotOrNull(trailing?.let(::restartable)), onClick)

/**
 * A content class passed bare (CardContentComposable casts its composer to the decompiled view)
 * as the composable lambda the decompiled code would have made of it (Z.a_2); a composable
 * lambda stays as it is.
 */
private fun restartable(content: Any): Any =
    content as? ComposableLambda ?: Z.a_2(content, true, content.javaClass.name.hashCode())
