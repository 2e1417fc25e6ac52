// Library-name bridge: R.n0_2 (ScopeUpdateScope as the decompiled code uses it) hands on to androidx.compose.runtime.ScopeUpdateScope.
package R

import androidx.compose.runtime.ScopeUpdateScope

/**
 * What `p_2.t()` (endRestartGroup) returns. The decompiled code stores the restarter in the field
 * [d] instead of calling `updateScope`, so the real scope is given a block at once that reads [d]
 * when Compose restarts the group; the restarter then gets the decompiled view of the composer.
 */
class n0_2(real: ScopeUpdateScope) {
    /** The restarter: a `(composer, changed) -> Any?` function object, set right after `t()`. */
    @JvmField
    var d: Any? = null

    init {
        real.updateScope { composer, changed ->
            @Suppress("UNCHECKED_CAST")
            (d as? Function2<Any?, Any?, Any?>)?.invoke(p_2.of(composer), changed)
        }
    }
}
