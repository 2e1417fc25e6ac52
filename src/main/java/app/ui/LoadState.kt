package app.ui

/**
 * What a [LoadViewModel] shows: loading, the loaded value, or the failure ([Err]).
 *
 * The tree names the same states several ways (`RatingState`, `ThemeShapes`, `RatingSubmitted`,
 * `Loaded`, `LoadState.Success`); they are aliases of these, so a state written under one name is
 * recognised under every other.
 */
sealed interface LoadState {
    /** The load is running and nothing is on screen yet. */
    data object Loading : LoadState

    /**
     * The load finished with [content]; some callers read it as [data]. Not generic: the
     * callers test for it without type arguments (`state is RatingSubmitted`).
     */
    data class Success(val content: Any?) : LoadState {
        val data: Any? get() = content
    }
}

typealias RatingState = LoadState
typealias ThemeShapes = LoadState.Loading
typealias RatingSubmitted = LoadState.Success
typealias Loaded = LoadState.Success

/** A [LoadViewModel] under the name of the screens that load one value. */
typealias StateViewModel = LoadViewModel<*>

/** A [PagedViewModel] under the name the message lists use. */
typealias MessageViewModel = PagedViewModel<*>

/** The state to draw now; reading it during composition follows it. */
fun LoadViewModel<*>.currentState(): LoadState = state.value

/** The same, under the call form some screens use. */
fun LoadViewModel<*>.state(): LoadState = state.value

/** Runs the load again; [refresh] keeps a loaded value on screen while it runs. */
fun LoadViewModel<*>.load(refresh: Boolean) = refresh(refresh)

/** The message to show for a failure; the server's message as it came. */
val app.upload.ApiException.errorMessage: String get() = message
