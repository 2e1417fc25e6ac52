// Library-name bridge: app.serializers.PrimitiveValueSerializer (an invented name of kotlinx.serialization's JsonPrimitiveSerializer) hands on to kotlinx.serialization.json.JsonPrimitive.serializer().
package app.serializers;

/** JsonPrimitive's serializer under an invented name. */
public final class PrimitiveValueSerializer {
    public static final kotlinx.serialization.KSerializer INSTANCE = kotlinx.serialization.json.JsonPrimitive.Companion.serializer();

    private PrimitiveValueSerializer() {
    }
}
