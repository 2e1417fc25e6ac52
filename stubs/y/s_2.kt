// Library-name bridge: y.s_2 (MeasurePolicy) hands on to androidx.compose.ui.layout.MeasurePolicy.
package y

typealias s_2 = androidx.compose.ui.layout.MeasurePolicy
