package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize

/**
 * [bridge.compose] on the real composer: the routes hand over the decompiled view (R.p_2), and
 * the screens' own Compose code should see Compose's composer.
 */
private fun compose(composer: Composer, content: @Composable () -> Unit) =
    bridge.compose(if (composer is R.p_2) composer.real else composer, content)

/**
 * The screens of SettingsSheets.kt under the name their callers use, with the composer passed by
 * hand as decompiled code does (`SupportScreens.ticketScreen(id, onBack, composer, changed)`).
 * Each runs the screen itself through [compose]. The route code passes its arguments by name, and
 * its names are not always the screen's: each member keeps the caller's names and says which of
 * the screen's parameters they fill, matched by type and position.
 */
object SupportScreens {
    /** The support categories, in the order the new-ticket form lists them. */
    @JvmField
    val categories: List<String> = app.support.categories

    /** The same categories under the name StateSetter's variant 1 (a category pick) reads. */
    @JvmField
    val ENTRIES: List<String> = categories

    /** Help & policies: [onScrolledToEnd] opens a policy by slug, [onAgree] is "Contact support". */
    @JvmStatic
    fun policyScreen(onBack: () -> Unit, onAgree: () -> Unit, onScrolledToEnd: (String) -> Unit, composer: Composer, i: Int) =
        compose(composer) { helpScreen(onBack, onScrolledToEnd, onAgree) }

    /** The inbox: [onSelectGroup] is the back arrow, [onBack] opens a notification's link. */
    @JvmStatic
    fun notificationsScreen(onSelectGroup: () -> Unit, onBack: (String) -> Unit, composer: Composer, i: Int) =
        compose(composer) { app.support.notificationsScreen(onSelectGroup) { link -> if (link != null) onBack(link) } }

    @JvmStatic
    fun devicesScreen(onBack: () -> Unit, composer: Composer, i: Int) =
        compose(composer) { app.support.devicesScreen(onBack) }

    /** The blocked list (blockedHostsScreen). */
    @JvmStatic
    fun showBlockedScreen(onBack: () -> Unit, composer: Composer, i: Int) =
        compose(composer) { blockedHostsScreen(onBack) }

    @JvmStatic
    fun pageScreen(slug: String, onBack: () -> Unit, composer: Composer, i: Int) =
        compose(composer) { app.support.pageScreen(slug, onBack) }

    /**
     * The ticket list: [onPage] is "New", [onNewTicket] opens a ticket by id, [onTicket] opens the
     * FAQ.
     */
    @JvmStatic
    fun supportScreen(onBack: () -> Unit, onPage: () -> Unit, onNewTicket: (String) -> Unit, onTicket: () -> Unit, composer: Composer, i: Int) =
        compose(composer) { app.support.supportScreen(onBack, onPage, onNewTicket, onTicket) }

    /**
     * A new ticket: [category] preselected, linked to [callId] or [orderId] when the route names
     * one; [onSubmitted] gets the new ticket's id.
     */
    @JvmStatic
    fun newTicketScreen(
        onBack: () -> Unit,
        onSubmitted: (String) -> Unit,
        category: String,
        callId: String?,
        orderId: String?,
        attachment: String?,
        composer: Composer,
        i: Int,
    ) = compose(composer) {
        // No call id stays null: the form says the ticket is linked to a call only when one is named.
        app.support.newTicketScreen(onBack, onSubmitted, category, callId, orderId ?: "", attachment ?: "")
    }

    @JvmStatic
    fun ticketScreen(id: String, onBack: () -> Unit, composer: Composer, i: Int) =
        compose(composer) { app.support.ticketScreen(id, onBack) }

    /** Report [type] ("host", "user", "call") [id], named [name]; [onStartCall] runs once it is filed. */
    @JvmStatic
    fun reportScreen(
        type: String,
        id: String,
        name: String,
        onBack: () -> Unit,
        onStartCall: () -> Unit,
        callId: String?,
        fromHost: Boolean,
        composer: Composer,
        i: Int,
    ) = compose(composer) { app.support.reportScreen(type, id, name, onBack, onStartCall, callId ?: "", fromHost) }

    /** The "reported" route: report received ([reportReceivedScreen]), [onBack] its Done. */
    @JvmStatic
    fun contactScreen(onBack: () -> Unit, composer: Composer, i: Int) =
        compose(composer) { reportReceivedScreen(onBack) }

    @JvmStatic
    fun maintenanceScreen(message: String, onRetry: () -> Unit, composer: Composer, i: Int) =
        compose(composer) { app.support.maintenanceScreen(message, onRetry) }

    /** Java's argument order: the changed flags first. */
    @JvmStatic
    fun updateRequiredScreen(i: Int, composer: Composer) =
        compose(composer) { app.support.updateRequiredScreen() }

    /** [ticketStatusChip] */
    @JvmStatic
    fun ticketStatusBadge(status: String, composer: Composer, i: Int) =
        compose(composer) { ticketStatusChip(status) }

    /** A page's HTML in the themed web view; links to other legal pages go to [onLink] by slug. */
    @JvmStatic
    fun PageBody(html: String, modifier: Modifier?, onLink: (String) -> Unit, composer: Composer) =
        compose(composer) { htmlView(html, modifier ?: Modifier.fillMaxSize(), onLink) }

    /**
     * [supportScreen] in the form SettingsContent (axis 1) calls it: changed flags and composer
     * first, and the one callback that takes a ticket id moved after the three plain ones, in the
     * order of the call screen's form (CallScreenKt.renderCallScreen).
     */
    @JvmStatic
    fun supportScreen(changed: Int, composer: Composer, back: () -> Unit, page: () -> Unit, faq: () -> Unit, open: (String) -> Unit) =
        supportScreen(back, page, open, faq, composer, changed)
}
