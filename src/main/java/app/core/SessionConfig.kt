package app.core

/**
 * What this build tells the server about itself: its role ("user"), its version, and where the
 * server is.
 */
class SessionConfig(val role: String, val appVersion: String, val baseUrl: String)
