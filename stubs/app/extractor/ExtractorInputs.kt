// Library-name bridge: wraps a real media3 ExtractorInput in app.extractor.ExtractorInput.
package app.extractor

/**
 * Hands every call on to this input. Kotlin does not check exceptions, so an IOException from
 * readFully reaches the caller unchanged, as it did in the optimised build.
 */
fun androidx.media3.extractor.ExtractorInput.asAppInput(): ExtractorInput =
    this as? ExtractorInput ?: object : ExtractorInput, androidx.media3.extractor.ExtractorInput by this {
        override fun readFully(target: ByteArray, offset: Int, length: Int) =
            this@asAppInput.readFully(target, offset, length)

        override fun tryReadFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean =
            this@asAppInput.readFully(target, offset, length, allowEndOfInput)
    }
