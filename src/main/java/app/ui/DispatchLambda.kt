/*
 * Dispatches on kind to one of several small behaviours: view model factories, window and view
 * effects, lazy-list builders, error handling, index lookups and serial-descriptor helpers. Each
 * branch casts captured (and arg where used) to the type it needs, so a mismatched value throws
 * ClassCastException. Kind 8 and any unknown kind return Unit.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.ViewGroup
import android.view.WindowManager
import app.upload.ApiException
import app.effects.WindowFlagsEffect
import app.session.NavLambda
import app.support.ChatItemComposable
import app.support.ItemContentType
import app.support.findActivity
import com.valvofen.core.api.Reel
import com.valvofen.core.api.Ticket
import kotlinx.serialization.descriptors.SerialDescriptor
import p6.e
import q6.a
import q6.b
import s6.a
import s6.e
import s6.f
import u6.i
import z.W

class DispatchLambda(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    /**
     * Always builds kind 9 with s captured; p is accepted but not stored.
     */
    constructor(s: p6.c_2, p: p6.b_2) : this(9, s)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val block = captured as (Any?) -> Any?
                return LoadViewModel(block)
            }
            1 -> {
                val block = captured as (Any?, Any?) -> Any?
                return MessageViewModel(block)
            }
            2 -> {
                val view = captured as Context
                // findActivity may give null; the safe calls then skip the flags, and the returned
                // effect holds a null window.
                val win = view.findActivity()?.window
                // Keep the screen on and block screenshots while this effect is active
                win?.addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_SECURE
                )
                // The returned effect keeps the same window reference, which may be null.
                return WindowFlagsEffect(4, win)
            }
            3 -> {
                // A view with no ViewGroup parent is returned unchanged; otherwise it is detached
                // first and then returned.
                return (captured as SurfaceView).apply {
                    (parent as? ViewGroup)?.removeView(this)
                }
            }
            4 -> {
                val picks = captured as b0.q_2<Uri>
                val uri = arg as Uri?
                if (uri != null && picks.size < 3) picks.add(uri) // at most three images
                return Unit
            }
            5 -> {
                val ticket = captured as Ticket
                val scope = arg as z.f_2
                // A header row for the ticket is placed before the message rows.
                z.V(scope, null, Z.a_2(TicketHeaderItem(4, ticket), true, 1145597123), 3)
                // Null messages count as an empty list, so the builder gets size 0.
                val messages = ticket.messages ?: emptyList()
                val key = NavLambda(9)
                val size = messages.size
                scope.W(
                    size,
                    A.x_2(key, 13, messages),
                    ItemContentType(4, messages),
                    Z.a_2(ChatItemComposable(0, messages), true, -632812321),
                )
                return Unit
            }
            6 -> {
                val runner = captured as ActionRunner
                val error = arg as ApiException
                // Only this error code is handled here: it shows a message and returns true. Every
                // other code returns false.
                if (error.errorCode == "INSUFFICIENT_BALANCE") {
                    runner.showMessage("Not enough coins for this gift.")
                    return true
                }
                return false
            }
            7 -> {
                val list = captured as List<*>
                // arg indexes the captured list and the element is cast to Reel; an index out of
                // range throws.
                return (list[arg as Int] as Reel).id
            }
            9 -> {
                val target = captured as p6.c_2
                target.e(null)
                return Unit
            }
            10 -> {
                val serializer = captured as q6.c_2
                val buildSerialDescriptor = arg as s6.a_2
                // Adds two elements in order: "type", then "value". The name of "value" wraps
                // serializer.a.b() inside kotlinx.serialization.Polymorphic<...>.
                s6.a(buildSerialDescriptor, "type", u6.h0_2.b)
                s6.a(
                    buildSerialDescriptor,
                    "value",
                    b5.q_2.g(
                        "kotlinx.serialization.Polymorphic<" + serializer.a.b() + ">",
                        s6.h_2.b,
                        arrayOf<SerialDescriptor>(),
                    ),
                )
                return Unit
            }
            11 -> {
                val descriptor = captured as s6.g_2
                val index = arg as Int
                // Formats one element as "name: text" from the parallel e and f arrays. For
                // example, index 0 with e[0] "id" gives "id: " followed by f[0].a().
                return descriptor.e[index] + ": " + descriptor.f[index].a()
            }
            12 -> {
                val descriptor = captured as u6.W_2
                val index = arg as Int
                // Same format as kind 11, but the element comes from i(index) instead of an array.
                return descriptor.e[index] + ": " + descriptor.i(index).a()
            }
            else -> {
                return Unit
            }
        }
    }
}
