// Library-name bridge: R.S_2 (holder of the default snapshot policy) hands on to androidx.compose.runtime.structuralEqualityPolicy.
package R

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** The policy the optimised build inlined into mutableStateOf calls. */
object S_2 {
    @JvmField
    val q: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
