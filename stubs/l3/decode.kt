// Library-name bridge: l3.d_2, l3.f_2, l3.n_2 (Coil's BitmapFactoryDecoder, DecodeResult, ResourceMetadata) hand on to coil3.decode;
// l3.g_2, l3.h_2, l3.j, l3.k_2 (Coil's ExifData, ExifInterfaceInputStream, its bitmap paint and the EXIF mime types) are internal
// to Coil, so plain equivalents stand in; the Options members (a-h) are Coil 2's field order.
package l3

import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.content.Context
import coil3.asImage
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.DecodeResult
import coil3.decode.ExifOrientationStrategy
import coil3.decode.ImageSource
import coil3.decode.ResourceMetadata
import coil3.request.Options
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.premultipliedAlpha
import coil3.size.Precision
import coil3.size.Scale
import coil3.size.Size
import java.io.InputStream

typealias d_2 = BitmapFactoryDecoder
typealias n_2 = ResourceMetadata

// The decoder keeps what it decodes in private fields; the merged decode reads them.
private fun <T> BitmapFactoryDecoder.field(name: String): T {
    val f = BitmapFactoryDecoder::class.java.getDeclaredField(name)
    f.isAccessible = true
    @Suppress("UNCHECKED_CAST")
    return f.get(this) as T
}

/** source */
val BitmapFactoryDecoder.a: ImageSource get() = field("source")

/** options */
val BitmapFactoryDecoder.b: Options get() = field("options")

/** exifOrientationStrategy (Coil 2's ExifOrientationPolicy, read by ordinal). */
val BitmapFactoryDecoder.d: ExifOrientationStrategy get() = field("exifOrientationStrategy")

/** Coil 2's policy ordinal: IGNORE 0, RESPECT_PERFORMANCE 1, RESPECT_ALL (or any other strategy) 2. */
val ExifOrientationStrategy.ordinal: Int
    get() = when (this) {
        ExifOrientationStrategy.IGNORE -> 0
        ExifOrientationStrategy.RESPECT_PERFORMANCE -> 1
        else -> 2
    }

/** metadata */
fun ImageSource.a(): ImageSource.Metadata? = metadata

/** source() */
fun ImageSource.d(): okio.BufferedSource = source()

/** density */
val ResourceMetadata.c: Int get() = density

val Options.a: Context get() = context
val Options.b: Bitmap.Config get() = bitmapConfig
val Options.c: ColorSpace? get() = colorSpace
val Options.d: Size get() = size
val Options.e: Scale get() = scale
/** allowInexactSize (Coil 3: an inexact precision). */
val Options.f: Boolean get() = precision == Precision.INEXACT
val Options.g: Boolean get() = allowRgb565
val Options.h: Boolean get() = premultipliedAlpha

/** DecodeResult(drawable, isSampled): Coil 3 takes the drawable as an Image. */
fun f_2(drawable: Drawable, isSampled: Boolean): DecodeResult = DecodeResult(drawable.asImage(), isSampled)

/** ExifData: [b] the rotation in degrees, [a] whether the image is mirrored. */
class g_2(@JvmField val b: Int, @JvmField val a: Boolean) {
    companion object {
        /** NONE */
        @JvmField
        val c = g_2(0, false)
    }
}

/** The mime types whose EXIF data the RESPECT_PERFORMANCE policy reads. */
object k_2 {
    @JvmField
    val a = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}

/** The paint rotated and flipped bitmaps are drawn with. */
object j {
    @JvmField
    val a = Paint(Paint.FILTER_BITMAP_FLAG)
}

/**
 * An input stream for ExifInterface: it reports plenty available until the end is read, since
 * ExifInterface reads from a stream only as far as available() says.
 */
class h_2(private val delegate: InputStream) : InputStream() {
    private var available = 1024 * 1024 * 1024

    override fun read(): Int = seen(delegate.read())

    override fun read(b: ByteArray): Int = seen(delegate.read(b))

    override fun read(b: ByteArray, off: Int, len: Int): Int = seen(delegate.read(b, off, len))

    override fun skip(n: Long): Long = delegate.skip(n)

    override fun available(): Int = available

    override fun close() = delegate.close()

    private fun seen(count: Int): Int {
        if (count == -1) available = 0
        return count
    }
}
