package app.wallet

/** The payout invoice ActionRunner2 opens is the API's [com.valvofen.core.api.Payout]. */
typealias Payout = com.valvofen.core.api.Payout
