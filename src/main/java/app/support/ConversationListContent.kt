/*
 * Runs one of nine callbacks picked by id, casting first, second and third to the types that
 * branch expects, so a constructor call must pair each id with the matching argument order or the
 * casts throw ClassCastException. The list branches take a scope from arg, read items from a view
 * model or gift list, and pass count, key, content type and item content to the scope's W,
 * sometimes with header or footer slots around them. Branch 2 builds a transparent WebView with
 * JavaScript off whose links go through LinkWebViewClient. Branches 6 and 7 start a call and turn
 * call errors into user messages.
 */
@file:Suppress("UNCHECKED_CAST")

package app.support

import android.content.Context
import android.webkit.WebView
import app.call.ui.CallTarget
import app.common.IdKey
import app.core.SessionManager
import app.lists.KeySelector
import app.ui.ItemActions
import app.ui.ItemSlot
import app.ui.MessageHost
import app.ui.PagedViewModel
import app.ui.show
import A.W
import R.setValue
import z.W
import app.upload.ApiException
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.GiftList

/**
 * List, grid, web view and call callbacks of the support screens; [id] picks which one runs
 * and decides what [first], [second] and [third] hold.
 */
class ConversationListContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val id: Int,
) : Function1<Any?, Any?> {

    /**
     * Sets id 0, whose branch reads the view model from first, the state from second and the
     * conversation from third.
     */
    constructor(viewModel: ChatViewModel, state: R.Y_2<*>, conversation: Conversation) :
        this(viewModel, state, conversation, 0)

    /**
     * Moves state to second and actions to third, the slots branch 4 reads, so callers can pass
     * gifts, actions and state in that order.
     */
    constructor(gifts: GiftList, actions: ItemActions, state: R.Y_2<*>) :
        this(gifts, state, actions, 4)

    /**
     * List branches return Unit, branch 2 returns the new WebView, and branch 7 returns a Boolean
     * that tells whether the error was handled.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> {
                val viewModel = first as ChatViewModel
                val state = second as R.Y_2<*>
                val conversation = third as Conversation
                val scope = arg as z.f_2
                // The header is added only if showHeader is true when this runs, so a later change
                // needs another invocation to show or hide it.
                if (viewModel.showHeader.value) {
                    val header = ItemSlot(1, viewModel)
                    z.V(scope, null, Z.a_2(header, true, 1663016179), 3)
                }
                // Count, keys, content types and item content all come from this one list, so they
                // describe the same items.
                val list = viewModel.messages()
                val key = IdKey(4)
                val size = list.size
                val itemKey = A.x_2(key, 9, list)
                val contentType = ItemContentType(0, list)
                val content = ItemContent(list, viewModel, state)
                scope.W(size, itemKey, contentType, Z.a_2(content, true, -632812321))
                // The footer slot gets the conversation rather than the view model, and appears
                // only while showFooter is true.
                if (viewModel.showFooter.value) {
                    val footer = ItemSlot(2, conversation)
                    z.V(scope, null, Z.a_2(footer, true, -1727114596), 3)
                }
                Unit
            }

            1 -> {
                val model = first as PagedViewModel<*>
                val onHeaderClick = second as Function0<Any?>
                val onItemClick = third as Function1<Any?, Any?>
                val scope = arg as z.f_2
                // Unlike branch 0, this header and the section label are always added before the
                // items, and a footer always follows them.
                val header = HeaderContent(onHeaderClick, 3)
                z.V(scope, null, Z.a_2(header, true, -592751166), 3)
                z.V(scope, null, SupportItems.sectionLabel, 3)
                val list = model.items()
                val key = IdKey(6)
                val size = list.size
                val itemKey = A.x_2(key, 12, list)
                val contentType = ItemContentType(3, list)
                val content = RowContent(list, onItemClick, 2)
                scope.W(size, itemKey, contentType, Z.a_2(content, true, -632812321))
                val footer = FooterContent(model, 1)
                z.V(scope, null, Z.a_2(footer, true, 1917974922), 3)
                Unit
            }

            2 -> {
                val coroutineScope = first as e6.g_2
                val onLink = second as Function1<Any?, Any?>
                val context = third as Context
                // The view is built with the context from arg, while the client gets the captured
                // context from third.
                val viewContext = arg as Context
                val view = WebView(viewContext)
                view.settings.javaScriptEnabled = false
                // A color value of 0 is fully transparent, so whatever lies behind the view shows
                // through.
                view.setBackgroundColor(0)
                view.webViewClient = LinkWebViewClient(coroutineScope, onLink, context)
                view
            }

            3 -> {
                val model = first as PagedViewModel<*>
                val onItemClick = second as Function1<Any?, Any?>
                val onItemAction = third as Function1<Any?, Any?>
                val scope = arg as z.f_2
                val list = model.items()
                val selector = KeySelector(13)
                val size = list.size
                val itemKey = A.x_2(selector, 17, list)
                val contentType = ItemContentType(5, list)
                val content = ItemContent(list, onItemClick, onItemAction, 1)
                scope.W(size, itemKey, contentType, Z.a_2(content, true, -632812321))
                val footer = FooterContent(model, 2)
                z.V(scope, null, Z.a_2(footer, true, -1712668562), 3)
                Unit
            }

            4 -> {
                val gifts = first as GiftList
                val actions = third as ItemActions
                val state = second as R.Y_2<*>
                // This branch and branch 5 take an A.m_2 scope rather than the z.f_2 scope the
                // other list branches use.
                val scope = arg as A.m_2
                val items = gifts.items
                val selector = KeySelector(15)
                val size = items.size
                val itemKey = A.x_2(selector, 19, items)
                val contentType = ItemContentType(7, items)
                val content = ItemContent(items, actions, state, 2)
                scope.W(size, itemKey, contentType, Z.a_2(content, true, 699646206))
                Unit
            }

            5 -> {
                val model = first as PagedViewModel<*>
                val onSelect = second as Function2<Any?, Any?, Any?>
                // The current string goes to every item's content, with onSelect, so each item can
                // compare itself against it.
                val current = third as String
                val scope = arg as A.m_2
                val list = model.items()
                val selector = KeySelector(20)
                val size = list.size
                val itemKey = A.x_2(selector, 22, list)
                val contentType = ItemContentType(10, list)
                val content = ItemContent(list, onSelect, current, 3)
                scope.W(size, itemKey, contentType, Z.a_2(content, true, 699646206))
                val span = KeySelector(21)
                val footer = FooterContent(model, 6)
                A.V(scope, span, Z.a_2(footer, true, 671772367))
                Unit
            }

            6 -> {
                val host = first as MessageHost
                val state = second as R.Y_2<Any?>
                val onStartCall = third as Function1<Any?, Any?>
                val target = arg as CallTarget
                // While a call is active, only the message is shown, so the state keeps its old
                // target and onStartCall is not invoked.
                if (SessionManager.callController().isInCall) {
                    host.show("You're already in a call.")
                } else {
                    // The target is stored before the callback runs; a video target calls
                    // onStartCall with true, an audio target with false.
                    state.setValue(target)
                    onStartCall.invoke(target.video)
                }
                Unit
            }

            7 -> {
                val onInsufficientBalance = first as Function0<Any?>
                val host = second as MessageHost
                val target = third as CallTarget
                val error = arg as ApiException
                // Known call errors are shown to the user and reported as handled.
                when (error.code) {
                    "HOST_UNAVAILABLE" -> {}
                    "INSUFFICIENT_BALANCE" -> {
                        // A low balance shows no message here and leaves the response to the
                        // callback.
                        onInsufficientBalance.invoke()
                        return true
                    }
                    "HOST_TYPE_UNAVAILABLE" -> {}
                    "HOST_BUSY" -> {
                        // Only HOST_BUSY uses this wording; other codes not listed return false so
                        // the caller must handle them.
                        host.show(target.name + " is on another call. Try again in a few minutes.")
                        return true
                    }
                    else -> return false
                }
                // Reached only for HOST_UNAVAILABLE and HOST_TYPE_UNAVAILABLE; an audio target
                // gives "<name> isn't taking audio calls right now."
                host.show(target.name + " isn't taking " + (if (target.video) "video" else "audio") + " calls right now.")
                true
            }

            else -> {
                // Runs for any id outside 0 to 7, so an unexpected id is read with this branch's
                // casts.
                val model = first as PagedViewModel<*>
                val onItemClick = second as Function1<Any?, Any?>
                val actions = third as ItemActions
                val scope = arg as z.f_2
                val list = model.items()
                val selector = KeySelector(28)
                val size = list.size
                val itemKey = A.x_2(selector, 24, list)
                val contentType = ItemContentType(12, list)
                val content = ItemContent(list, onItemClick, actions, 4)
                scope.W(size, itemKey, contentType, Z.a_2(content, true, -632812321))
                val footer = FooterContent(model, 9)
                z.V(scope, null, Z.a_2(footer, true, -2064796290), 3)
                Unit
            }
        }
    }
}
