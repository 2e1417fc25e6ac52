// Library-name bridge: app.serializers.ObjectValueSerializer (an invented name of kotlinx.serialization's JsonObjectSerializer) hands on to kotlinx.serialization.json.JsonObject.serializer().
package app.serializers;

/** JsonObject's serializer under an invented name. */
public final class ObjectValueSerializer {
    public static final kotlinx.serialization.KSerializer INSTANCE = kotlinx.serialization.json.JsonObject.Companion.serializer();

    private ObjectValueSerializer() {
    }
}
