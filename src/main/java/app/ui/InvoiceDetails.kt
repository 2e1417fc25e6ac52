package app.ui

/** The transaction screen's invoice, as its actions take it: the order behind it, which has one once invoiceNo is set. */
typealias InvoiceDetails = com.valvofen.core.api.Order
