/*
 * Bundles several small UI callbacks into one function object, and the integer kind picks which
 * one runs. Each branch casts captured and extra to the types it expects and then acts on the
 * single argument given at call time. A value of the wrong type for the chosen kind throws
 * ClassCastException. Kind 5 returns false, the other kinds return Unit, and an unknown kind does
 * nothing.
 */
package app.ui

import A.W
import android.webkit.WebView
import app.core.SessionManager
import app.session.NavLambda
import app.support.ChatItem
import app.support.ChatViewModel
import app.support.EmptyStateItem
import app.support.ItemContent
import app.support.ItemContentType
import com.valvofen.core.api.NotificationPrefs
import com.valvofen.core.api.Sticker
import com.valvofen.core.api.StickerList
import java.util.UUID
import z.W

class ActionHandler(
    val captured: Any?,
    val kind: Int,
    val extra: Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val maxChars = captured as Int?
                val onValueChange = extra as (String) -> Unit
                val value = arg as String
                // A null limit means no cap. Otherwise a longer value is dropped: with maxChars 5,
                // "hello" is passed on but "hello!" (6 chars) leaves the field as it was.
                if (maxChars == null || value.length <= maxChars) onValueChange(value)
                return Unit
            }
            1 -> {
                val viewModel = captured as ChatViewModel
                val showStickerPicker = extra as R.Y_2<Boolean>
                val sticker = arg as Sticker
                // The picker flag is cleared before sending, and each send gets a fresh random
                // UUID as its item id.
                showStickerPicker.value = false
                val id = UUID.randomUUID().toString()
                viewModel.sendItem(ChatItem(id, null, null, sticker, true, true))
                return Unit
            }
            2 -> {
                val pack = captured as StickerList
                val onSticker = extra as (Sticker) -> Unit
                val scope = arg as A.m_2
                val stickers = pack.items
                val key = NavLambda(5)
                val size = stickers.size
                // Gives scope.W the sticker count with the list wrapped for keys, content type and
                // row content; a tapped sticker reaches onSticker.
                scope.W(
                    size,
                    A.x_2(key, 10, stickers),
                    ItemContentType(1, stickers),
                    Z.a_2(ItemContent(stickers, onSticker, 0), true, 699646206),
                )
                return Unit
            }
            3 -> {
                val viewModel = captured as MessageViewModel
                val onRetry = extra as (Any?) -> Any?
                val scope = arg as z.f_2
                // Items are read once, so the size and all three wrappers below use the same list.
                val items = viewModel.currentItems()
                val key = NavLambda(7)
                val size = items.size
                scope.W(
                    size,
                    A.x_2(key, 11, items),
                    ItemContentType(2, items),
                    Z.a_2(ItemContent(items, onRetry, 1), true, -632812321),
                )
                val emptyState = EmptyStateItem(viewModel, 0)
                // The empty-state entry comes after the item rows and is built from the same view
                // model.
                z.V(scope, null, Z.a_2(emptyState, true, -60577566), 3)
                return Unit
            }
            4 -> {
                val css = captured as String
                val body = extra as String
                val view = arg as WebView
                // If requireConfig throws, the WebView is left unloaded.
                SessionManager.requireConfig()
                view.loadDataWithBaseURL(
                    "https://api.chatapp.example/",
                    "<html><head><meta name=viewport content='width=device-width'><style>" + css + "</style></head><body>" + body + "</body></html>",
                    "text/html",
                    "utf-8",
                    null,
                )
                return Unit
            }
            5 -> {
                val viewModel = captured as LoadViewModel<*>
                val prefs = extra as NotificationPrefs
                // The state becomes RatingSubmitted holding the prefs, and this kind hands the
                // caller a Boolean instead of Unit.
                viewModel.state.value = RatingSubmitted(prefs)
                return false
            }
            6 -> {
                val seen = captured as () -> Any?
                val counter = extra as R.Y_2<Int>
                // The count goes up before seen is called.
                counter.value = counter.value + 1
                seen()
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
