// Library-name bridge: lambdas.rememberContent (an invented name of rememberComposableLambda) hands on to Z.f_2.b.
package lambdas

import androidx.compose.runtime.Composer

/** rememberComposableLambda(key, tracked = true, block), as Z.f_2.b. */
fun rememberContent(key: Int, block: Any, composer: Composer): Z.a_2 = Z.f_2.b(key, block, composer)

/**
 * rememberComposableLambda(key, tracked, block) for a decompiled content object as the block (a
 * W5.f_2 and the like, or a class with a composable invoke), as Z.f_2.b makes it; tracked is
 * always true where the decompiled code calls it.
 */
@androidx.compose.runtime.Composable
@Suppress("UNUSED_PARAMETER")
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): Z.a_2 =
    Z.f_2.b(key, block, androidx.compose.runtime.currentComposer)
