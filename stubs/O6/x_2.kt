// Library-name bridge: O6.x_2 (BitmapFactoryDecoder's private ExceptionCatchingSource) is private to Coil, so a plain equivalent on okio stands in.
package O6

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * A source that keeps the exception a read threw, in [n], and rethrows it: BitmapFactory swallows
 * stream errors, so the decoder checks [n] after each decode.
 */
class x_2(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var n: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: Exception) {
            n = e
            throw e
        }
    }
}
