package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * [ScreenScaffold] as the call-ended screen calls it: [showBack] false means no back arrow (the
 * screen leaves by its close action), true one that pops with [onBack].
 */
@Composable
fun ScreenScaffold(
    title: String? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    showBack: Boolean,
    onBack: (() -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) = ScreenScaffold(title, if (showBack) onBack else null, actions, bottomBar = bottomBar, content = content)
