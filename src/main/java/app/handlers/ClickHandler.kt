package app.handlers

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.Reel

/**
 * The reel page's report button: it opens the report dialog for this reel, which the page shows
 * while [reportTarget] holds a reel id. [kind] is the reel page's number for it (14).
 */
class ClickHandler(
    private val reel: Reel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val reportTarget: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        reportTarget.value = reel.id
    }
}
