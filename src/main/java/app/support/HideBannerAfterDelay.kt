/*
 * Suspends the caller four seconds, then clears the typing banner flag.
 */
package app.support

import kotlinx.coroutines.delay

suspend fun ChatViewModel.hideBannerAfterDelay() {
    delay(4_000)
    showBanner.value = false
}
