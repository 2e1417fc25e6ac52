package accounts

/** The phone has no Google account that the picker could offer. */
class NoAccountException(cause: Throwable) : Exception(cause)
