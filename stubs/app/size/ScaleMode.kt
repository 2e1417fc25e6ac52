// Library-name bridge: app.size.ScaleMode stands for coil3.size.Scale.
package app.size

import coil3.size.Scale

/**
 * Coil's Scale under the names the decompiled image utilities use: CROP is Coil's FILL. An enum of
 * its own, as a typealias cannot rename the entries; scale gives the real value and of() the way
 * back.
 */
enum class ScaleMode(val scale: Scale) {
    CROP(Scale.FILL),
    FIT(Scale.FIT);

    companion object {
        fun of(scale: Scale): ScaleMode = entries.first { it.scale == scale }
    }
}
