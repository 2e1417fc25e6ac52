// Library-name bridge: y.a0_2 (RowScope) hands on to androidx.compose.foundation.layout.RowScope.
package y

typealias a0_2 = androidx.compose.foundation.layout.RowScope
