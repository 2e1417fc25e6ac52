// Library-name bridge: app.serializers.ArrayValueSerializer (an invented name of kotlinx.serialization's JsonArraySerializer) hands on to kotlinx.serialization.json.JsonArray.serializer().
package app.serializers;

/** JsonArray's serializer under an invented name. */
public final class ArrayValueSerializer {
    public static final kotlinx.serialization.KSerializer INSTANCE = kotlinx.serialization.json.JsonArray.Companion.serializer();

    private ArrayValueSerializer() {
    }
}
