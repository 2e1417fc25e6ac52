/*
 * Provides shared no-op slot instances: invoke accepts any scope and emits nothing whatever the
 * kind, so the three constants differ only by kind number.
 */
package app.ui

import androidx.compose.runtime.Composable

// Slot content that renders nothing
class EmptySlotContent(val kind: Int) {
    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }

    companion object {
        @JvmField
        val EMPTY_BUTTON = EmptySlotContent(0)

        @JvmField
        val EMPTY_ROW = EmptySlotContent(1)

        @JvmField
        val EMPTY_CARD = EmptySlotContent(2)
    }
}
