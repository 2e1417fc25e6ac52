// Library-name bridge: a0.b_2 (RememberSaveableKt) hands on to androidx.compose.runtime.saveable.rememberSaveable.
package a0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import bridge.composeValue

/** rememberSaveable as the decompiled code calls it. */
object b_2 {
    /**
     * rememberSaveable(inputs, saver, init) in its `$default` form: mask bit 1 leaves out the
     * saver (autoSaver), bit 2 the key. [init] is the decompiled factory (a Function0).
     */
    @JvmStatic
    fun F(inputs: Array<out Any?>, saver: Saver<*, *>?, init: Function0<Any?>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int): Any? =
        composeValue(composer) {
            @Suppress("UNCHECKED_CAST")
            // The factories always return a value (a state), so the non-null bound holds.
            rememberSaveable<Any>(
                *inputs,
                saver = (if (mask and 2 != 0 || saver == null) autoSaver<Any>() else saver) as Saver<Any, out Any>,
                init = { init.invoke()!! },
            )
        }

    /** Offset(x, y) as one Long: x's bits high, y's low (read back by j0.c_2). */
    @JvmStatic
    fun b(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
