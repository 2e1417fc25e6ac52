// Library-name bridge: composition.ComposeLambda (an invented name of ComposableLambdaImpl) hands on to androidx.compose.runtime.internal.ComposableLambda through lambdas.ComposeLambda.
package composition

import androidx.compose.runtime.internal.ComposableLambda

/** The composable lambda under a second invented name; see lambdas.ComposeLambda. */
open class ComposeLambda(impl: ComposableLambda) : lambdas.ComposeLambda(impl) {
    constructor(block: Any, tracked: Boolean, key: Int) : this(lambdas.ComposeLambda(block, tracked, key).impl)
}
