// Library-name bridge: q6.g_2 (SerializationException) hands on to kotlinx.serialization.
package q6

typealias g_2 = kotlinx.serialization.SerializationException
