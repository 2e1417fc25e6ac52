// Library-name bridge: T1.q_2 (media3's ParsableByteArray) hands on to androidx.media3.common.util.ParsableByteArray.
@file:androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)

package T1

import androidx.media3.common.util.ParsableByteArray

typealias q_2 = ParsableByteArray

/** setPosition(position) */
fun ParsableByteArray.F(position: Int) = setPosition(position)

/** bytesLeft() */
fun ParsableByteArray.a(): Int = bytesLeft()

/** readInt() */
fun ParsableByteArray.g(): Int = readInt()

/** readUnsignedByte() */
fun ParsableByteArray.t(): Int = readUnsignedByte()

/** readBytes(buffer, offset, length), the buffer last as the optimised build passes it. */
fun ParsableByteArray.e(offset: Int, length: Int, buffer: ByteArray) = readBytes(buffer, offset, length)
