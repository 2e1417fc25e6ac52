/*
 * Reads variable-length integers whose byte count is marked by the first set bit of the leading
 * byte. readVarint keeps its state between calls. If reading the remaining bytes fails, a retry
 * reuses the length and the first byte already held in scratch instead of reading them again.
 */
package app.stream.varint;

import app.extractor.ExtractorInput;

public final class VarintReader {
    public int state;
    public int length;
    public final byte[] scratch = new byte[8];
    public static final long[] LENGTH_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};

    public static long decodeVarint(int length, boolean stripBit, byte[] bytes) {
        long value = bytes[0] & 255;
        if (stripBit) {
            // stripBit clears the marker bit. For bytes 0x40 0x05 with length 2, masking out 64
            // yields 5, while keeping the bit yields 0x4005, which is 16389.
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }

    public final long readVarint(ExtractorInput input, boolean allowEos, boolean stripBit, int maxLength) {
        int state = this.state;
        byte[] scratch = this.scratch;
        if (state == 0) {
            if (!input.tryReadFully(scratch, 0, 1, allowEos)) {
                // -1 is returned when tryReadFully reports that the first byte was not read.
                return -1L;
            }
            int firstByte = scratch[0] & 255;
            // The position of the first set bit gives the total length in bytes.
            int foundLength = -1;
            for (int index = 0; index < 8; index++) {
                if ((LENGTH_MASKS[index] & firstByte) != 0) {
                    foundLength = index + 1;
                    break;
                }
            }
            this.length = foundLength;
            if (foundLength == -1) {
                // A zero first byte has no marker bit and is rejected.
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        int len = this.length;
        if (len > maxLength) {
            // A varint longer than maxLength returns -2 with state reset, leaving its remaining
            // bytes unread in the input.
            this.state = 0;
            return -2L;
        }
        if (len != 1) {
            input.readFully(scratch, 1, len - 1);
        }
        // State returns to 0 only after every byte has been read, so the next call starts a new
        // varint.
        this.state = 0;
        return decodeVarint(this.length, stripBit, scratch);
    }
}
