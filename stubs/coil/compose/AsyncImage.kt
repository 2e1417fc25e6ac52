// Library-name bridge: coil.compose.AsyncImage (Coil 2's package, as the chat screen imports it) hands on to Coil 3's coil3.compose.AsyncImage.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** AsyncImage(model, contentDescription, modifier) with Coil 3's defaults for the rest. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier) =
    coil3.compose.AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier)

/** AsyncImage(model, contentDescription, modifier, contentScale) with Coil 3's defaults for the rest. */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: androidx.compose.ui.layout.ContentScale) =
    coil3.compose.AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
