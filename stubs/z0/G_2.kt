// Library-name bridge: z0.G_2 (MeasurePolicy) hands on to androidx.compose.ui.layout.MeasurePolicy.
package z0

typealias G_2 = androidx.compose.ui.layout.MeasurePolicy
