// Library-name bridge: Z.a_2 (ComposableLambdaImpl as the decompiled code builds it) hands on to androidx.compose.runtime.internal.ComposableLambda through lambdas.ComposeLambda.
package Z

import androidx.compose.runtime.internal.ComposableLambda

/** The composable lambda under its minified name; see lambdas.ComposeLambda. */
class a_2(impl: ComposableLambda) : composition.ComposeLambda(impl) {
    /** `new Z.a_2(block, tracked, key)`: ComposableLambdaImpl(key, tracked, block). */
    constructor(block: Any, tracked: Boolean, key: Int) : this(lambdas.ComposeLambda(block, tracked, key).impl)
}
