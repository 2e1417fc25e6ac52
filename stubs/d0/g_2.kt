// Library-name bridge: d0.g_2 (Alignment.Horizontal) hands on to androidx.compose.ui.Alignment.Horizontal.
package d0

typealias g_2 = androidx.compose.ui.Alignment.Horizontal
