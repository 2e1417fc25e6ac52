// Library-name bridge: k3.u_2 (coil3's AsyncImageKt: AsyncImage) hands on to coil3.compose.AsyncImage.
package k3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import bridge.compose
import coil3.compose.AsyncImage

/** AsyncImage as the decompiled code calls it, with an explicit composer. */
object u_2 {
    /**
     * AsyncImage(model, contentDescription, modifier, …) in the optimised `$default` form. Both
     * calls leave contentScale out of their default mask (4024) while passing no value for it:
     * the optimised build folded in a constant, Crop for these avatar and banner images.
     */
    @JvmStatic
    fun b(model: Any?, contentDescription: String?, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
        compose(composer) {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
