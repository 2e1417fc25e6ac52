// Library-name bridge: O.f0_2 (material3 IconButtonKt: IconButton) hands on to androidx.compose.material3.IconButton.
package O

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import bridge.compose
import bridge.isDefault
import bridge.slot

/** material3's IconButton with an explicit composer, as the decompiled reel mute button calls it. */
object f0_2 {
    /**
     * IconButton(onClick, modifier, enabled, …, content) in its `$default` form: mask bit 1 leaves
     * out the modifier, bit 2 `enabled` (true); the three slots between (colours, interaction
     * source, shape) are always left to their defaults in the calls the tree makes.
     */
    @JvmStatic
    fun h(
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        @Suppress("UNUSED_PARAMETER") colors: Any?,
        @Suppress("UNUSED_PARAMETER") interactionSource: Any?,
        @Suppress("UNUSED_PARAMETER") shape: Any?,
        content: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        mask: Int,
    ) {
        compose(composer) {
            IconButton(
                onClick = { onClick.invoke() },
                modifier = if (mask.isDefault(1) || modifier == null) Modifier else modifier,
                enabled = mask.isDefault(2) || enabled,
                content = slot(content),
            )
        }
    }
}
