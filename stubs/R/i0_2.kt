// Library-name bridge: R.i0_2 (CompositionLocalMap) hands on to androidx.compose.runtime.CompositionLocalMap.
package R

typealias i0_2 = androidx.compose.runtime.CompositionLocalMap
