// Library-name bridge: b0.q_2 (androidx.compose.runtime.snapshots.SnapshotStateList) hands on to the Compose runtime.
package b0

typealias q_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
