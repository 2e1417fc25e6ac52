package app.call.ui

import androidx.compose.runtime.MutableState
import app.upload.ApiException

// Sets [state] to the inverse of [negate] and returns false.
class ToggleBooleanAction(private val negate: Boolean, private val state: MutableState<Boolean>) : (ApiException) -> Boolean {
    /**
     * Always returns false; for example, negate = true sets the state to false.
     */
    override fun invoke(err: ApiException): Boolean { val negate = !negate; state.value = negate; return false }
}
