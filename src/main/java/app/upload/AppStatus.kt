/*
 * What the session lets the app show, published through SessionManager.status. Suspended and
 * maintenance replies come from the API's error interceptor, signed-out from signOut, and the
 * forced update from the startup config check.
 */
package app.upload

/** A session status. The root routes on it: signed out goes to sign-in, suspended to its screen. */
interface AppStatus {
    /** The session ended: back to sign-in. */
    typealias Active = SignedOut
    typealias Suspended = SuspendedStatus
    typealias Maintenance = MaintenanceStatus

    /**
     * The forced update (HTTP 426, or below the config's minimum version): the root shows the
     * update screen instead of the app.
     */
    typealias Loading = UnsupportedVersionStatus
}

/** The name the status values are declared with. */
typealias ListLambda = AppStatus

/** Published by signOut once the tokens are gone. */
object SignedOut : AppStatus {
    override fun toString(): String = "SignedOut"
}

/** The server no longer accepts this app version (HTTP 426), or it is below the config's minimum. */
object UnsupportedVersionStatus : AppStatus {
    override fun toString(): String = "UnsupportedVersion"
}
