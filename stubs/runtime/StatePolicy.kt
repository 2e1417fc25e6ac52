// Library-name bridge: runtime.StatePolicy (an invented holder) hands on to androidx.compose.runtime.structuralEqualityPolicy.
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The snapshot policies under an invented holder name. */
object StatePolicy {
    /** structuralEqualityPolicy(): the policy mutableStateOf uses by default. */
    @JvmField
    val STRUCTURAL: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
