/*
 * Library bridge: kotlinx.serialization's Json.decodeFromString with its two arguments the other
 * way round, the order app/call/EventDecoder calls it in (payload first, then the serializer).
 */
package app.call

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Json's own member takes (deserializer, string); this only swaps them back. */
internal fun <T> Json.decodeFromString(string: String, deserializer: DeserializationStrategy<T>): T =
    decodeFromString(deserializer, string)
