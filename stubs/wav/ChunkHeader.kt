// Library-name bridge: wav.ChunkHeader is media3's WavHeaderReader.ChunkHeader, which media3 keeps private; this is its plain equivalent over the public ExtractorInput.
package wav

import androidx.media3.extractor.ExtractorInput
import androidx.media3.common.util.ParsableByteArray

/** A RIFF chunk header: its four-byte [id] (big-endian) and its body [size] (little-endian, unsigned). */
class ChunkHeader(@JvmField val id: Int, @JvmField val size: Long) {
    companion object {
        /** Peeks the 8-byte header at the peek position of [input], using [scratch] (at least 8 bytes). */
        @JvmStatic
        fun peek(input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
            input.peekFully(scratch.data, 0, 8)
            scratch.setPosition(0)
            val id = scratch.readInt()
            return ChunkHeader(id, scratch.readLittleEndianUnsignedInt())
        }
    }
}
