package app.call.ui

import androidx.compose.runtime.Composable
import app.ui.ReportOptions

// The pieces the list rows (LazyListContent, ListItemContent) call under these names.

/** A host's photo with its presence, as the favourites row's leading slot (kind 1: 48 dp). */
typealias HostCardLeadingContent = HostAvatarContent

/** A host's languages for a row's subtitle: [ReportOptions.languageLabel]. */
fun ReportOptions.joinCodes(codes: List<String>): String = languageLabel(codes)

/**
 * One row of a lazy list: the list's [ListItemContent] for a single [item] (a Conversation for
 * kind 0, a HostCard otherwise), as LazyListContent's items blocks draw each element they get.
 */
@Composable
fun ListItemContent(item: Any?, names: Map<String, String>, onClick: (Any?) -> Unit, kind: Int) =
    ListItemContent(listOf(item), names, onClick, kind)(0)

/** The same with the settings-row layout (kind 2), in the argument order of its constructor. */
@Composable
fun ListItemContent(item: Any?, onClick: (Any?) -> Unit, names: Map<String, String>) =
    ListItemContent(listOf(item), onClick, names)(0)
