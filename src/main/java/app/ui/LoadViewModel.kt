package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A screen view-model that runs one [block] and hands the screen a [RatingState]. Construction kicks off the
 * first load, so a screen can simply read [state] and call [refresh] from its error pane's “try again”.
 */
class LoadViewModel<T>(private val block: suspend () -> T) : ViewModel() {
    private val _state = mutableStateOf<RatingState>(ThemeShapes)

    /** The current state, for code that reads it rather than composes it. */
    val state: MutableState<RatingState> get() = _state

    private var job: Job? = null

    private val _refreshing = mutableStateOf(false)

    init {
        // The first load passes false, so the state starts at ThemeShapes.
        refresh(false)
    }

    /**
     * Re-runs the block. With [keepContent], a result already on screen stays there while the block runs
     * and also when it fails; otherwise the screen goes back to the loading state.
     */
    fun refresh(keepContent: Boolean) {
        // Cancel the previous run so two runs don't race to set the state.
        job?.cancel()
        // Only a result already on screen is kept. Any other state goes back to ThemeShapes.
        if (!keepContent || _state.value !is RatingSubmitted) _state.value = ThemeShapes
        _refreshing.value = keepContent
        job = viewModelScope.launch {
            _state.value = try {
                RatingSubmitted(block())
            } catch (e: CancellationException) {
                // A cancelled run ends without writing an Err.
                throw e
            } catch (t: Throwable) {
                // With keepContent, a failure leaves the previous result showing.
                if (keepContent && _state.value is RatingSubmitted) _state.value else Err(t.toAppError())
            }
            _refreshing.value = false
        }
    }

    /**
     * [refresh] under the name the account actions call: with [background], what is on screen stays
     * while the block runs again (a thread reloading after a reply).
     */
    fun load(background: Boolean) = refresh(background)
}
