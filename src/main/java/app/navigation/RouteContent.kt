/*
 * Chooses and shows one screen for a navigation destination. Each instance holds a controller
 * `host` and a fixed `routeIndex`. `invoke` runs one of 29 numbered branches, or a fallback for
 * any other index. A branch first reads the arguments it needs from the back-stack entry. It then
 * builds or reuses one callback per screen parameter: RouteAction, RouteNavigation,
 * RouteActionLambda, ReelHostNavigation, CallReportNavigation or CallUiLambda, each made from
 * `host` (and for CallUiLambda also the entry) plus an integer index. Finally it calls the screen
 * or button with those callbacks and the composer, and every lookup inside a branch follows the
 * same T, h, K, optional d0, p(false) order.
 */
package app.navigation

import app.call.CallUiLambda
import app.call.ui.CallEndScreens
import app.call.ui.CallScreens
import app.call.ui.ChatScreens
import app.call.ui.paymentStatus
import app.call.ui.transactionDetail
import app.call.ui.transactionList
import app.host.ui.ButtonHelpers
import app.host.ui.HostScreens
import app.support.SupportScreens
import app.ui2.BackNextScreen
import app.ui2.LoginScreen
import app.ui2.OnboardingFlowScreen
import app.ui2.PrivacyScreen
import app.ui2.SignedInScreen
import app.ui2.walletTxn
import app.walletui.ComposeHelpers
import app.walletui.DeleteAccountScreen
import app.walletui.helpScreen
// In the route bodies RouteAction is RouteFactory: the back, home and onboarding steps its indices
// name (RouteAction.java is the graph's other action set).
import app.navigation.RouteFactory as RouteAction

/**
 * Content of a navigation destination; [routeIndex] selects the screen.
 * Each callback handed to a screen is remembered in its own group and only
 * recreated when the controller (or the entry) changed.
 */
