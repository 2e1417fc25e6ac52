package app.call.ui

import app.call.EventDecoder
import app.core.SessionManager

/** Collects realtime events and refreshes [repo] on each one. */
suspend fun LoadWalletSuspend(repo: WalletRepository) {
    val realtime = SessionManager.requireRealtime()
    // Suspends until the event flow completes, refreshing the wallet on every decoded event.
    realtime.events.collect(EventRelay(EventDecoder(realtime) { refresh(repo) }))
}
