package app.call

import app.ui.LoadViewModel
import app.ui.PagedViewModel

/*
 * The retry buttons' "reload" (reloadAction, reloadPagedAction): the load or the first page runs
 * again from the start, the loading state showing meanwhile, as the first load does.
 */

internal fun LoadViewModel<*>.reload() = refresh(false)

internal fun PagedViewModel<*>.reload() = refresh()
