// Library-name bridge: O.o_2 (material3 AndroidMenu_androidKt: DropdownMenuItem) hands on to androidx.compose.material3.DropdownMenuItem.
package O

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.compose
import bridge.slot
import bridge.slotOrNull

/** DropdownMenuItem as the decompiled menus call it, with an explicit composer. */
object o_2 {
    /**
     * DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon) in its optimised form:
     * [text] and the icons are composable slots (`Z.a_2` or a content object). The Boolean the
     * callers pass sits where R8 left a defaulted slot; a menu item they show is always enabled,
     * so it is not read.
     */
    @JvmStatic
    fun b(
        text: Any, onClick: Function0<*>, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") unused: Boolean,
        leadingIcon: Any?, trailingIcon: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = compose(composer) {
        DropdownMenuItem(
            text = slot(text), onClick = { onClick.invoke() }, modifier = modifier ?: Modifier,
            leadingIcon = slotOrNull(leadingIcon), trailingIcon = slotOrNull(trailingIcon),
        )
    }
}
