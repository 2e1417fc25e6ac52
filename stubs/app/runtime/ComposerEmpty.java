// Library-name bridge: app.runtime.ComposerEmpty (an invented holder of structuralEqualityPolicy) hands on to androidx.compose.runtime.SnapshotStateKt.
package app.runtime;

/** The structural equality policy of mutableStateOf under an invented holder name. */
@SuppressWarnings("rawtypes")
public final class ComposerEmpty {
    public static final androidx.compose.runtime.SnapshotMutationPolicy STRUCTURAL =
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();

    private ComposerEmpty() {
    }
}
