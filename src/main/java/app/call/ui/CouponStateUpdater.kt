package app.call.ui

import androidx.compose.runtime.MutableState
import com.valvofen.core.api.CoinPackage
import java.util.Locale

/**
 * `StateUpdater(value, status, kind)` as the coin purchase form (app.support.SupportScreenLambda)
 * calls it: the StateUpdater class here is private to its file. Kind 1 takes the picked
 * CoinPackage, any other kind a typed coupon code (upper-cased, at most 20 characters); both clear
 * [status], the coupon's last validation result.
 */
@Suppress("UNCHECKED_CAST")
fun StateUpdater(value: MutableState<*>, status: MutableState<*>, kind: Int): (Any?) -> Unit = {
    (value as MutableState<Any?>).value = if (kind == 1) it as CoinPackage else (it as String).uppercase(Locale.ROOT).take(20)
    (status as MutableState<Any?>).value = null
}
