// Library-name bridge: app.size.FixedSize hands on to coil3.size.Dimension.Pixels.
package app.size

/** Coil's Dimension.Pixels under the name the decompiled image utilities use. */
typealias FixedSize = coil3.size.Dimension.Pixels
