package app.ui2

import R.p_2

/*
 * The onboarding screens under the names and parameter names the route graph (RouteContent)
 * calls them by. Each hands on to the screen in AppScreens.kt, turning the graph's Kotlin
 * callbacks into the callback types the screens take.
 */

@Suppress("UNCHECKED_CAST")
private fun <T> callback(block: (T) -> Unit): Function1<Any?, Any?> = { block(it as T) }

/** The splash route: [StartupScreen], whose router picks language, sign-in, consent or home. */
fun OnboardingFlowScreen(
    onSkip: () -> Unit, onAge13: () -> Unit, onAge18: () -> Unit, onSubmitted: () -> Unit, composer: p_2, i: Int,
) = StartupScreen(onSkip, onAge13, onAge18, onSubmitted, composer, i)

/** The sign-in route: [SignInScreen] (policy links, then the signed-in result). */
@Suppress("UNCHECKED_CAST")
fun SignedInScreen(onOpenRemoteSettings: (String) -> Unit, onOpenCallDetails: Function1<*, *>, composer: p_2, i: Int) =
    SignInScreen(callback(onOpenRemoteSettings), callback(onOpenCallDetails as (Any) -> Unit), composer, i)

/** The consent route: [ProfileScreen] (age and consents). */
fun LoginScreen(onGoToSignup: (String) -> Unit, onLogin: () -> Unit, composer: p_2, i: Int) =
    ProfileScreen(i, composer, onLogin, callback(onGoToSignup))

/** The setup route: [DetailsFormScreen] (photo, display name, languages). */
fun BackNextScreen(onBack: () -> Unit, onNext: () -> Unit, composer: p_2, i: Int) =
    DetailsFormScreen(onBack, onNext, composer, i)

/** The language route: [NoticeScreen], the language picker; its one callback goes on to sign-in. */
fun PrivacyScreen(onBack: () -> Unit, composer: p_2, i: Int) = NoticeScreen(onBack, composer, i)
