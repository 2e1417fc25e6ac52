package app.lists

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.valvofen.core.api.Call
import com.valvofen.core.api.Gift
import com.valvofen.core.api.Reel
import com.valvofen.core.api.WalletTxn

/**
 * The key and span functions of the call, gift, reel and transaction lists; [kind] is the
 * optimised build's number for the merged lambda: 13 a call's id, 15 a gift's, 20 a reel's, 28 a
 * transaction's, and 21 the full-row span of the reel grid's trailing item.
 */
class KeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (kind) {
        13 -> (arg as Call).id
        15 -> (arg as Gift).id
        20 -> (arg as Reel).id
        21 -> GridItemSpan((arg as LazyGridItemSpanScope).maxLineSpan)
        else -> (arg as WalletTxn).id
    }
}
