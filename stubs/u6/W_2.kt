// Library-name bridge: u6 (kotlinx.serialization.internal) — W_2 the plugin-generated descriptor,
// read through the public SerialDescriptor; h0_2 the String serializer — hands on to
// kotlinx.serialization.
package u6

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

typealias W_2 = SerialDescriptor

/** SerialDescriptor.getElementDescriptor under its minified name. */
fun SerialDescriptor.i(index: Int): SerialDescriptor = getElementDescriptor(index)

/** The String serializer under its minified name: [b] is its descriptor. */
object h0_2 {
    @JvmField val b: SerialDescriptor = String.serializer().descriptor
}
