/*
 * Paying state, holding the order whose payment is in progress.
 */
package app.navigation

import com.valvofen.core.api.Order

data class Paying(val order: Order) : Holder
