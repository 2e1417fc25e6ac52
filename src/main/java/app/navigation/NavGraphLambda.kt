/*
 * NavGraphLambda is one function object whose behaviour is picked by tag. With tag 0 it takes a
 * NavGraphBuilder and adds each route pattern of the app, pairing it with a content object that
 * holds the NavController. With any other tag it takes a LazyListScope and adds the home screen's
 * items from a Home value. The five constructor slots are untyped, so each branch casts them to
 * the types it expects. Pairing a tag with the wrong arguments fails with a ClassCastException
 * only when invoke runs.
 */
package app.navigation

import G6.l_2
import R.Y_2
import Z.a_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.call.ui.TypographyLocalHolder
import app.home.HomeItemContent
import app.ui.ScreenContent2
import app.upload.SuspendedStatus
import com.valvofen.core.api.Home
import com.valvofen.user.MainActivity

// Tag 0 registers every screen of the navigation graph; any other tag fills the home screen's list.
public class NavGraphLambda(
    @JvmField val first: Any,
    @JvmField val callback: Function<*>,
    @JvmField val second: Any,
    @JvmField val third: Any,
    @JvmField val fourth: Any?,
    @JvmField val tag: Int
) : Function1<Any?, Any?> {
    /**
     * obj is the receiver handed in by the caller, a NavGraphBuilder for tag 0 and a LazyListScope
     * for any other tag, so it is cast only after the tag is known.
     */
    override fun invoke(obj: Any?): Any? {
        when (tag) {
            0 -> {
                // For tag 0 the order is fixed: first is the NavController, callback opens the top-up,
                // second opens the gifts, third is the MainActivity and fourth is the
                // SuspendedStatus.
                val builder = obj as NavGraphBuilder
                val navigator = first as NavController
                val onOpenTopUp = callback as () -> Unit
                val onOpenGifts = second as () -> Unit
                val activity = third as MainActivity
                // fourth is declared Any?, so a null status passes this nullable cast and is
                // handed on to the suspended screen unchanged.
                val suspendedStatus = fourth as SuspendedStatus?

                l_2.s(builder, "splash", a_2(RouteContent(navigator, 5), true, 1557122856))
                // RouteContent tags 0 through 29 each appear exactly once in this branch, so every
                // RouteContent route gets a distinct screen, and a new screen needs an unused tag.
                l_2.s(builder, "language", a_2(RouteContent(navigator, 16), true, 1100224145))
                l_2.s(builder, "signin", a_2(RouteContent(navigator, 26), true, 117230768))
                l_2.s(builder, "consent", a_2(RouteContent(navigator, 28), true, -865762609))
                l_2.s(builder, "setup", a_2(RouteContent(navigator, 29), true, -1848755986))
                l_2.s(builder, "permissions", a_2(RouteLambda(navigator, 0), true, 1463217933))
                l_2.s(builder, "home", a_2(RouteLambda(navigator, 1), true, 480224556))
                l_2.s(builder, "search", a_2(RouteLambda(navigator, 2), true, -502768821))
                // A braced segment such as {id} is a path argument of the pattern, so routes like
                // host/42 land here; onOpenTopUp goes to this screen, to both chat and reels
                // entries and to call.
                l_2.s(builder, "host/{id}", a_2(RouteComposables(navigator, onOpenTopUp, 3), true, -1485762198))
                l_2.s(builder, "host/{id}/reels", a_2(RouteContent(navigator, 0), true, 1826211721))
                // call is the only route that receives both the top-up and the gifts callbacks.
                l_2.s(builder, "call", a_2(HostRouteComposable(navigator, onOpenTopUp, onOpenGifts), true, -517411555))
                l_2.s(builder, "call-summary/{id}", a_2(RouteContent(navigator, 1), true, -1500404932))
                l_2.s(builder, "chats", a_2(RouteContent(navigator, 2), true, 1811568987))
                l_2.s(builder, "chat/{id}", a_2(RouteComposables(navigator, onOpenTopUp, 0), true, 828575610))
                // Two reels patterns are registered, this one with start and host query arguments
                // and the plain one below, each with its own RouteComposables tag.
                l_2.s(builder, "reels?start={start}&host={host}", a_2(RouteComposables(navigator, onOpenTopUp, 1), true, -154417767))
                l_2.s(builder, "reels", a_2(RouteComposables(navigator, onOpenTopUp, 2), true, -1137411144))
                // wallet and suspended use ScreenLambda, which receives the activity or the status
                // from the third and fourth slots alongside the controller.
                l_2.s(builder, "wallet", a_2(ScreenLambda(activity, 0, navigator), true, -2120404521))
                l_2.s(builder, "payment", a_2(RouteContent(navigator, 3), true, 1191569398))
                l_2.s(builder, "transactions", a_2(RouteContent(navigator, 4), true, 208576021))
                l_2.s(builder, "transaction", a_2(RouteContent(navigator, 6), true, -774417356))
                l_2.s(builder, "calls", a_2(RouteContent(navigator, 7), true, -925435170))
                l_2.s(builder, "call-detail/{id}", a_2(RouteContent(navigator, 8), true, -1908428547))
                l_2.s(builder, "favourites", a_2(RouteContent(navigator, 9), true, 1403545372))
                l_2.s(builder, "notifications", a_2(RouteContent(navigator, 10), true, 420551995))
                l_2.s(builder, "profile", a_2(RouteContent(navigator, 11), true, -562441382))
                l_2.s(builder, "edit-profile", a_2(RouteContent(navigator, 12), true, -1545434759))
                l_2.s(builder, "notification-settings", a_2(RouteContent(navigator, 13), true, 1766539160))
                l_2.s(builder, "devices", a_2(RouteContent(navigator, 14), true, 783545783))
                l_2.s(builder, "blocks", a_2(RouteContent(navigator, 15), true, -199447594))
                l_2.s(builder, "delete-account", a_2(RouteContent(navigator, 17), true, -1182440971))
                l_2.s(builder, "privacy", a_2(RouteContent(navigator, 18), true, -1333458785))
                l_2.s(builder, "help", a_2(RouteContent(navigator, 19), true, 1978515134))
                // RouteFactory tag 14 reaches this pattern with the slug refund-policy.
                l_2.s(builder, "policy/{slug}", a_2(RouteContent(navigator, 20), true, 995521757))
                l_2.s(builder, "tickets", a_2(RouteContent(navigator, 21), true, 12528380))
                l_2.s(builder, "new-ticket?category={category}&call={call}&order={order}", a_2(RouteContent(navigator, 22), true, -970464997))
                l_2.s(builder, "ticket/{id}", a_2(RouteContent(navigator, 23), true, -1953458374))
                // RouteFactory tag 5 builds routes of this shape, for example
                // report/host/42/Ann%20Lee?call= when no call id is known.
                l_2.s(builder, "report/{type}/{id}/{name}?call={call}", a_2(RouteContent(navigator, 24), true, 1358515545))
                l_2.s(builder, "reported", a_2(RouteContent(navigator, 25), true, 375522168))
                l_2.s(builder, "suspended", a_2(ScreenLambda(suspendedStatus, 1, navigator), true, -607471209))
                l_2.s(builder, "referral", a_2(RouteContent(navigator, 27), true, -1590464586))
            }

            else -> {
                // In this branch the callback slot feeds the banner item, the second slot feeds
                // each section title, and the third and fourth slots feed each section grid.
                val home = first as Home
                val callState = callback as (Any?) -> Any?
                val callSeed = second as Y_2<*>
                val snap = third as Map<*, *>
                val onStatus = fourth as (Any?) -> Any?
                val scope = obj as LazyListScope

                val banners = home.banners
                val cats = home.sections
                // The banner item is added only when banners holds at least one entry.
                val notEmpty = !banners.isEmpty()
                if (notEmpty) {
                    // HomeItemContent gets the whole Home with tag 6 and a single section with tag
                    // 7.
                    val cs = HomeItemContent(home, 6, callState)
                    scope.V(null, a_2(cs, true, 1504695633), 3)
                }
                // An empty section list does not suppress the banner item, so the banners and the
                // placeholder can both appear.
                val empty = cats.isEmpty()
                if (empty) {
                    // Placeholder item shown when the home screen has no sections
                    scope.V(null, TypographyLocalHolder.typographyLocal, 3)
                }

                // Each section gets a title item and a grid item, keyed by the section's key
                for (category in cats) {
                    // The t: and g: prefixes keep a section's title key and grid key apart, so a
                    // section keyed music yields t:music and g:music; two sections with the same
                    // key would produce equal keys.
                    val titleKey = "t:${category.key}"
                    val cs2 = HomeItemContent(category, 7, callSeed)
                    scope.V(titleKey, a_2(cs2, true, 634180517), 2)
                    val gridKey = "g:${category.key}"
                    val sc2 = ScreenContent2(category, snap, onStatus, 6)
                    scope.V(gridKey, a_2(sc2, true, -565426724), 2)
                }
            }
        }
        // Both branches end here, so the function always returns Unit.
        return Unit
    }
}
