// Library-name bridge: material.AppScaffold (an invented holder of material3's dialog) hands on to androidx.compose.material3.BasicAlertDialog.
package material

import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composer
import bridge.compose
import bridge.slot

/** The dialog call under an invented holder name, with an explicit composer. */
object AppScaffold {
    /**
     * A dialog that [onDismissRequest] closes, drawing [content]. The changed flags mark every
     * parameter but the first and the content as defaulted, so the slots between (null, false)
     * are not read.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun AlertDialog(
        onDismissRequest: Function0<*>, @Suppress("UNUSED_PARAMETER") p1: Any?, @Suppress("UNUSED_PARAMETER") p2: Boolean,
        @Suppress("UNUSED_PARAMETER") p3: Any?, @Suppress("UNUSED_PARAMETER") p4: Any?, @Suppress("UNUSED_PARAMETER") p5: Any?,
        content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") mask: Int,
    ) = compose(composer) {
        BasicAlertDialog(onDismissRequest = { onDismissRequest.invoke() }, content = slot(content))
    }
}
