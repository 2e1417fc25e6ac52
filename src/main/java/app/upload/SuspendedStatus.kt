/*
 * Status value published for a suspended account, with optional until and reason.
 */
package app.upload

data class SuspendedStatus(val message: String, val until: String?, val reason: String?) : ListLambda {
    override fun toString(): String = "Suspended(message=$message, until=$until, reason=$reason)"
}
