// Library-name bridge: K0.F_2 (TextRange's functions over its packed value) hands on to androidx.compose.ui.text.TextRange.
package K0

/**
 * A text range as the decompiled code handles it: one Long with the start in the high 32 bits
 * and the end in the low 32, as TextRange packs it (made by G6.d_2.i).
 */
object F_2 {
    /** start */
    @JvmStatic
    fun e(range: Long): Int = (range shr 32).toInt()

    /** end */
    @JvmStatic
    fun d(range: Long): Int = range.toInt()

    /** length: max minus min, so a reversed range has a length too. */
    @JvmStatic
    fun c(range: Long): Int = kotlin.math.abs(d(range) - e(range))
}
