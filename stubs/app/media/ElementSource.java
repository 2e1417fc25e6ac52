// Library-name bridge: app.media.ElementSource hands on to androidx.media3.extractor.mkv.EbmlProcessor.
package app.media;

import androidx.media3.extractor.mkv.EbmlProcessor;

/**
 * media3's EbmlProcessor under the name the decompiled EBML reader uses. A Java interface so that
 * whatever implements it is a real EbmlProcessor.
 */
public interface ElementSource extends EbmlProcessor {
}
