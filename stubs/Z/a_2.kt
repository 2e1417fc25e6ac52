// Library-name bridge: Z.a_2 (ComposableLambdaImpl as the decompiled code builds it) hands on to androidx.compose.runtime.internal.ComposableLambda.
package Z

import R.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda around a decompiled content object (a `W5.e_2`, `W5.f_2`, … whose
 * composer parameter is the decompiled view `R.p_2`). It is a real [ComposableLambda], so it goes
 * wherever Compose takes a composable lambda; Compose's own lambda does the group and restart
 * work, and [Block] gives the content the composer as `R.p_2`.
 */
class a_2(@JvmField val impl: ComposableLambda) : ComposableLambda by impl {

    /** `new Z.a_2(block, tracked, key)`: ComposableLambdaImpl(key, tracked, block) in the library. */
    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, Block(block)))

    // Two views of one remembered lambda are the same lambda, so skipping compares them equal.
    override fun equals(other: Any?): Boolean = other is a_2 && other.impl === impl
    override fun hashCode(): Int = System.identityHashCode(impl)

    /**
     * Hands the library's call on to the decompiled content with the composer wrapped. The
     * composer is always the last argument but one; arities 2 to 5 are those the content classes
     * implement.
     */
    internal class Block(private val block: Any) :
        Function2<Composer, Int, Any?>,
        Function3<Any?, Composer, Int, Any?>,
        Function4<Any?, Any?, Composer, Int, Any?>,
        Function5<Any?, Any?, Any?, Composer, Int, Any?> {

        @Suppress("UNCHECKED_CAST")
        override fun invoke(c: Composer, changed: Int): Any? =
            (block as Function2<Any?, Any?, Any?>).invoke(p_2.of(c), changed)

        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, c: Composer, changed: Int): Any? =
            (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p_2.of(c), changed)

        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? =
            (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p_2.of(c), changed)

        @Suppress("UNCHECKED_CAST")
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? =
            (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p_2.of(c), changed)

        // A new Block around the same content must not count as a changed lambda.
        override fun equals(other: Any?): Boolean = other is Block && other.block == block
        override fun hashCode(): Int = block.hashCode()
    }
}
