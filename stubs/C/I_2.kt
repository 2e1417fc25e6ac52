// Library-name bridge: C.I_2 (PagerState) hands on to androidx.compose.foundation.pager.PagerState.
package C

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

typealias I_2 = PagerState

/**
 * The pager's current page as the decompiled code reads it (a state's value): reading it in
 * composition follows the page, as reading currentPage does.
 */
val PagerState.t_3: State<Int>
    get() = object : State<Int> {
        override val value: Int get() = currentPage
    }
