// Library-name bridge: app.extractor.ExtractorInput hands on to androidx.media3.extractor.ExtractorInput.
package app.extractor;

/**
 * media3's ExtractorInput under the name the decompiled varint and EBML readers use. R8 dropped
 * the throws clauses, so those readers call readFully without handling IOException; this
 * interface redeclares it without one, and names readFully(..., allowEndOfInput) tryReadFully.
 * ExtractorInputs.asAppInput() wraps a real input in it.
 */
public interface ExtractorInput extends androidx.media3.extractor.ExtractorInput {
    @Override
    void readFully(byte[] target, int offset, int length);

    boolean tryReadFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
