// Library-name bridge: lambdas.ComposeLambda (an invented name of ComposableLambdaImpl; also the base of composition.ComposeLambda and Z.a_2) hands on to androidx.compose.runtime.internal.ComposableLambda.
package lambdas

import R.p_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

/**
 * A composable lambda around a decompiled content object (a Function2, `W5.f_2`, … whose composer
 * parameter is the decompiled view `R.p_2`, or a class with a composable `invoke`). It is a real
 * [ComposableLambda], so it goes wherever Compose takes a composable lambda: Compose's own lambda
 * does the group and restart work, and [Block] gives the content the composer as `R.p_2`.
 *
 * The tree names this class three ways (`lambdas.ComposeLambda`, `composition.ComposeLambda`,
 * `Z.a_2`) and casts between them; they form one chain so that whichever one a lambda was made
 * as, the casts to the names above it hold.
 */
open class ComposeLambda(@JvmField val impl: ComposableLambda) : ComposableLambda by impl {

    /** `new ComposeLambda(block, tracked, key)`: ComposableLambdaImpl(key, tracked, block). */
    constructor(block: Any, tracked: Boolean, key: Int) : this(composableLambdaInstance(key, tracked, Block.of(block)))

    // Two views of one remembered lambda are the same lambda, so skipping compares them equal.
    override fun equals(other: Any?): Boolean = other is ComposeLambda && other.impl === impl
    override fun hashCode(): Int = System.identityHashCode(impl)

    /**
     * Hands the library's call on to the decompiled content with the composer wrapped; the
     * composer is always the last argument but one. The library casts the block it holds to the
     * function type of its own call, and Kotlin checks such a cast by the arity a FunctionBase
     * reports, so each block reports exactly one arity: that of the content it wraps (the
     * FunctionN it implements, or its composable `invoke`'s parameter count). Content that is a
     * class with a composable `invoke` but no Function supertype (the optimised build had added
     * one), or that implements a composable function type, is called through that method.
     */
    abstract class Block(@JvmField protected val block: Any, override val arity: Int) : FunctionBase<Any?> {

        /**
         * The content's own composable invoke, looked up once: a class implementing a composable
         * function type gets no bridge for the FunctionN invoke it is typed as, only this one.
         */
        private val ownInvoke: java.lang.reflect.Method? by lazy(LazyThreadSafetyMode.PUBLICATION) {
            if (block is FunctionBase<*>) null else composableInvoke(block, arity)
        }

        @Suppress("UNCHECKED_CAST")
        protected fun call(vararg args: Any?): Any? = when {
            ownInvoke != null -> ownInvoke!!.invoke(block, *args)
            args.size == 2 && block is Function2<*, *, *> -> (block as Function2<Any?, Any?, Any?>).invoke(args[0], args[1])
            args.size == 3 && block is Function3<*, *, *, *> -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2])
            args.size == 4 && block is Function4<*, *, *, *, *> ->
                (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], args[3])
            args.size == 5 && block is Function5<*, *, *, *, *, *> ->
                (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], args[3], args[4])
            else -> composableInvoke(block, args.size)!!.invoke(block, *args)
        }

        // A new Block around the same content must not count as a changed lambda.
        override fun equals(other: Any?): Boolean = other is Block && other.block == block
        override fun hashCode(): Int = block.hashCode()

        companion object {
            /** The block for [content], with the arity its content calls for. */
            @JvmStatic
            fun of(content: Any): Block = when (arityOf(content)) {
                3 -> Block3(content)
                4 -> Block4(content)
                5 -> Block5(content)
                else -> Block2(content)
            }

            private fun arityOf(content: Any): Int = when {
                content is FunctionBase<*> -> content.arity
                content is Function5<*, *, *, *, *, *> -> 5
                content is Function4<*, *, *, *, *> -> 4
                content is Function3<*, *, *, *> -> 3
                content is Function2<*, *, *> -> 2
                else -> (2..5).firstOrNull { composableInvoke(content, it) != null } ?: 2
            }

            /** The content's own `invoke(…, Composer, int)` with [arity] parameters in all. */
            private fun composableInvoke(content: Any, arity: Int): java.lang.reflect.Method? =
                content.javaClass.methods.firstOrNull {
                    it.name == "invoke" && it.parameterCount == arity &&
                        it.parameterTypes[arity - 2] == Composer::class.java
                }
        }
    }

    private class Block2(block: Any) : Block(block, 2), Function2<Composer, Int, Any?> {
        override fun invoke(c: Composer, changed: Int): Any? = call(p_2.of(c), changed)
    }

    private class Block3(block: Any) : Block(block, 3), Function3<Any?, Composer, Int, Any?> {
        override fun invoke(p1: Any?, c: Composer, changed: Int): Any? = call(p1, p_2.of(c), changed)
    }

    private class Block4(block: Any) : Block(block, 4), Function4<Any?, Any?, Composer, Int, Any?> {
        override fun invoke(p1: Any?, p2: Any?, c: Composer, changed: Int): Any? = call(p1, p2, p_2.of(c), changed)
    }

    private class Block5(block: Any) : Block(block, 5), Function5<Any?, Any?, Any?, Composer, Int, Any?> {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Composer, changed: Int): Any? = call(p1, p2, p3, p_2.of(c), changed)
    }
}
