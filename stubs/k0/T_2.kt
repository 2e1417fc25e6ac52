// Library-name bridge: k0.T_2 (SolidColor) hands on to androidx.compose.ui.graphics.SolidColor.
package k0

typealias T_2 = androidx.compose.ui.graphics.SolidColor
