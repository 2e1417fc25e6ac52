/*
 * Verifying state, holding the order while its status is being checked.
 */
package app.navigation

import com.valvofen.core.api.Order

data class Verifying(val order: Order) : Holder
