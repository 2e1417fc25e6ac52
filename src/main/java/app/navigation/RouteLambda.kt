/*
 * Builds one of three screen bodies, chosen by kind, each bound to navState. Every branch takes
 * its composer from the third argument and builds NavigateCallback or NavigateWithArg objects for
 * navState. Each object is kept in the composer through K and d0 and rebuilt only when navState
 * changes. The callbacks are passed to an EntryScreens or HomeScreens function. The first, second
 * and fourth arguments are never read.
 */
package app.navigation

import R.S_2

import entry.EntryScreens

import home.HomeScreens

/**
 * Composable bodies of destinations that only need the nav controller, selected by [kind].
 */
class RouteLambda(val navState: Y2.A_2, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * kind 0 selects the entry screen, 1 the home main content with five callbacks, and any other
     * value the secondary content; p3 must be an R.p_2 or the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as R.p_2
                composer.T(-1188222502)
                val navState = this.navState
                val changed = composer.h(navState)
                var action = composer.K()
                // The object from K is reused unless h reports a change in navState or K returned
                // the R.l_2.a sentinel, in which case a new NavigateCallback is built and handed
                // to d0.
                if (changed || action === R.l_2.a) {
                    action = NavigateCallback(navState, 19)
                    composer.d0(action)
                }
                val onAction = action as Function0<*>
                composer.p(false)
                EntryScreens.entryScreen(onAction, composer, 0)
            }
            1 -> {
                val composer = p3 as R.p_2
                composer.T(-1188217158)
                val navState = this.navState
                val firstChanged = composer.h(navState)
                var first = composer.K()
                val empty = R.l_2.a
                if (firstChanged || first === empty) {
                    first = NavigateWithArg(navState, 24)
                    composer.d0(first)
                }
                // The NavigateWithArg results are cast to one-argument functions and the
                // NavigateCallback results to no-argument functions, so each slot must hold the
                // kind of object built for it.
                val onSelect = first as Function1<*, *>
                // From the second callback on, A.b_2.r takes the composer, false, a new key and
                // navState, and its boolean replaces the direct h call; the same reuse-or-rebuild
                // check follows.
                val secondChanged = A.b_2.r(composer, false, -1188215688, navState)
                var second = composer.K()
                if (secondChanged || second === empty) {
                    second = NavigateCallback(navState, 20)
                    composer.d0(second)
                }
                val onSecond = second as Function0<*>
                val thirdChanged = A.b_2.r(composer, false, -1188214280, navState)
                var third = composer.K()
                if (thirdChanged || third === empty) {
                    third = NavigateCallback(navState, 21)
                    composer.d0(third)
                }
                val onThird = third as Function0<*>
                val fourthChanged = A.b_2.r(composer, false, -1188212264, navState)
                var fourth = composer.K()
                if (fourthChanged || fourth === empty) {
                    fourth = NavigateCallback(navState, 22)
                    composer.d0(fourth)
                }
                val onFourth = fourth as Function0<*>
                val fifthChanged = A.b_2.r(composer, false, -1188210866, navState)
                var fifth = composer.K()
                if (fifthChanged || fifth === empty) {
                    fifth = NavigateWithArg(navState, 25)
                    composer.d0(fifth)
                }
                val onOpen = fifth as Function1<*, *>
                composer.p(false)
                HomeScreens.mainContent(onSelect, onSecond, onThird, onFourth, onOpen, composer, 0)
            }
            else -> {
                val composer = p3 as R.p_2
                composer.T(-1188207897)
                val navState = this.navState
                val firstChanged = composer.h(navState)
                var first = composer.K()
                val empty = R.l_2.a
                if (firstChanged || first === empty) {
                    first = NavigateCallback(navState, 23)
                    composer.d0(first)
                }
                val onBack = first as Function0<*>
                val secondChanged = A.b_2.r(composer, false, -1188207078, navState)
                var second = composer.K()
                if (secondChanged || second === empty) {
                    second = NavigateWithArg(navState, 26)
                    composer.d0(second)
                }
                val onOpen = second as Function1<*, *>
                composer.p(false)
                // Unlike entryScreen and mainContent, secondaryContent takes the integer and
                // composer before its two callbacks.
                HomeScreens.secondaryContent(0, composer, onBack, onOpen)
            }
        }
        // Each branch produces its output by calling a screen function, so invoke itself yields
        // only Unit.
        return Unit
    }
}
