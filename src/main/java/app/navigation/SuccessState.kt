/*
 * Success state, holding the order returned for the completed payment.
 */
package app.navigation

import com.valvofen.core.api.Order

data class Success(val order: Order) : Holder
