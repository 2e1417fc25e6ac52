// Library-name bridge: app.dimension.Dimension hands on to coil3.size.Dimension (Coil 2's coil.size.Dimension).
package app.dimension

/** Coil's Dimension under the name the decompiled image utilities use. */
typealias Dimension = coil3.size.Dimension
