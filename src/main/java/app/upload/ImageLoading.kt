package app.upload

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImage

/**
 * An image from a URL (a sticker in the chat's sticker grid, app.support.ItemContent kind 0),
 * loaded by Coil as the app's other remote images are.
 */
@Composable
fun loadImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier) =
    AsyncImage(url, contentDescription, modifier)
