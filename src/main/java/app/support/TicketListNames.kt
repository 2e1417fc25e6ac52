/*
 * The pieces PermissionLauncher.kt's ticketListItems calls on the ticket list's state, under the
 * names it calls them by.
 */
package app.support

import androidx.compose.runtime.Composable
import app.common.TicketListState
import com.valvofen.core.api.Ticket

/** The tickets loaded so far. */
fun TicketListState.tickets(): List<Ticket> = items()

/** The list's state after the rows: EmptyStateItem 1 (loading, failure, "No tickets", more). */
@Composable
fun TicketListFooter(state: TicketListState) = EmptyStateItem(1, state).invoke(Unit)
