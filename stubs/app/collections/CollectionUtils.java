// Library-name bridge: app.collections.CollectionUtils (an invented holder of listOf) hands on to kotlin.collections.CollectionsKt.
package app.collections;

import java.util.List;

/** listOf(vararg) under a second invented holder name. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** listOf(vararg elements) */
    public static List collectionOf(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
