// Library-name bridge: layout.Gap (an invented name of foundation's Spacer) hands on to androidx.compose.foundation.layout.Spacer.
package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Spacer(modifier), the composer passed by hand and first. */
fun Gap(composer: Composer, modifier: Modifier) = bridge.compose(composer) { Spacer(modifier) }
