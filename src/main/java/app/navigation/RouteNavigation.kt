/*
 * Callback that acts on a target according to a fixed kind. Each branch casts the target to the
 * type it expects (String, WalletTxn or AuthResult) and opens a route on the navigator. Most
 * branches use the default options. A few pass a NavLambda options builder, and some write shared
 * state before they navigate. A target of the wrong type throws, and so does a null target in
 * every branch that casts to a non-null type.
 */
package app.navigation

import app.host.ui.HostScreens
import Y2.m
import Y2.l
import Y2.n
import app.session.NavLambda
import app.ui2.walletTxn
import com.google.crypto.tink.shaded.protobuf.p0_2
import com.valvofen.core.api.AuthResult
import com.valvofen.core.api.WalletTxn

class RouteNavigation(
    private val navigator: Y2.A_2,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        // Routes without a NavLambda are opened with the default navigation options.
        when (kind) {
            // A non-null target opens that call's summary with NavLambda(22) options. A null
            // target calls n() on the navigator instead.
            0 -> { if (target != null) navigator.l("call-summary/${target as String}", NavLambda(22)) else navigator.n() }
            1 -> Y2.A_2.m(navigator, "chat/${target as String}", null, 6)
            2 -> Y2.A_2.m(navigator, "host/${target as String}", null, 6)
            3 -> Y2.A_2.m(navigator, "host/${target as String}", null, 6)
            4 -> Y2.A_2.m(navigator, "chat/${target as String}", null, 6)
            5 -> Y2.A_2.m(navigator, "host/${target as String}", null, 6)
            6 -> Y2.A_2.m(navigator, "chat/${target as String}", null, 6)
            // The target is cast to String?, so null is accepted here.
            7 -> Y2.A_2.m(navigator, PaymentRoutes.buildTicketRoute(2, "payment", null, target as String?), null, 6)
            // The transaction route carries no argument, so the selected WalletTxn is passed
            // through the shared walletTxn field. That field must be set before the navigation.
            8 -> { walletTxn = target as WalletTxn; Y2.A_2.m(navigator, "transaction", null, 6) }
            // With refType "order" and refId "o1", the route is
            // "new-ticket?category=payment&call=&order=o1". With refType "call", the id goes into
            // call and order stays empty. Any other refType gives category call with both left
            // empty.
            9 -> { val t = target as WalletTxn; val callId = if (t.refType == "call") t.refId else null; val orderId = if (t.refType == "order") t.refId else null; Y2.A_2.m(navigator, "new-ticket?category=${if (t.refType == "order") "payment" else "call"}&call=${callId ?: ""}&order=${orderId ?: ""}", null, 6) }
            10 -> Y2.A_2.m(navigator, "call-detail/${target as String}", null, 6)
            11 -> Y2.A_2.m(navigator, "host/${target as String}", null, 6)
            12 -> Y2.A_2.m(navigator, "host/${target as String}", null, 6)
            13 -> Y2.A_2.m(navigator, PaymentRoutes.buildTicketRoute(4, "call", target as String, null), null, 6)
            14 -> Y2.A_2.m(navigator, "host/${target as String}", null, 6)
            15 -> handleDeepLink(navigator, target as String)
            // The target string is used unchanged as the whole route.
            16 -> Y2.A_2.m(navigator, target as String, null, 6)
            17 -> Y2.A_2.m(navigator, "policy/${target as String}", null, 6)
            // The suggested display name is stored and the HostScreens cache is cleared before
            // leaving. The route is consent when onboarding is required and home otherwise. The
            // later property read relies on the smart cast made by the earlier as.
            18 -> { p0_2.f = (target as AuthResult).suggestedDisplayName; HostScreens.clearCache(); navigator.l(if (target.onboardingRequired) "consent" else "home", NavLambda(27)) }
            19 -> Y2.A_2.m(navigator, "policy/${target as String}", null, 6)
            20 -> Y2.A_2.m(navigator, "policy/${target as String}", null, 6)
            21 -> Y2.A_2.m(navigator, "ticket/${target as String}", null, 6)
            // Unlike kind 21, this opens the same ticket route with NavLambda(29) options.
            22 -> navigator.l("ticket/${target as String}", NavLambda(29))
            23 -> Y2.A_2.m(navigator, "policy/${target as String}", null, 6)
            24 -> Y2.A_2.m(navigator, "host/${target as String}", null, 6)
            // Kinds 15 and 25 both pass the raw string to handleDeepLink instead of building a
            // route here.
            25 -> handleDeepLink(navigator, target as String)
            26 -> Y2.A_2.m(navigator, "host/${target as String}", null, 6)
            // Any kind above 27 or below 0 falls through to the chat route.
            27 -> Y2.A_2.m(navigator, "host/${target as String}/reels", null, 6)
            else -> Y2.A_2.m(navigator, "chat/${target as String}", null, 6)
        }
    }
}
