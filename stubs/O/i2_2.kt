// Library-name bridge: O.i2_2 (SnackbarHostState) hands on to androidx.compose.material3.SnackbarHostState.
package O

import androidx.compose.material3.SnackbarHostState

typealias i2_2 = SnackbarHostState

/** showSnackbar(message); a null message shows an empty snackbar rather than none. */
suspend fun SnackbarHostState.b(message: String?) {
    showSnackbar(message ?: "")
}
