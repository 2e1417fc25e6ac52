/*
 * Bundles many screen callbacks into one zero-argument function object. A constructor stores an
 * integer kind and up to three untyped values, and invoke casts them back to whatever the branch
 * for that kind expects. Most branches clear or flip a boolean holder and call a lambda, or hand a
 * request object to LoadViewModel.run. Others open a date picker, save a language preference or
 * adjust price filters. Nothing is checked until invoke runs, so each value must sit in the slot
 * its kind reads.
 */
package app.support

import android.app.DatePickerDialog
import android.content.Context
import app.analytics.Analytics
import app.call.ui.DatePickedListener
import app.call.ui.HostFilters
import app.call.ui.HostToggleRequest
import app.call.ui.ToggleBooleanAction
import app.core.AccountViewModel
import app.ui.ActionRunner as LoadViewModel
import app.wallet.Payout
import com.valvofen.core.api.Block
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.HostCard
import com.valvofen.core.api.Reel
import com.valvofen.core.api.Session
import com.valvofen.core.api.WalletTxn
import java.time.LocalDate
import Y2.m
import b6.a
import b6.b

/** Screen actions; [kind] selects the one that [invoke] runs. */
class ActionRunner2 : Function0<Any?> {
    /**
     * Picks the branch of invoke; any value other than 0 through 13 runs the last branch.
     */
    val kind: Int
    /**
     * first, second and third have no fixed meaning: each branch casts them, so a value in the
     * wrong slot throws ClassCastException only when invoke runs.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(loader: LoadViewModel, onOpenChat: (HostCard) -> Unit, card: HostCard) {
        // Kind 8 reads the loader from first, the callback from second and the card from third,
        // matching these assignments.
        kind = 8
        first = loader
        second = onOpenChat
        third = card
    }

    constructor(reel: Reel, loader: LoadViewModel, onOpenChat: (Reel) -> Unit) {
        // Kind 12 expects the reel in first, the callback in second and the loader in third, so
        // the assignments do not follow parameter order.
        kind = 12
        first = reel
        third = loader
        second = onOpenChat
    }

    /**
     * Arguments come as second, holder, first, kind; the holder always lands in third, where
     * branches such as 0, 1, 4 and 9 read it.
     */
    constructor(second: Any?, state: R.Y_2<*>, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.third = state
        this.first = first
    }

    constructor(second: Any?, first: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val onSelect = this.second as (Any?) -> Unit
                val conversation = this.first as Conversation
                (this.third as R.Y_2<Boolean>).value = false
                // The holder is set to false before the callback, so the flag is cleared even if
                // onSelect throws.
                onSelect(conversation.peer.id)
            }
            1 -> {
                val onCall = this.second as (Any?, Any?) -> Unit
                val conversation = this.first as Conversation
                (this.third as R.Y_2<Boolean>).value = false
                val peer = conversation.peer
                // Passes both the peer's id and display name, where branch 0 passes only the id.
                onCall(peer.id, peer.displayName)
            }
            2 -> {
                val loader = this.second as LoadViewModel
                val account = this.first as AccountViewModel
                val block = this.third as Block
                loader.run(null, ApiRequest(account, block, null, 0))
            }
            3 -> {
                val loader = this.second as LoadViewModel
                val account = this.first as AccountViewModel
                val session = this.third as Session
                loader.run(null, ApiRequest(account, session, null, 2))
            }
            4 -> {
                val loader = this.second as LoadViewModel
                val context = this.first as Context
                val state = this.third as R.Y_2<Boolean>
                loader.run(null, ApiTask(context, state, null))
            }
            5 -> {
                val source = this.second as String
                val navigator = this.first as Y2.A_2
                val visibleState = this.third as R.Y_2<Boolean>
                visibleState.value = false
                // Any source other than exactly "call" also makes the payment call; for "call"
                // only the holder is cleared.
                if (source != "call") {
                    Y2.A_2.m(navigator, "payment", null, 6)
                }
            }
            6 -> {
                val onApply = this.second as (HostFilters) -> Unit
                val filtersState: R.R0_2<HostFilters> = this.third as R.Y_2<HostFilters>
                val rangeState: R.R0_2<b6.a_2> = this.first as R.Y_2<b6.a_2>
                val filters = filtersState.value
                val start = rangeState.value.a.toLong()
                // The slider's outer ends mean "no limit".
                val minPrice = if (start > 10L) start else null
                val end = rangeState.value.b.toLong()
                // Example: a range of 10 to 150 gives null for both bounds, and 25 to 149 gives
                // rateMin 25 and rateMax 149. Both checks are strict, so exactly 10 or 150 also
                // mean no limit.
                onApply(filters.copy(rateMin = minPrice, rateMax = if (end < 150L) end else null))
            }
            7 -> {
                val loader = this.second as LoadViewModel
                val state = this.third as R.Y_2<Boolean>
                val card = this.first as HostCard
                // The holder is flipped before the request starts. The new value and the same
                // holder go to ToggleBooleanAction as loader.run's first argument. A holder at
                // false makes enabled true.
                val enabled = !state.value
                state.value = enabled
                loader.run(ToggleBooleanAction(enabled, state), HostToggleRequest(enabled, card, null, 1))
            }
            8 -> {
                val loader = this.first as LoadViewModel
                val onOpenChat = this.second as (HostCard) -> Unit
                val card = this.third as HostCard
                loader.run(null, ApiTask(onOpenChat, card, null, 5))
            }
            9 -> {
                val context = this.second as Context
                val dateState = this.third as R.Y_2<String?>
                val errorState = this.first as R.Y_2<Boolean>
                val value = dateState.value
                // A stored value must be an ISO date such as "1990-03-15" or parse throws; with no
                // value, the picker opens 25 years before today.
                val date = if (value != null) LocalDate.parse(value) else LocalDate.now().minusYears(25L)
                val dialog = DatePickerDialog(
                    context,
                    DatePickedListener(dateState, errorState),
                    date.year,
                    date.monthValue - 1,
                    date.dayOfMonth,
                )
                // Allows only today or earlier dates.
                dialog.datePicker.maxDate = System.currentTimeMillis()
                dialog.show()
            }
            10 -> {
                val context = this.second as Context
                val onDone = this.first as () -> Unit
                val languageState: R.R0_2<String?> = this.third as R.Y_2<String?>
                // A null value removes the key. apply() writes in the background, so onDone can run
                // before the write reaches disk.
                context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().putString("lang", languageState.value)
                    .apply()
                onDone()
            }
            11 -> {
                val loader = this.second as LoadViewModel
                val context = this.first as Context
                val reel = this.third as Reel
                loader.run(null, ApiRequest(context, reel, null, 3))
            }
            12 -> {
                val reel = this.first as Reel
                val loader = this.third as LoadViewModel
                val onOpenChat = this.second as (Reel) -> Unit
                Analytics.track("reel_tap_chat", reel.id, null)
                loader.run(null, ApiTask(onOpenChat, reel, null, 6))
            }
            13 -> {
                val loader = this.second as LoadViewModel
                val context = this.first as Context
                val payout = this.third as Payout
                loader.run(null, ApiRequest(context, payout, null, 4))
            }
            else -> {
                // Runs for kind 14 and for every other value not listed above.
                val loader = this.second as LoadViewModel
                val context = this.first as Context
                val txn = this.third as WalletTxn
                loader.run(null, ApiRequest(context, txn, null, 5))
            }
        }
    }
}
