package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * [SettingsRow] with decompiled slot classes (content classes that take the composer as a plain
 * argument, such as HostAvatarContent and CardContentComposable) as its leading and trailing
 * slots, and a decompiled action as its click, as the favourites row builds it.
 */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String?,
    leading: Function2<*, *, *>,
    trailing: Function2<*, *, *>,
    onClick: Function0<*>,
    danger: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    fun draw(slot: Function2<*, *, *>): @Composable () -> Unit = { (slot as Function2<Any?, Any?, Any?>)(R.p_2.of(currentComposer), 0) }
    SettingsRow(title, subtitle, draw(leading), draw(trailing), { onClick() }, danger)
}
