// Library-name bridge: d0.n_2 (the Modifier companion) hands on to androidx.compose.ui.Modifier.
package d0

import androidx.compose.ui.Modifier

/** The empty modifier every chain starts from. */
object n_2 {
    @JvmField
    val l: Modifier = Modifier
}
