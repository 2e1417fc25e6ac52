package app.support

import androidx.compose.runtime.MutableState
import app.call.CallUiState
import app.network.callApi
import app.ui.ActionRunner
import com.valvofen.core.api.CoinPackage
import com.valvofen.core.api.CouponValidate

/**
 * `StateSetterLambda(state, kind)`: the support form's field setters, StateUpdater with its
 * arguments the other way round, typed as the form's text fields and chips take them.
 */
@Suppress("UNCHECKED_CAST")
fun StateSetterLambda(state: MutableState<*>, kind: Int): (String) -> Unit {
    val update = StateUpdater(kind, state as MutableState<Any?>)
    return { update(it) }
}

/**
 * The buttons of SupportScreenLambda's gift and coin bodies, on [runner] (busy while it runs, a
 * failure shown by it). Kind 3: send the selected gift to the call in progress
 * (DispatchTask 3: SendGiftCoroutine, then [onSent]; too few coins is said in the snackbar). Kind 4: validate the typed coupon for the selected package
 * (POST v1/coupons/validate) and keep (valid, message) in the result state.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda private constructor(
    private val runner: ActionRunner,
    private val kind: Int,
    private val onSent: (() -> Unit)?,
    private val callState: CallUiState?,
    private val selection: MutableState<*>,
    private val coupon: MutableState<*>?,
    private val couponResult: MutableState<*>?,
) : () -> Unit {
    /** The gift sheet's "Send" (kind 3). */
    constructor(runner: ActionRunner, onSent: () -> Unit, callState: CallUiState, selectedGift: MutableState<*>, kind: Int) :
        this(runner, kind, onSent, callState, selectedGift, null, null)

    /** The coin purchase form's coupon "Apply" (kind 4). */
    constructor(runner: ActionRunner, coupon: MutableState<*>, selectedPackage: MutableState<*>, couponResult: MutableState<*>) :
        this(runner, 4, null, null, selectedPackage, coupon, couponResult)

    override fun invoke() {
        if (kind == 3) {
            DispatchTask(runner, onSent!!, callState!!, selection, 3).invoke()
        } else {
            val code = coupon!!.value as String
            val pkg = selection.value as CoinPackage
            runner.run {
                val result = callApi { it.postCouponsValidate(CouponValidate(code, pkg.id)) }
                (couponResult as MutableState<Any?>).value = result.valid to result.message
            }
        }
    }
}
