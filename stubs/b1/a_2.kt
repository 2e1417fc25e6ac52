// Library-name bridge: b1.a_2 (an R8-merged holder; here the packing of two ints into one long, as androidx.collection and compose's packInts do) hands on to plain bit packing.
package b1

/** Packing helpers as the decompiled code calls them. */
object a_2 {
    /** [high] in the upper 32 bits and [low] in the lower 32 bits of one long. */
    @JvmStatic
    fun b(high: Int, low: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xFFFFFFFFL)
}
