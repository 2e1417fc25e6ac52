/*
 * Filters and converts values flowing into a downstream FlowCollector, chosen by an integer mode
 * fixed at construction. Each value is cast to the type its mode expects, then forwarded,
 * converted or dropped.
 */
package app.call.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import com.valvofen.core.api.EventEnvelope
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt
import u3.c

internal class EventFilter(
    private val upstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {

    // Modes 0-2 pass on events of one type; modes 3 and 4 turn a size or constraints
    // into a size target and drop the empty ones.
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> if ((value as EventEnvelope).type == "chat.message") upstream.emit(value)
            1 -> if ((value as EventEnvelope).type == "presence.update") upstream.emit(value)
            2 -> if ((value as EventEnvelope).type == "wallet.updated") upstream.emit(value)
            3 -> {
                // Unspecified maps to u3.g_2.c; otherwise both sides must be at least 0.5, so
                // Size(10.4f, 20.6f) becomes u3.a_2(10) and u3.a_2(21) while Size(0.3f, 50f) is
                // dropped. An infinite side uses u3.b_2.a.
                val size = value as Size
                val target = if (size == Size.Unspecified) {
                    u3.g_2.c
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    u3.g_2(
                        if (size.width.isFinite()) u3.a_2(size.width.roundToInt()) else u3.b_2.a,
                        if (size.height.isFinite()) u3.a_2(size.height.roundToInt()) else u3.b_2.a,
                    )
                } else {
                    null
                }
                if (target != null) upstream.emit(target)
            }
            else -> {
                val constraints = value as Constraints
                // Zero constraints are dropped; otherwise each bounded side contributes its max,
                // and an unbounded side uses u3.b_2.a.
                val target = if (!constraints.isZero) {
                    u3.g_2(
                        if (constraints.hasBoundedWidth) u3.a_2(constraints.maxWidth) else u3.b_2.a,
                        if (constraints.hasBoundedHeight) u3.a_2(constraints.maxHeight) else u3.b_2.a,
                    )
                } else {
                    null
                }
                if (target != null) upstream.emit(target)
            }
        }
    }
}
