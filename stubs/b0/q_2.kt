// Library-name bridge: b0.q_2 (the minified SnapshotStateList) hands on to androidx.compose.runtime.snapshots.SnapshotStateList.
package b0

typealias q_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
