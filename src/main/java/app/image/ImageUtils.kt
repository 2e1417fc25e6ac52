package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap

import app.dimension.Dimension
import app.size.FixedSize
import app.size.ScaleMode

import java.io.Closeable

import okhttp3.Headers

val supportedConfigs: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

// HARDWARE is only available from API 26.
val preferredConfig: Bitmap.Config = if (Build.VERSION.SDK_INT >= 26) {
    Bitmap.Config.HARDWARE
} else {
    Bitmap.Config.ARGB_8888
}

val emptyHeaders: Headers = Headers.Builder().build()

// Runtime exceptions are rethrown; checked ones are ignored.
fun closeQuietly(closeable: Closeable) {
    try {
        closeable.close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}

// Looks up the extension of the last path segment, ignoring fragment and query.
fun getMimeType(map: MimeTypeMap, uri: String?): String? {
    if (uri.isNullOrBlank()) return null

    val cleanUrl = uri
        .substringBefore('#')
        .substringBefore('?')
        .let { u ->
            u.substringAfterLast('/', missingDelimiterValue = u)
                .substringAfterLast('.', missingDelimiterValue = "")
        }
    return map.getMimeTypeFromExtension(cleanUrl)
}

fun isAndroidAssetUri(uri: Uri): Boolean =
    uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"

// A dimension without a fixed size resolves to the extreme matching the scale mode.
fun resolveSizeLimit(dimension: Dimension, scale: ScaleMode): Int = when (dimension) {
    is FixedSize -> dimension.px
    else -> when (scale) {
        ScaleMode.CROP -> Int.MIN_VALUE
        ScaleMode.FIT  -> Int.MAX_VALUE
    }
}
