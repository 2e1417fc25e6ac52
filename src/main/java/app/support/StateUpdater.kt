/*
 * Callback that writes an incoming value into a shared MutableState, with the write rule picked by
 * kind. Most kinds store the value as it is. Others trim it, keep the old value on null, toggle it
 * in a list of strings, or copy one field into HostFilters. Kinds 0 and 22 take an ApiException
 * and return a Boolean saying whether it was handled. Every other branch ends in an assignment and
 * returns Unit.
 */
package app.support

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.call.ui.HostFilters
import app.upload.ApiException

class StateUpdater(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Any {
    override operator fun invoke(value: Any?) = when (kind) {
        22 -> {
            // Only the UNDERAGE code sets the message and returns true; any other code leaves the
            // state untouched and returns false.
            if ((value as ApiException).code == "UNDERAGE") {
                state.value = "You must be 18 or older to use Kindred."
                true
            } else {
                false
            }
        }
        23 -> {
            state.value = value
        }
        24 -> {
            state.value = value
        }
        25 -> {
            state.value = value
        }
        28 -> {
            state.value = value
        }
        0 -> {
            // Stores the exception's message, which may be null, and always reports the error as
            // handled.
            state.value = (value as ApiException).message
            true
        }
        26 -> {
            state.value = value
        }
        27 -> {
            // Toggles the value in the list: with state ["a","b"], value "b" gives ["a"] and value
            // "c" gives ["a","b","c"]. The state must already hold a List<String>.
            val current = state.value as List<String>
            state.value = if (value in current) current - value else current + value
        }
        1 -> {
            state.value = value
        }
        20 -> {
            // Caps the text at 40 characters, so a 45-character input keeps only its first 40.
            state.value = (value as String).take(40)
        }
        21 -> {
            // A null Uri keeps the previous value instead of clearing it.
            state.value = (value as Uri?) ?: state.value
        }
        else -> when (kind) {
            2 -> {
                state.value = value
            }
            else -> when (kind) {
                3 -> {
                    state.value = value
                }
                4 -> {
                    state.value = value
                }
                5 -> {
                    state.value = value
                }
                6 -> {
                    state.value = value
                }
                7 -> {
                    state.value = value
                }
                8 -> {
                    state.value = (value as Uri?) ?: state.value
                }
                9 -> {
                    state.value = value
                }
                10 -> {
                    val current = state.value as List<String>
                    state.value = if (value in current) current - value else current + value
                }
                11 -> {
                    state.value = value
                }
                12 -> {
                    val current = state.value as List<String>
                    state.value = if (value in current) current - value else current + value
                }
                13 -> {
                    state.value = value
                }
                14 -> {
                    state.value = value
                }
                15 -> {
                    // The value "any" clears the language filter to null; any other string becomes
                    // the language.
                    state.value = (state.value as HostFilters).copy(
                        language = if (value == "any") null else value as String,
                    )
                }
                16 -> {
                    state.value = value
                }
                17 -> {
                    // A string that does not parse, such as "abc", sets ratingMin to null, while
                    // "4.5" gives 4.5.
                    state.value = (state.value as HostFilters).copy(
                        ratingMin = (value as String).toDoubleOrNull(),
                    )
                }
                18 -> {
                    state.value = (state.value as HostFilters).copy(onlineOnly = value as Boolean)
                }
                19 -> {
                    state.value = (state.value as HostFilters).copy(sort = value as String)
                }
                else -> {
                    state.value = value
                }
            }
        }
    }
}
