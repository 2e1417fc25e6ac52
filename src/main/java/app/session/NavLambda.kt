/*
 * Acts as a one-argument function object whose behavior is fixed by the index given at
 * construction, so each instance always runs the same branch. Branches register a push token with
 * the API, transform strings, return the key or id of chat, sticker, ticket, notification or
 * ticket-message items, or configure navigation pop-up and launch options. Each branch casts its
 * untyped argument to the type it expects.
 */
package app.session

import app.core.SessionManager
import app.host.ui.HostScreens
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.popUpTo
import app.navigation.SelectorLambda
import app.support.ChatItem
import app.ui.ReportOptions
import app.ui.DateTimeText as TextFormats
import com.valvofen.core.api.Notification
import com.valvofen.core.api.PushToken
import com.valvofen.core.api.Sticker
import com.valvofen.core.api.Ticket
import com.valvofen.core.api.TicketMessage
import kotlinx.coroutines.launch

/**
 * Any index other than 0 to 28, including a negative one, falls through to the final branch.
 */
class NavLambda(val index: Int) : (Any?) -> Any? {
    /**
     * The casts are unchecked, so an argument of the wrong type throws ClassCastException instead
     * of returning null.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> { val pushToken = p1 as String
                // Only register the push token while a signed-in session exists
                if (SessionManager.requireTokens().accessToken != null) {
                    // The request is launched in the app scope, so invoke returns Unit before the
                    // token has been sent.
                    SessionManager.appScope.launch {
                        HostScreens.callApi {
                            putDevicesPushToken(PushToken(pushToken))
                        }
                    }
                }
                Unit
            }
        1 -> { val s = p1 as String
            s }
        2 -> { val s = p1 as String
            // take(1) on an empty string yields an empty string, so no exception is thrown; "ada"
            // gives "A".
            s.take(1).uppercase() }
        3 -> { val code = p1 as String
            ReportOptions.languageName(code)
                    }
        // Branches 4 to 7 and 9 return the identifying field of each item type.
        4 -> { val it = p1 as app.support.ChatItem
            it.key }
        5 -> { val it = p1 as Sticker
            it.id }
        6 -> { val it = p1 as Ticket
            it.id }
        7 -> { val it = p1 as Notification
            it.id }
        8 -> { val s = p1 as String
            TextFormats.capitalize(s) }
        9 -> { val it = p1 as TicketMessage
            it.id }
        10 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            // Branches 10, 16 to 19 and 27 apply the same pop to destination 0 with inclusive set.
            `$this$navigate`.popUpTo(0) { inclusive = true }
                }
        11 -> { val `$this$popUpTo` = p1 as PopUpToBuilder
            // Branches 11, 14, 15, 20, 21, 23 and 28 each configure a pop-up block with inclusive
            // true.
            `$this$popUpTo`.inclusive = true }
        12 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            // Saving state when popping to home, then launching single-top and restoring state,
            // lets top-level destinations be switched without stacking duplicates or losing their
            // saved state.
            `$this$navigate`.popUpTo("home") {
                        saveState = true
                    }
                    `$this$navigate`.launchSingleTop = true
                    `$this$navigate`.restoreState = true }
        13 -> { val `$this$popUpTo` = p1 as PopUpToBuilder
            `$this$popUpTo`.saveState = true }
        14 -> { val `$this$popUpTo` = p1 as PopUpToBuilder
            `$this$popUpTo`.inclusive = true }
        15 -> { val `$this$popUpTo` = p1 as PopUpToBuilder
            `$this$popUpTo`.inclusive = true }
        16 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            `$this$navigate`.popUpTo(0) {
                        inclusive = true
                    } }
        17 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            `$this$navigate`.popUpTo(0) { inclusive = true }
                }
        18 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            `$this$navigate`.popUpTo(0) { inclusive = true }
                }
        19 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            `$this$navigate`.popUpTo(0) { inclusive = true }
                }
        20 -> { val `$this$popUpTo` = p1 as PopUpToBuilder
            `$this$popUpTo`.inclusive = true }
        21 -> { val `$this$popUpTo` = p1 as PopUpToBuilder
            `$this$popUpTo`.inclusive = true }
        22 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            `$this$navigate`.popUpTo("call") {
                        inclusive = true
                    } }
        23 -> { val `$this$popUpTo` = p1 as PopUpToBuilder
            `$this$popUpTo`.inclusive = true }
        24 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            `$this$navigate`.popUpTo("home") {
                        // With inclusive false, home itself stays on the back stack.
                        inclusive = false
                    } }
        25 -> { val `$this$popUpTo` = p1 as PopUpToBuilder
            `$this$popUpTo`.inclusive = false }
        26 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            // No block is passed, so the pop uses the builder's default options.
            `$this$navigate`.popUpTo("home") }
        27 -> { val `$this$navigate` = p1 as NavOptionsBuilder
            `$this$navigate`.popUpTo(0) {
                        inclusive = true
                    } }
        28 -> { val `$this$popUpTo` = p1 as PopUpToBuilder
            `$this$popUpTo`.inclusive = true }
        else -> { val `$this$navigate` = p1 as NavOptionsBuilder
            // The route is matched by its template with unfilled placeholders, not by concrete
            // argument values.
            `$this$navigate`.popUpTo("new-ticket?category={category}&call={call}&order={order}", SelectorLambda(0)) }
    }
}
