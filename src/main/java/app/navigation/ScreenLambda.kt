/*
 * Provides the bodies of two screens and two pager pages, chosen by kind, built from subject and
 * model. The two screen branches build navigation callbacks bound to a navigation state. Each
 * callback is kept in the composer through K and d0 and rebuilt only when that state changes. The
 * banner branch styles and lays out one page by hand, with an image and an optional title. The
 * last branch shows one remote photo of a host. The two page branches read the page index from p2,
 * and the two screen branches ignore it.
 */
package app.navigation

import R.S_2
import R.i0_2

import O.C2_2

import account.RestrictionScreens

import actions.ActionLambda


import com.google.crypto.tink.shaded.protobuf.p0_2
import com.valvofen.core.api.Banner
import com.valvofen.core.api.HostCard
import com.valvofen.user.MainActivity

import common.AppColors
import common.AppLocals
import common.Images
import k0.c

import app.upload.SuspendedStatus

import screens.MainScreens

/**
 * Composable bodies of several destinations and pagers, selected by [kind]; [subject] and
 * [model] carry the values each body captures.
 */
class ScreenLambda(val subject: Any?, val kind: Int, val model: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * The unchecked casts depend on kind matching its captured values: kind 0 needs a MainActivity
     * and a Y2.A_2, kind 1 a nullable SuspendedStatus and a Y2.A_2, kind 2 a list of Banner and a
     * one-argument function, and any other kind a list of String and a HostCard.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p3 as R.p_2
                val activity = subject as MainActivity
                composer.T(-1188125322)
                val navState = model as Y2.A_2
                val firstChanged = composer.h(navState)
                var first = composer.K()
                val empty = R.l_2.a
                if (firstChanged || first === empty) {
                    first = NavigateAction(navState, 12)
                    composer.d0(first)
                }
                val onFirst = first as Function0<*>
                val secondChanged = A.b_2.r(composer, false, -1188123975, navState)
                var second = composer.K()
                if (secondChanged || second === empty) {
                    second = NavigateAction(navState, 13)
                    composer.d0(second)
                }
                val onSecond = second as Function0<*>
                val thirdChanged = A.b_2.r(composer, false, -1188122327, navState)
                var third = composer.K()
                if (thirdChanged || third === empty) {
                    third = NavigateAction(navState, 14)
                    composer.d0(third)
                }
                val onThird = third as Function0<*>
                composer.p(false)
                MainScreens.mainScreen(activity, onFirst, onSecond, onThird, composer, 0)
            }
            1 -> {
                val composer = p3 as R.p_2
                val navState = model as Y2.A_2
                val sus = subject as SuspendedStatus?
                val reason = sus?.reason ?: "Your account is restricted."
                // A null status still shows the screen: reason falls back to the fixed restriction
                // text and until becomes null.
                val until = sus?.until
                composer.T(-1187995354)
                val appealChanged = composer.h(navState)
                var appeal = composer.K()
                val empty = R.l_2.a
                if (appealChanged || appeal === empty) {
                    appeal = NavigateCallback(navState, 13)
                    composer.d0(appeal)
                }
                val onAppeal = appeal as Function0<*>
                val promptChanged = A.b_2.r(composer, false, -1187993370, navState)
                var prompt = composer.K()
                if (promptChanged || prompt === empty) {
                    prompt = NavigateCallback(navState, 14)
                    composer.d0(prompt)
                }
                val onGuidelines = prompt as Function0<*>
                composer.p(false)
                composer.T(-1187991542)
                var nav = composer.K()
                // This check has no dependency, so IndexedAction(0) is created only while the slot
                // holds the sentinel and is reused on every later invocation.
                if (nav === empty) {
                    nav = IndexedAction(0)
                    composer.d0(nav)
                }
                val onLogout = nav as Function0<*>
                composer.p(false)
                RestrictionScreens.restrictedScreen(reason, until, onAppeal, onGuidelines, onLogout, composer, 24576)
            }
            2 -> {
                // p2 carries the page index as a Number and indexes subject directly, so an index
                // outside the list throws IndexOutOfBoundsException.
                val page = (p2 as Number).toInt()
                val composer = p3 as R.p_2
                val onOpen = model as Function1<*, *>
                val banner = (subject as List<*>)[page] as Banner
                val fill = androidx.compose.foundation.layout.c_2.b
                val clipped = p0_2.h(
                    androidx.compose.foundation.layout.a_2.l(fill, 0.0f, 0.0f, 4.0f, 0.0f, 11),
                    F.e_2.a(16)
                )
                composer.T(1214948864)
                val colors = composer.k(common.AppLocals.colors) as AppColors
                composer.p(false)
                val background = androidx.compose.foundation.a_2.b(clipped, colors.cardBackground, k0.p_2.a)
                // The click handler is always built, but whether a banner has a deep link decides
                // the enabled flag passed to a_2.f.
                val enabled = banner.deepLink != null
                composer.T(1019226006)
                // `or` evaluates both h(banner) and f(onOpen) on every call, unlike `||`, which
                // would skip f once h returned true; the ActionLambda is rebuilt when either input
                // changes.
                val actionChanged = composer.h(banner) or composer.f(onOpen)
                var action = composer.K()
                if (actionChanged || action === R.l_2.a) {
                    action = ActionLambda(banner, 11, onOpen)
                    composer.d0(action)
                }
                val onClick = action as Function0<*>
                composer.p(false)
                val clickable = androidx.compose.foundation.a_2.f(background, enabled, null, null, onClick, 6)
                // Box layout: measure policy, node creation and modifier set on the composer directly
                val measurePolicy: z0.G_2 = y.n_2.e(d0.b_2.l, false)
                // The key hash is read before the node is set up so it can be compared with the
                // stored value further down.
                val keyHash = composer.P
                val locals: i0_2 = composer.m()
                val materialized = d0.a_2.c(composer, clickable)
                val factory: B0.i_2 = B0.j.b
                composer.X()
                // While O is true the node is created from factory through l; otherwise g0 is
                // called and the existing node's properties are set again by the T calls below.
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.g0()
                }
                R.d_2.T(composer, B0.j.f, measurePolicy)
                R.d_2.T(composer, B0.j.e, locals)
                val setKeyHash: B0.h_2 = B0.j.g
                // The hash is written through q only when O is true or the stored value differs
                // from keyHash, so an unchanged hash skips the write.
                if (composer.O || composer.K() != keyHash) {
                    U1.d_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                R.d_2.T(composer, B0.j.d, materialized)
                // The image and the optional title are emitted after the node setup and before the
                // closing p(true) call at the end of this branch.
                k3.u_2.b(banner.imageUrl, banner.title, fill, composer, 1573248, 4024)
                composer.T(-1061384010)
                val title = banner.title
                // A null title skips the text, but the T and p(false) pair around it runs either
                // way, so both paths make the same composer calls.
                if (title != null) {
                    val textColor = k0.u_2.c
                    val weight = P0.t_2.r
                    val alignment: d0.i_2 = d0.b_2.r
                    C2_2.b(
                        title,
                        androidx.compose.foundation.layout.a_2.h(
                            androidx.compose.foundation.layout.b_2.a.a(d0.n_2.l, alignment), 14.0f
                        ),
                        textColor, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131032
                    )
                }
                composer.p(false)
                composer.p(true)
            }
            else -> {
                val page = (p2 as Number).toInt()
                val composer = p3 as R.p_2
                val photo = (subject as List<*>)[page] as String
                val h = model as HostCard
                // Photos are numbered from 1 while page counts from 0, so page 0 of a host whose
                // displayName is "Host" is described as "Host photo 1"; h.id + page is passed as
                // the fourth argument.
                Images.remoteImage(
                    photo, "${h.displayName} photo ${page + 1}", androidx.compose.foundation.layout.c_2.b,
                    h.id + page, composer, 384
                )
            }
        }
        return Unit
    }
}
