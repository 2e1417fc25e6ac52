package com.razorpay

/**
 * Holds a pending app-redirect callback URI until it is consumed once.
 */
object AppRedirectBridge {

    private var callback: String? = null

    @JvmStatic
    @Synchronized
    fun saveCallback(uri: String) {
        callback = uri
    }

    /**
     * Returns the saved URI and clears it, so a later call gets null until the next save.
     */
    @JvmStatic
    @Synchronized
    fun consumeCallback(): String? {
        val tmp = callback
        callback = null
        return tmp
    }

    @JvmStatic
    @Synchronized
    fun clear() {
        callback = null
    }
}
