// Library-name bridge: app.collections.ListUtils (an invented holder of listOf) hands on to kotlin.collections.CollectionsKt.
package app.collections;

import java.util.List;

/** listOf(vararg) under an invented holder name. */
public final class ListUtils {
    private ListUtils() {
    }

    /** listOf(vararg elements) */
    public static List listOf(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
