// Library-name bridge: app.serializers.NullValueSerializer (an invented name of kotlinx.serialization's JsonNullSerializer) hands on to kotlinx.serialization.json.JsonNull.serializer().
package app.serializers;

/** JsonNull's serializer under an invented name. */
public final class NullValueSerializer {
    public static final kotlinx.serialization.KSerializer INSTANCE = kotlinx.serialization.json.JsonNull.INSTANCE.serializer();

    private NullValueSerializer() {
    }
}
