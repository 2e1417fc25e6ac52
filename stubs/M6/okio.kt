// Library-name bridge: M6.b_2 (Okio.buffer) and M6.i_2 (BufferedSource.inputStream) hand on to okio.
package M6

import java.io.InputStream
import okio.BufferedSource
import okio.Source
import okio.buffer

object b_2 {
    /** source.buffer() */
    @JvmStatic
    fun c(source: Source): BufferedSource = source.buffer()
}

/** source.inputStream(); [kind] is the merged class's selector (1: the buffered source's stream). */
fun i_2(source: BufferedSource, @Suppress("UNUSED_PARAMETER") kind: Int): InputStream = source.inputStream()
