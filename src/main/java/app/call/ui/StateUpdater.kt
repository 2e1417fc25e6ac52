/*
 * Stores a picked value in one state and resets a paired status state, with kind choosing the cast
 * and the reset value.
 */
package app.call.ui

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.CoinPackage
import java.util.Locale

private class StateUpdater(
    private val valueState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        // A value of the wrong type throws ClassCastException: kind 0 takes HostFilters, kind 1 a
        // CoinPackage, and any other kind a String.
        when (kind) {
            0 -> {
                val d = value as HostFilters
                valueState.value = d
                statusState.value = false
            }
            1 -> {
                val cp = value as CoinPackage
                valueState.value = cp
                statusState.value = null
            }
            else -> {
                // Typed codes are upper-cased and capped at 20 characters.
                val code = (value as String).uppercase(Locale.ROOT).take(20)
                // For example, "ab12" is stored as "AB12".
                valueState.value = code
                statusState.value = null
            }
        }
    }
}
