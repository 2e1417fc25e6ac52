// Library-name bridge: F1.g_2 (ExifInterface) hands on to androidx.exifinterface.media.ExifInterface; its attribute record and byte order are private, so the attribute's text stands in for them.
package F1

import androidx.exifinterface.media.ExifInterface

typealias g_2 = ExifInterface

/** The attribute [tag] (getExifAttribute; here its text, null when absent). */
fun ExifInterface.c(tag: String): String? = getAttribute(tag)

/** The byte order the attribute is read in; the text form needs none. */
val ExifInterface.f: Any? get() = null

/** The attribute's int value (getIntValue(byteOrder)); NumberFormatException when it is none. */
fun String.e(@Suppress("UNUSED_PARAMETER") byteOrder: Any?): Int = trim().toInt()
