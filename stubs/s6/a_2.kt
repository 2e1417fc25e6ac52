// Library-name bridge: s6 (kotlinx.serialization.descriptors) — a_2 ClassSerialDescriptorBuilder,
// g_2 a SerialDescriptor read for its elements, h_2 SerialKind's constants — hands on to
// kotlinx.serialization.descriptors.
package s6

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

typealias a_2 = ClassSerialDescriptorBuilder
typealias g_2 = SerialDescriptor

/**
 * ClassSerialDescriptorBuilder.element(name, descriptor) in its `$default` form (no annotations,
 * not optional), static-style with the builder first; the decompiled calls name it on the
 * builder's minified name (`s6.a_2.a`), which Kotlin cannot give a static member, so they call it
 * `s6.a`.
 */
fun a(builder: ClassSerialDescriptorBuilder, elementName: String, descriptor: SerialDescriptor) =
    builder.element(elementName, descriptor)

/** SerialDescriptor.serialName under its minified name. */
fun SerialDescriptor.a(): String = serialName

/** The element names, as the descriptor implementations keep them (an array by index). */
val SerialDescriptor.e: List<String> get() = List(elementsCount) { getElementName(it) }

/** The element descriptors, likewise. */
val SerialDescriptor.f: List<SerialDescriptor> get() = List(elementsCount) { getElementDescriptor(it) }

/** SerialKind's constants under the minified holder name: [b] is CONTEXTUAL. */
object h_2 {
    @JvmField val b: SerialKind = SerialKind.CONTEXTUAL
}
