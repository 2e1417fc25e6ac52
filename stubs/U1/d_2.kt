// Library-name bridge: U1.d_2 (an R8-merged holder; here the outlined composite-key-hash step of Layout) hands on to androidx.compose.runtime.Composer.
package U1

import androidx.compose.runtime.Composer

/** Static helpers the optimised build outlined into one class. */
object d_2 {
    /**
     * The composite-key-hash update of an inlined Layout: stores [hash] and applies [setter] to
     * the current node. The caller has already checked that the node is new or the hash changed;
     * the hash comes twice because the optimised build passed the remembered and applied values
     * separately.
     */
    @JvmStatic
    fun q(hash: Int, composer: Composer, applied: Int, setter: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(applied, setter as Function2<Any?, Int, Unit>)
    }

    /** String concatenation R8 outlined: the prefix, then the number. */
    @JvmStatic
    fun d(value: Int, prefix: String): String = prefix + value

    /** Appends the number and the suffix to [builder] and returns its text. */
    @JvmStatic
    fun e(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()

    /** An outlined string concatenation: a builder holding [prefix], then [value], then [suffix]. */
    @JvmStatic
    fun n(value: Any?, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /** builder + middle + end: the tail of an outlined string template. */
    @JvmStatic
    fun k(builder: StringBuilder, middle: String, end: String): String = builder.append(middle).append(end).toString()
}
