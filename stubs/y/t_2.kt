// Library-name bridge: y.t_2 (ColumnScope) hands on to androidx.compose.foundation.layout.ColumnScope.
package y

typealias t_2 = androidx.compose.foundation.layout.ColumnScope
