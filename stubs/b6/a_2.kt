// Library-name bridge: b6.a_2 (ClosedFloatingPointRange, the range slider's value) hands on to kotlin.ranges.ClosedFloatingPointRange.
package b6

typealias a_2 = ClosedFloatingPointRange<Float>

/** The range's start under its minified field name. */
val ClosedFloatingPointRange<Float>.a: Float get() = start

/** The range's end under its minified field name. */
val ClosedFloatingPointRange<Float>.b: Float get() = endInclusive
