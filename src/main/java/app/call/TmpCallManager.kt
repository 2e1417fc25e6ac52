package app.call
// TEMPORARY (not committed): lets SessionManager compile until the call engine lands.
class CallManager(val appContext: android.content.Context) {
    val isInCall = false
    class E { fun release() {} }
    val engine = E()
    fun resetCall() {}
}
