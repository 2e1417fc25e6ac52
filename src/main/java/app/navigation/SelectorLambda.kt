/*
 * Maps one argument to a result chosen by kind. Some kinds set flags on navigation option builders
 * and return Unit. Others return an id for a list key, a span for a grid line, or a display label
 * for a String key. Kinds 2, 4 and 6 pass new SelectorLambda instances of kinds 3, 5 and 8 to
 * those builders.
 */
package app.navigation

import com.valvofen.core.api.Call
import com.valvofen.core.api.CallRefund
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.Favourite
import com.valvofen.core.api.Gift
import com.valvofen.core.api.HostCard
import com.valvofen.core.api.Reel
import com.valvofen.core.api.WalletTxn

import common.Formatting
import common.Labels

import entry.EntryScreens

import screens.EffectDisposer
import screens.KeyLabels
import screens.MainScreens
import screens.OptionLabels

import java.time.ZoneId
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import Y2.a
import Y2.b

/**
 * Navigation option builders, list keys and label mappers, selected by [kind].
 */
class SelectorLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * The entries lists are cast to List<Pair<*, *>> and matched on first, so each list must hold
     * pairs whose first element is the String key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 9 return Unit, as do 14, 21 and 23 only if their calls do; every other kind
        // returns the expression shown.
        return when (kind) {
            0 -> { (p1 as Y2.I_2).a = true; Unit }
            1 -> { (p1 as Y2.E_2).b("home", Y2.b_2.u); Unit }
            2 -> { (p1 as Y2.E_2).b("home", SelectorLambda(3)); Unit }
            3 -> { (p1 as Y2.I_2).a = true; Unit }
            4 -> { (p1 as Y2.E_2).a(0, SelectorLambda(5)); Unit }
            5 -> { (p1 as Y2.I_2).a = true; Unit }
            6 -> { (p1 as Y2.E_2).a(0, SelectorLambda(8)); Unit }
            7 -> { (p1 as Y2.E_2).b = true; Unit }
            8 -> { (p1 as Y2.I_2).a = true; Unit }
            // Kind 9 ignores its argument and does nothing.
            9 -> Unit
            10 -> Labels.prettify(p1 as String)
            // first throws NoSuchElementException when no pair matches, so every key passed here
            // must be present in KeyLabels.entries; the same holds for kind 16 and the final
            // branch.
            11 -> {
                val key = p1 as String
                (KeyLabels.entries as List<Pair<*, *>>).first { it.first == key }.second as String
            }
            12 -> (p1 as Favourite).host.id
            13 -> (p1 as Call).id
            14 -> EffectDisposer()
            15 -> (p1 as Gift).id
            16 -> {
                val key = p1 as String
                (OptionLabels.entries as List<Pair<*, *>>).first { it.first == key }.second as String
            }
            17 -> (p1 as Conversation).id
            18 -> {
                val refund = p1 as CallRefund
                val mins = refund.minuteNo
                val amount = refund.coins
                val zone: ZoneId = Formatting.zone
                val at = refund.reason
                // The text ends with the coins and then the refund's reason in parentheses.
                U1.d_2.n(mins, "min ", ": ").append(amount).append(" (").append(at).append(")").toString()
            }
            19 -> (p1 as HostCard).id
            20 -> (p1 as Reel).id
            // Kinds 21 and 23 behave identically, passing the grid item scope to lineSpan and
            // wrapping the result with A.d_2.
            21 -> A.d_2(EntryScreens.lineSpan(p1 as LazyGridItemSpanScope))
            22 -> (p1 as HostCard).id
            23 -> A.d_2(EntryScreens.lineSpan(p1 as LazyGridItemSpanScope))
            // "any" maps to "Any" directly; every other key goes through Labels.prettify.
            24 -> (p1 as String).let { if (it != "any") Labels.prettify(it) else "Any" }
            // e.g. "18" becomes "18+", while "any" becomes "Any".
            25 -> (p1 as String).let { if (it != "any") "$it+" else "Any" }
            26 -> {
                val key = p1 as String
                // Keys outside the four listed sort options fall back to the key itself, e.g.
                // "popular" returns "popular".
                mapOf(
                    "recommended" to "Recommended", "rating" to "Rating",
                    "rate_asc" to "Price: low to high", "new" to "New"
                )[key] ?: key
            }
            27 -> Labels.prettify(p1 as String)
            28 -> (p1 as WalletTxn).id
            else -> {
                val key = p1 as String
                (MainScreens.labelEntries as List<Pair<*, *>>).first { it.first == key }.second as String
            }
        }
    }
}
