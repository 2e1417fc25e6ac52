package app.ui

/**
 * The view models DispatchLambda's factory kinds build, from the loader as the compiled code holds
 * it: a suspend lambda is a function of its continuation (kind 0, `suspend () -> T`) or of its
 * argument and continuation (kind 1, a page loader `suspend (cursor) -> PageOf<T>`).
 */
@Suppress("UNCHECKED_CAST")
fun LoadViewModel(block: (Any?) -> Any?): LoadViewModel<Any?> = LoadViewModel(block as suspend () -> Any?)

/** See [LoadViewModel]: the paged form. */
@Suppress("UNCHECKED_CAST")
fun MessageViewModel(block: (Any?, Any?) -> Any?): PagedViewModel<Any?> =
    PagedViewModel(block as suspend (String?) -> PageOf<Any?>)
