package app.ui3

import androidx.compose.runtime.Composable

/** [ReelsScreen] as its callers name it, `AppComposables.reelsScreen` (import app.ui3.reelsScreen). */
@Composable
fun AppComposables.Companion.reelsScreen(
    initialReelId: String?,
    hostId: String?,
    onHost: (String) -> Unit,
    onChat: (String) -> Unit,
    onCalling: () -> Any?,
    onTopUp: () -> Unit,
    onBack: (() -> Any?)?,
) = ReelsScreen(initialReelId, hostId, onHost, onChat, { onCalling() }, onTopUp, onBack?.let { back -> { back() } })
