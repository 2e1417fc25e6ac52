// Library-name bridge: v6.c_2 (Json) and v6.o_2 (JsonNames) hand on to kotlinx.serialization.json.
package v6

typealias c_2 = kotlinx.serialization.json.Json

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
typealias o_2 = kotlinx.serialization.json.JsonNames
