// Library-name bridge: d0.i_2 (Alignment) hands on to androidx.compose.ui.Alignment.
package d0

typealias i_2 = androidx.compose.ui.Alignment
