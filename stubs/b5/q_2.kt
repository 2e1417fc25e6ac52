// Library-name bridge: b5.q_2 (kotlinx.serialization.descriptors' builder functions) hands on to kotlinx.serialization.
package b5

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

object q_2 {
    /** buildSerialDescriptor(serialName, kind, typeParameters) with no elements. */
    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun g(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}
