// Library-name bridge: app.collections.EmptyCollection (an invented name of EmptyList) hands on to kotlin.collections.CollectionsKt.emptyList.
package app.collections;

/** The shared empty list under an invented holder name. */
public final class EmptyCollection {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyCollection() {
    }
}