class RouteContent(
    val host: Y2.A_2,
    val routeIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * invoke takes four untyped arguments and casts the first three to r.h_2, Y2.h_2 and R.p_2; a
     * caller passing any other type gets a ClassCastException before any screen is chosen. The
     * suppression covers the later casts of cached objects to function types. The parameter types
     * of those casts are erased and not checked at run time, so a mismatch would only surface when
     * a screen invokes the callback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(backStack: Any?, entry: Any?, composer: Any?, modifiers: Any?): Any? {
        val backStack = backStack as r.h_2
        // entry is the only source of deep-link arguments, read by branches 0, 1, 8, 20, 22, 23
        // and 24; branch 24 also uses it as part of the key for its onStartCall callback.
        val entry = entry as Y2.h_2
        // The same composer object is used for every callback lookup and is then passed on to the
        // screen call, so both share one instance per invocation.
        val composer = composer as R.p_2
        (modifiers as Number).toInt()
        // routeIndex is fixed at construction, so one instance always takes the same branch.
        // Values 0 through 28 pick a specific screen; anything else, including negative numbers,
        // falls to the else branch.
        when (routeIndex) {

        0 -> {
            // The id argument is required: if readDeepLinkArg yields null, the !! throws a
            // NullPointerException before any composer call for this route.
            val id = readDeepLinkArg(entry, "id")!!
            // Every callback below is resolved the same way. T is called with a distinct integer,
            // then host is passed to h and K fetches the stored object. If h returned true or K
            // returned the R.l_2.a object, a new callback is built and handed to d0; otherwise the
            // fetched object is reused. p(false) follows before the next step.
            composer.T(-1188191705)
            // empty is read once and shared by both comparisons in this branch. Because the test
            // uses ===, only that exact object counts as empty, not one that is merely equal to
            // it.
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 4)
                composer.d0(cached)
            }
            // The cast asserts a zero-argument callback, which HostReelsScreen receives as onBack.
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188191151)
            // The result of h is recomputed here rather than reused from the first lookup, so each
            // callback decides on its own whether to rebuild.
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                // ReelHostNavigation is constructed with index 0, and the cast two lines below
                // expects a callback taking two arguments.
                cached = ReelHostNavigation(host, 0)
                composer.d0(cached)
            }
            val onOpenReel = cached as (Any?, Any?) -> Unit
            composer.p(false)
            HostScreens.HostReelsScreen(
                id = id,
                onBack = onBack,
                onOpenReel = onOpenReel,
                composer = composer,
                i = 0
            )
        }

        1 -> {
            // As in branch 0, a missing id makes the !! throw before anything is shown.
            val id = readDeepLinkArg(entry, "id")!!
            composer.T(-1188167995)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                // RouteAction index 6 becomes the call-end screen's onBack; the RouteAction
                // indices are not in branch order, e.g. branch 0 uses 4 and branch 1 uses 6.
                cached = RouteAction(host, 6)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188164754)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                // CallReportNavigation is the only callback type here cast to three arguments;
                // index 0 is used on the call-end screen and index 1 in the call-details branch
                // (8).
                cached = CallReportNavigation(host, 0)
                composer.d0(cached)
            }
            val onReport = cached as (Any?, Any?, Any?) -> Unit
            composer.p(false)
            CallEndScreens.callEndScreen(
                id = id,
                onBack = onBack,
                onReport = onReport,
                composer = composer,
                i = 0
            )
        }

        2 -> {
            // Only one callback is needed, so the R.l_2.a object is compared inline at the check
            // instead of through a local.
            composer.T(-1188159142)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                // RouteNavigation callbacks are always cast to (String) -> Unit; index 1 lets the
                // inbox pass the chosen chat as a String.
                cached = RouteNavigation(host, 1)
                composer.d0(cached)
            }
            val onOpenChat = cached as (String) -> Unit
            composer.p(false)
            ChatScreens.ChatInboxScreen(
                onOpenChat = onOpenChat,
                composer = composer,
                i = 0
            )
        }

        // Three callbacks for the payment status screen: two zero-argument RouteAction steps (15
        // and 16) and one String-taking RouteNavigation (7).
        3 -> {
            composer.T(-1188118545)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 15)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188116473)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 16)
                composer.d0(cached)
            }
            val onContinue = cached as () -> Unit
            composer.p(false)
            composer.T(-1188115530)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                // A third lookup follows the same sequence and reuses the local empty from the
                // first.
                cached = RouteNavigation(host, 7)
                composer.d0(cached)
            }
            val onCoinHistDetail = cached as (String) -> Unit
            composer.p(false)
            paymentStatus(
                onBack = onBack,
                onContinue = onContinue,
                onCoinHistDetail = onCoinHistDetail,
                composer = composer,
                i = 0
            )
        }

        // Transaction list: RouteAction 17 goes back, and RouteNavigation 8 receives the selected
        // entry as a String.
        4 -> {
            composer.T(-1188111513)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 17)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188110965)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 8)
                composer.d0(cached)
            }
            val onDetail = cached as (String) -> Unit
            composer.p(false)
            transactionList(
                onBack = onBack,
                onDetail = onDetail,
                composer = composer,
                i = 0
            )
        }

        // Onboarding needs four zero-argument callbacks, built from RouteAction indices 0 through
        // 3 in the same order as OnboardingFlowScreen's parameters.
        5 -> {
            composer.T(-1188258018)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 0)
                composer.d0(cached)
            }
            val onSkip = cached as () -> Unit
            composer.p(false)
            composer.T(-1188255043)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 1)
                composer.d0(cached)
            }
            val onAge13 = cached as () -> Unit
            composer.p(false)
            composer.T(-1188251939)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                // Index 2 is wired to onAge18 and index 1 to onAge13; swapping these two indices
                // would swap the two age branches the screen reports.
                cached = RouteAction(host, 2)
                composer.d0(cached)
            }
            val onAge18 = cached as () -> Unit
            composer.p(false)
            composer.T(-1188249030)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 3)
                composer.d0(cached)
            }
            val onSubmitted = cached as () -> Unit
            composer.p(false)
            OnboardingFlowScreen(
                onSkip = onSkip,
                onAge13 = onAge13,
                onAge18 = onAge18,
                onSubmitted = onSubmitted,
                composer = composer,
                i = 0
            )
        }

        6 -> {
            // walletTxn is a top-level value imported from app.ui2 and is read on every invocation
            // of this branch; this detail route takes nothing from entry.
            val txn = walletTxn
            composer.T(-1188106777)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                // RouteAction 19 serves as onBack and RouteNavigation 9 as onBuy; the second
                // callback takes a String, the first none.
                cached = RouteAction(host, 19)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188105807)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 9)
                composer.d0(cached)
            }
            val onBuy = cached as (String) -> Unit
            composer.p(false)
            transactionDetail(
                txn = txn,
                onBack = onBack,
                onBuy = onBuy,
                composer = composer,
                i = 0
            )
        }

        // Calls list: RouteAction 20 for the call button and two String callbacks, RouteNavigation
        // 10 and 11, for the caller and message actions.
        7 -> {
            composer.T(-1188096953)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 20)
                composer.d0(cached)
            }
            val onCallClicked = cached as () -> Unit
            composer.p(false)
            composer.T(-1188096128)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 10)
                composer.d0(cached)
            }
            val onCallerClicked = cached as (String) -> Unit
            composer.p(false)
            composer.T(-1188094534)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                // The third lookup in this branch, with its own T key; its result is passed to the
                // screen as onMessageClicked.
                cached = RouteNavigation(host, 11)
                composer.d0(cached)
            }
            val onMessageClicked = cached as (String) -> Unit
            composer.p(false)
            CallScreens.callsScreen(
                onCallClicked = onCallClicked,
                onCallerClicked = onCallerClicked,
                onMessageClicked = onMessageClicked,
                composer = composer,
                i = 0
            )
        }

        8 -> {
            // Call details requires an id; a missing one throws at the !! before any callback is
            // built.
            val id = readDeepLinkArg(entry, "id")!!
            composer.T(-1188090553)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                // Call details wires four callbacks: RouteAction 21, RouteNavigation 12 and 13,
                // and CallReportNavigation 1.
                cached = RouteAction(host, 21)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188089734)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 12)
                composer.d0(cached)
            }
            // onReport takes a single String, while onOpenReport below is the three-argument
            // CallReportNavigation; the two are separate callbacks.
            val onReport = cached as (String) -> Unit
            composer.p(false)
            composer.T(-1188087826)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = CallReportNavigation(host, 1)
                composer.d0(cached)
            }
            val onOpenReport = cached as (Any?, Any?, Any?) -> Unit
            composer.p(false)
            composer.T(-1188084690)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 13)
                composer.d0(cached)
            }
            val onViewProfile = cached as (String) -> Unit
            composer.p(false)
            CallScreens.callDetailsScreen(
                id = id,
                onBack = onBack,
                onReport = onReport,
                onOpenReport = onOpenReport,
                onViewProfile = onViewProfile,
                composer = composer,
                i = 0
            )
        }

        9 -> {
            // Favourites: the zero-argument callback is RouteAction 22, used for selecting a user.
            composer.T(-1188080985)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 22)
                composer.d0(cached)
            }
            val onSelectUser = cached as () -> Unit
            composer.p(false)
            composer.T(-1188080166)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 14)
                composer.d0(cached)
            }
            // Here onBack is cast to (String) -> Unit rather than () -> Unit as in most branches,
            // so favouritesScreen gets a one-argument callback from RouteNavigation 14.
            val onBack = cached as (String) -> Unit
            composer.p(false)
            CallScreens.favouritesScreen(
                onSelectUser = onSelectUser,
                onBack = onBack,
                composer = composer,
                i = 0
            )
        }

        10 -> {
            // Notifications mirrors the favourites layout: RouteAction 23 is the zero-argument
            // callback.
            composer.T(-1188076921)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 23)
                composer.d0(cached)
            }
            val onSelectGroup = cached as () -> Unit
            composer.p(false)
            composer.T(-1188075986)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 15)
                composer.d0(cached)
            }
            // Like branch 9, this onBack takes a String; it comes from RouteNavigation 15.
            val onBack = cached as (String) -> Unit
            composer.p(false)
            SupportScreens.notificationsScreen(
                onSelectGroup = onSelectGroup,
                onBack = onBack,
                composer = composer,
                i = 0
            )
        }

        11 -> {
            // Branches 11, 12, 13 and 27 render single buttons from ButtonHelpers rather than full
            // screens, each with exactly one callback.
            composer.T(-1188072019)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                // OptionsButton receives a String callback (RouteNavigation 16) and reports the
                // chosen option through it.
                cached = RouteNavigation(host, 16)
                composer.d0(cached)
            }
            val onSelect = cached as (String) -> Unit
            composer.p(false)
            ButtonHelpers.OptionsButton(
                onSelect = onSelect,
                composer = composer,
                i = 0
            )
        }

        12 -> {
            composer.T(-1188069049)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                // RouteAction 24 is passed to BackButton through its parameter named onclick.
                cached = RouteAction(host, 24)
                composer.d0(cached)
            }
            val onClick = cached as () -> Unit
            composer.p(false)
            ButtonHelpers.BackButton(
                onclick = onClick,
                composer = composer,
                i = 0
            )
        }

        13 -> {
            composer.T(-1188065913)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                // RouteAction 25 becomes the help button's click handler.
                cached = RouteAction(host, 25)
                composer.d0(cached)
            }
            val onClick = cached as () -> Unit
            composer.p(false)
            ButtonHelpers.HelpButton(
                onClick = onClick,
                composer = composer,
                i = 0
            )
        }

        14 -> {
            composer.T(-1188063417)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                // The devices screen takes only a back callback, RouteAction 26.
                cached = RouteAction(host, 26)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            SupportScreens.devicesScreen(
                onBack = onBack,
                composer = composer,
                i = 0
            )
        }

        15 -> {
            composer.T(-1188060441)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                // The blocked-users screen likewise takes only RouteAction 27 as onBack.
                cached = RouteAction(host, 27)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            SupportScreens.showBlockedScreen(
                onBack = onBack,
                composer = composer,
                i = 6
            )
        }

        16 -> {
            composer.T(-1188244839)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                // The privacy screen uses RouteAction 18, although routeIndex here is 16; the
                // action index and the branch number are unrelated.
                cached = RouteAction(host, 18)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            PrivacyScreen(
                onBack = onBack,
                composer = composer,
                i = 0
            )
        }

        17 -> {
            composer.T(-1188057337)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                // RouteAction 28 becomes onClose for ComposeHelpers.DeleteAccountScreen; the
                // imported app.walletui.DeleteAccountScreen is not what is called here.
                cached = RouteAction(host, 28)
                composer.d0(cached)
            }
            val onClose = cached as () -> Unit
            composer.p(false)
            ComposeHelpers.DeleteAccountScreen(
                onClose = onClose,
                composer = composer,
                i = 6
            )
        }

        18 -> {
            // The help screen has the most callbacks of any branch (five), mixing RouteAction 29,
            // RouteActionLambda 0, 1 and 2, and RouteNavigation 19.
            composer.T(-1188054713)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteAction(host, 29)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188053799)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                // RouteActionLambda callbacks are always cast to () -> Unit; this branch uses its
                // indices 0, 1 and 2.
                cached = RouteActionLambda(host, 0)
                composer.d0(cached)
            }
            val onPrivacy = cached as () -> Unit
            composer.p(false)
            composer.T(-1188051904)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 1)
                composer.d0(cached)
            }
            val onDeleteAccount = cached as () -> Unit
            composer.p(false)
            composer.T(-1188049860)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                // onViewPage is the only String-taking callback of the help screen.
                cached = RouteNavigation(host, 19)
                composer.d0(cached)
            }
            val onViewPage = cached as (String) -> Unit
            composer.p(false)
            composer.T(-1188048328)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 2)
                composer.d0(cached)
            }
            val onContact = cached as () -> Unit
            composer.p(false)
            ComposeHelpers.helpScreen(
                onBack = onBack,
                onPrivacy = onPrivacy,
                onDeleteAccount = onDeleteAccount,
                onViewPage = onViewPage,
                onContact = onContact,
                composer = composer,
                i = 0
            )
        }

        19 -> {
            // Policy screen: RouteActionLambda 3 for back and 4 for agree, plus RouteNavigation 20
            // as a String callback.
            composer.T(-1188045049)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 3)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188044164)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 20)
                composer.d0(cached)
            }
            // onScrolledToEnd is built second but passed to policyScreen after onAgree; named
            // arguments keep that order change harmless.
            val onScrolledToEnd = cached as (String) -> Unit
            composer.p(false)
            composer.T(-1188042599)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 4)
                composer.d0(cached)
            }
            val onAgree = cached as () -> Unit
            composer.p(false)
            SupportScreens.policyScreen(
                onBack = onBack,
                onAgree = onAgree,
                onScrolledToEnd = onScrolledToEnd,
                composer = composer,
                i = 6
            )
        }

        20 -> {
            // slug is required, so a missing slug throws at the !!; it is passed to pageScreen
            // unchanged.
            val slug = readDeepLinkArg(entry, "slug")!!
            composer.T(-1188038873)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                cached = RouteActionLambda(host, 5)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            SupportScreens.pageScreen(
                slug = slug,
                onBack = onBack,
                composer = composer,
                i = 0
            )
        }

        // Support home wires four callbacks: RouteActionLambda 6, 7 and 8 and RouteNavigation 21.
        21 -> {
            composer.T(-1188035929)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 6)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188035139)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 7)
                composer.d0(cached)
            }
            val onPage = cached as () -> Unit
            composer.p(false)
            composer.T(-1188033636)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                // onNewTicket takes a String, unlike the other three zero-argument callbacks of
                // this screen.
                cached = RouteNavigation(host, 21)
                composer.d0(cached)
            }
            val onNewTicket = cached as (String) -> Unit
            composer.p(false)
            composer.T(-1188032202)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 8)
                composer.d0(cached)
            }
            val onTicket = cached as () -> Unit
            composer.p(false)
            SupportScreens.supportScreen(
                onBack = onBack,
                onPage = onPage,
                onNewTicket = onNewTicket,
                onTicket = onTicket,
                composer = composer,
                i = 6
            )
        }

        22 -> {
            // New ticket: RouteActionLambda 9 for back and RouteNavigation 22, which receives a
            // String once a ticket is submitted.
            composer.T(-1188028921)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 9)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188027946)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 22)
                composer.d0(cached)
            }
            val onSubmitted = cached as (String) -> Unit
            composer.p(false)
            // category is read after the callback lookups and is optional. If entry has no
            // category argument, null becomes "call" below; a present value such as "order" passes
            // through unchanged.
            val category = readDeepLinkArg(entry, "category")
            // callId and orderId are passed straight from entry and may be null; attachment is
            // always null from this route.
            SupportScreens.newTicketScreen(
                onBack = onBack,
                onSubmitted = onSubmitted,
                category = category ?: "call",
                callId = readDeepLinkArg(entry, "call"),
                orderId = readDeepLinkArg(entry, "order"),
                attachment = null,
                composer = composer,
                i = 0
            )
        }

        23 -> {
            // The ticket id is required, and a missing one throws at the !!.
            val id = readDeepLinkArg(entry, "id")!!
            composer.T(-1188018841)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                cached = RouteActionLambda(host, 10)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            SupportScreens.ticketScreen(
                id = id,
                onBack = onBack,
                composer = composer,
                i = 0
            )
        }

        24 -> {
            // type and id are required and throw at the !! when absent. name defaults to the empty
            // string, so an entry carrying only type and id gives name "". callId stays nullable.
            val type = readDeepLinkArg(entry, "type")!!
            val id = readDeepLinkArg(entry, "id")!!
            val name = readDeepLinkArg(entry, "name") ?: ""
            val callId = readDeepLinkArg(entry, "call")
            composer.T(-1188014073)
            val empty = R.l_2.a
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                // onBack uses RouteActionLambda 11 and depends only on host, like the other
                // callbacks.
                cached = RouteActionLambda(host, 11)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188011771)
            // keyed on both the entry and the controller
            val entryChanged = composer.h(entry) or composer.h(host)
            var cachedCall = composer.K()
            if (entryChanged || cachedCall === empty) {
                // CallUiLambda captures entry as well as host, which is why entry is part of the
                // rebuild condition here; index 9 is passed between the two.
                cachedCall = CallUiLambda(entry, 9, host)
                composer.d0(cachedCall)
            }
            val onStartCall = cachedCall as () -> Unit
            composer.p(false)
            // fromHost is fixed to false on this route; name is never null by this point, but
            // callId may be.
            SupportScreens.reportScreen(
                type = type,
                id = id,
                name = name,
                onBack = onBack,
                onStartCall = onStartCall,
                callId = callId,
                fromHost = false,
                composer = composer,
                i = 0
            )
        }

        25 -> {
            // The contact screen receives only RouteActionLambda 12 as its back callback.
            composer.T(-1188003100)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                cached = RouteActionLambda(host, 12)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            SupportScreens.contactScreen(
                onBack = onBack,
                composer = composer,
                i = 0
            )
        }

        26 -> {
            // Signed-in home has two String callbacks, RouteNavigation 17 and 18, one for remote
            // settings and one for call details.
            composer.T(-1188240996)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 17)
                composer.d0(cached)
            }
            val onOpenRemoteSettings = cached as (String) -> Unit
            composer.p(false)
            composer.T(-1188239622)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 18)
                composer.d0(cached)
            }
            val onOpenCallDetails = cached as (String) -> Unit
            composer.p(false)
            SignedInScreen(
                onOpenRemoteSettings = onOpenRemoteSettings,
                onOpenCallDetails = onOpenCallDetails,
                composer = composer,
                i = 6
            )
        }

        27 -> {
            // SettingsButton is driven by RouteActionLambda 16.
            composer.T(-1187988633)
            val changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === R.l_2.a) {
                cached = RouteActionLambda(host, 16)
                composer.d0(cached)
            }
            val onClick = cached as () -> Unit
            composer.p(false)
            ButtonHelpers.SettingsButton(
                onClick = onClick,
                composer = composer,
                i = 0
            )
        }

        28 -> {
            // Login wires RouteNavigation 23 as the String callback toward signup and
            // RouteActionLambda 15 as onLogin.
            composer.T(-1188230436)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteNavigation(host, 23)
                composer.d0(cached)
            }
            val onGoToSignup = cached as (String) -> Unit
            composer.p(false)
            composer.T(-1188229257)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 15)
                composer.d0(cached)
            }
            val onLogin = cached as () -> Unit
            composer.p(false)
            LoginScreen(
                onGoToSignup = onGoToSignup,
                onLogin = onLogin,
                composer = composer,
                i = 0
            )
        }

        else -> {
            // Any routeIndex outside 0 to 28, for example 29 or -1, lands here and shows
            // BackNextScreen with RouteActionLambda 17 for back and 18 for next.
            composer.T(-1188226201)
            val empty = R.l_2.a
            var changed = composer.h(host)
            var cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 17)
                composer.d0(cached)
            }
            val onBack = cached as () -> Unit
            composer.p(false)
            composer.T(-1188225667)
            changed = composer.h(host)
            cached = composer.K()
            if (changed || cached === empty) {
                cached = RouteActionLambda(host, 18)
                composer.d0(cached)
            }
            val onNext = cached as () -> Unit
            composer.p(false)
            BackNextScreen(
                onBack = onBack,
                onNext = onNext,
                composer = composer,
                i = 0
            )
        }

        }
        // All branches reach this line. Whatever the screen or button call returns is discarded,
        // so invoke yields Unit to satisfy its Any? return type.
        return Unit
    }

}
