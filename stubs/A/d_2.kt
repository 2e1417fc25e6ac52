// Library-name bridge: A.d_2 (the boxing constructor of GridItemSpan) hands on to androidx.compose.foundation.lazy.grid.GridItemSpan.
package A

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** GridItemSpan(span), boxed as the span lambdas return it. */
fun d_2(span: Int): Any = GridItemSpan(span)
