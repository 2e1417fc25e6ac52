/*
 * Status value published when the backend reports maintenance, holding its message.
 */
package app.upload

data class MaintenanceStatus(val message: String) : ListLambda {
    override fun toString(): String = "Maintenance(message=$message)"
}
