package app.ui

/**
 * The view models DispatchLambda's factory kinds build, from the loader as the compiled code holds
 * it: a suspend lambda is a function of its continuation (kind 0, `suspend () -> T`) or of its
 * argument and continuation (kind 1, a page loader `suspend (cursor) -> PageOf<T>`).
 */
// The loader is typed Any so that a lambda literal (`LoadViewModel { … }`) still builds the class
// itself: a function type here would also accept it, as a one-argument lambda.
@Suppress("UNCHECKED_CAST")
fun LoadViewModel(block: Any): LoadViewModel<Any?> = LoadViewModel(block as suspend () -> Any?)

/** See [LoadViewModel]: the paged form. */
@Suppress("UNCHECKED_CAST")
fun MessageViewModel(block: (Any?, Any?) -> Any?): PagedViewModel<Any?> =
    PagedViewModel(block as suspend (String?) -> PageOf<Any?>)
