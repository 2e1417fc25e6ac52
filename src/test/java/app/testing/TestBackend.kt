package app.testing

import app.startup.AppStartup
import backend.BackendStandIn

/**
 * Starts a test class's backend stand-in and points the app at it. AppStartup builds the session
 * once per process and Robolectric keeps that process's classes from one test class to the next,
 * so a later class's `api.base.url` would be ignored and its requests would go to the first
 * class's (stopped) server. Clearing AppStartup's once-flag makes the next Application start
 * build the session again, against this backend; [stop] clears it again for whichever class runs
 * next.
 */
object TestBackend {
    fun start(backend: BackendStandIn) {
        System.setProperty("api.base.url", backend.start())
        forgetSession()
    }

    fun stop(backend: BackendStandIn) {
        backend.stop()
        forgetSession()
    }

    private fun forgetSession() {
        AppStartup::class.java.getDeclaredField("ready").apply { isAccessible = true }.setBoolean(AppStartup, false)
    }
}
