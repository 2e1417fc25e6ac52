// Library-name bridge: v0.u_2 (compose-ui's PointerInteropFilter) hands on to androidx.compose.ui.input.pointer.PointerInteropFilter.
// The class is internal and experimental in compose-ui: the optimised build reached it because R8
// had merged the library's own lambda into an app class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(ExperimentalComposeUiApi::class)

package v0

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerInteropFilter

typealias u_2 = PointerInteropFilter

/**
 * disallowIntercept: set by RequestDisallowInterceptTouchEvent, the `(Boolean) -> Unit` that R8
 * merged into app.support.MessageSetter as its kind 1.
 */
var PointerInteropFilter.n: Boolean
    get() = disallowIntercept
    set(value) {
        disallowIntercept = value
    }
