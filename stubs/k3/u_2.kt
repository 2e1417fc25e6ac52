// Library-name bridge: k3.u_2 (coil3's AsyncImageKt: AsyncImage) hands on to coil3.compose.AsyncImage.
package k3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import bridge.compose
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter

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

    /**
     * Coil's private AsyncImage(state, …) as its restarter (app.ui.ImageLambda 1) replays it: the
     * optimised build kept the state, contentDescription, modifier, onState, alignment and
     * contentScale, and folded the rest (alpha, colorFilter, filterQuality, clipToBounds) into the
     * body as their defaults. The state's model and loader go to the public AsyncImage.
     */
    @JvmStatic
    fun a(
        state: o_2, contentDescription: String?, modifier: Modifier?, onState: ((AsyncImagePainter.State) -> Unit)?,
        alignment: Alignment?, contentScale: ContentScale?, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int,
    ) = compose(composer) {
        val loader = state.imageLoader
        if (loader != null) {
            AsyncImage(
                state.model, contentDescription, loader, modifier ?: Modifier, onState = onState,
                alignment = alignment ?: Alignment.Center, contentScale = contentScale ?: ContentScale.Fit,
            )
        } else {
            AsyncImage(
                state.model, contentDescription, modifier ?: Modifier, onState = onState,
                alignment = alignment ?: Alignment.Center, contentScale = contentScale ?: ContentScale.Fit,
            )
        }
    }
}
