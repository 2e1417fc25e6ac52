package app.testing

import backend.BackendStandIn

/**
 * The one backend stand-in of a test run, started on first use. System properties are global to
 * the JVM while Robolectric runs one test class after another in it, so every class talks to this
 * server; a class's @BeforeClass touches [backend] so the URLs are set before its first
 * Application builds the session.
 */
object TestBackend {
    val backend: BackendStandIn by lazy {
        BackendStandIn().apply {
            System.setProperty("api.base.url", start())
            System.setProperty("realtime.url", realtimeUrl)
        }
    }
}
