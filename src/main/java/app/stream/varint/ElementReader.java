/*
 * Holds reading state for a stream of length-prefixed elements. That state is the current element
 * id, size and position, a deque of pending entries and a VarintReader. readBigEndian decodes a
 * fixed-width unsigned integer through the shared scratch buffer.
 */
package app.stream.varint;

import java.util.ArrayDeque;

import app.extractor.ExtractorInput;
import app.media.ElementSource;

public final class ElementReader {
    public ElementSource source;
    public int elementId;
    public int elementSize;
    public long position;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque pending = new ArrayDeque();
    public final VarintReader varintReader = new VarintReader();

    // Reads length bytes as an unsigned big-endian integer.
    public final long readBigEndian(ExtractorInput input, int length) {
        // length must be from 0 to 8, the size of scratch. Bytes 0x01 0x02 give 258, and a length
        // of 0 gives 0.
        input.readFully(this.scratch, 0, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (this.scratch[i] & 255);
        }
        return value;
    }
}
