package app.call.ui

/**
 * Whom a call button calls and how: built by the host card, reel and chat call buttons, and read by
 * the call start (PaymentTask) once the permissions are granted. [ratePerMin] is in coins, the
 * rate of the call type asked for ([video] or audio), shown as "N coins/min" while it rings.
 */
data class CallTarget(
    val hostId: String,
    val name: String,
    val avatar: String?,
    val video: Boolean,
    val ratePerMin: Long,
)
