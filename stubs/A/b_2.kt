// Library-name bridge: A.b_2 (an R8-merged holder: a path builder's first moveTo, a remember-group step, a message concat) hands on to androidx.compose.ui.graphics.vector.PathBuilder and androidx.compose.runtime.Composer.
package A

import androidx.compose.runtime.Composer

/** Statics the optimised build outlined into one class. */
object b_2 {
    /** PathBuilder().moveTo(x, y) (as [R.j0_2]): how every decompiled icon path starts. */
    @JvmStatic
    fun d(x: Float, y: Float): R.j0_2 = R.j0_2().m(x, y)

    /**
     * The step between two remembered callbacks: ends the previous group ([isNode] false, as
     * `p_2.p`), starts the replace group [key], and reports whether [value] changed
     * (changedInstance), which the caller's remember then tests.
     */
    @JvmStatic
    fun r(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.changedInstance(value)
    }

    /** The message of a range check: prefix, first value, suffix, second value. */
    @JvmStatic
    fun f(prefix: String, first: Any?, second: Any?, infix: String): String = prefix + first + infix + second
}
