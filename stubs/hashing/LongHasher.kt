// Library-name bridge: hashing.LongHasher (an invented name of a data-class hashCode step) hands on to kotlin's Long.hashCode.
package hashing

/** One step of a data class's generated hashCode. */
object LongHasher {
    /** (hash + value.hashCode()) * multiplier: adds one field, then scales for the next. */
    @JvmStatic
    fun mix(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
}
