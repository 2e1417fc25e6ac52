@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * A navigation destination's content for its back-stack entry, as NavHost draws it inside its
 * AnimatedContent (ItemListContent's navigation-host kind, library code R8 merged into the app):
 * the composable that the destination was registered with. The library keeps that content
 * internal, hence the suppression; nothing in the app builds that kind.
 */
@Composable
internal fun DestinationContent(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        (entry.destination as ComposeNavigator.Destination).content
    content(scope, entry)
}
