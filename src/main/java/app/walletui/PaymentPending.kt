package app.walletui

/**
 * The paid order whose GST invoice the payment-done screen's "Download invoice" opens: the
 * payment state that holds a credited [com.valvofen.core.api.Order] (app.support.ActionRunner mode
 * 4 reads its `order`). The invoice is fetched by that order's id.
 */
typealias PaymentPending = app.navigation.Success
