// Library-name bridge: lambdas.rememberContent (an invented name of rememberComposableLambda) hands on to Z.f_2.b.
package lambdas

import androidx.compose.runtime.Composer

/** rememberComposableLambda(key, tracked = true, block), as Z.f_2.b. */
fun rememberContent(key: Int, block: Any, composer: Composer): Z.a_2 = Z.f_2.b(key, block, composer)
