// Library-name bridge: Y2.I_2 (PopUpToBuilder) hands on to androidx.navigation.PopUpToBuilder.
package Y2

import androidx.navigation.PopUpToBuilder

typealias I_2 = PopUpToBuilder

/** inclusive, written as the field `a`. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }
