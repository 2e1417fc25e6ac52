// Library-name bridge: app.lambdas.ComposableLambdas (an invented holder of rememberComposableLambda) hands on to androidx.compose.runtime.internal.composableLambda through Z.f_2.
package app.lambdas

import androidx.compose.runtime.Composer

/** rememberComposableLambda under an invented holder name. */
object ComposableLambdas {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): Z.a_2 = Z.f_2.b(key, block, composer)
}
