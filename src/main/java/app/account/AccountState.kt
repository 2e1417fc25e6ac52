package app.account

import app.upload.AppStatus

// The root's names for the session statuses it routes on (OrdersNavKt.PaymentScreen).

/** A session status, as the root holds it. */
typealias AccountState = AppStatus

/** Maintenance: the root shows the maintenance screen with the server's message. */
typealias AccountError = AppStatus.Maintenance

/** The forced update: the root shows the update screen. */
typealias AccountLoading = AppStatus.Loading
