package account

/** The suspended route's screen under the name ScreenLambda calls it by. */
object RestrictionScreens {
    /**
     * app.support.suspendedScreen(reason, until, appeal, guidelines, log out). The changed flags
     * are the decompiled caller's; the screen is always composed.
     */
    @JvmStatic
    fun restrictedScreen(
        reason: String, until: String?, onAppeal: Function0<*>, onGuidelines: Function0<*>, onLogout: Function0<*>,
        composer: R.p_2, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = bridge.compose(composer.real) {
        app.support.suspendedScreen(reason, until, { onAppeal() }, { onGuidelines() }, { onLogout() })
    }
}
