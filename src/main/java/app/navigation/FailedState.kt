/*
 * Failed state, holding an optional order and an error message.
 */
package app.navigation

import com.valvofen.core.api.Order

data class Failed(val order: Order?, val message: String) : Holder
