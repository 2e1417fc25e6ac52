// Library-name bridge: Z.f_2 (rememberComposableLambda) hands on to androidx.compose.runtime.internal.composableLambda.
package Z

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/** The remembering factory of composable lambdas. */
object f_2 {
    /** rememberComposableLambda(key, tracked = true, block): remembered, with the block updated. */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): a_2 =
        a_2(composableLambda(composer, key, true, lambdas.ComposeLambda.Block.of(block)))
}
