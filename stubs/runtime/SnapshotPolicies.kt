// Library-name bridge: runtime.SnapshotPolicies (an invented holder) hands on to androidx.compose.runtime.structuralEqualityPolicy.
package runtime

/** mutableStateOf's default policy under another invented holder name. */
object SnapshotPolicies {
    /** structuralEqualityPolicy() */
    @JvmField
    val defaultPolicy = StatePolicy.STRUCTURAL
}
