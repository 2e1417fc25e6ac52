package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.upload.ApiException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Pages a list. The view-model owns the cursor and the appended items, so they outlive recomposition.
 */
class PagedViewModel<T>(
    private val fetch: suspend (cursor: String?) -> PageOf<T>,
) : ViewModel() {
    private val _items = mutableStateOf<List<T>>(emptyList())
    private val _loading = mutableStateOf(false)
    private val _error = mutableStateOf<ApiException?>(null)
    private val _endReached = mutableStateOf(false)

    // Becomes true once a page load has finished, whatever its outcome.
    private val _idle = mutableStateOf(false)

    /** The current items; read it during composition and the screen follows it. */
    val items: List<T> get() = _items.value

    /** The current items, under the call forms the list screens use. */
    fun items(): List<T> = _items.value
    fun currentItems(): List<T> = _items.value

    /**
     * Replaces the loaded items with [transform] of them: a change the screen shows before the
     * server confirms it (a favourite's notify toggle), or that change's rollback.
     */
    fun update(transform: (List<T>) -> List<T>) {
        _items.value = transform(_items.value)
    }

    /** The last page load's failure; paging stops until [refresh] clears it. */
    val error: ApiException? get() = _error.value

    /** True while a page is loading. */
    val loading: Boolean get() = _loading.value

    /** True once the final page (null next cursor) has been appended. */
    val endReached: Boolean get() = _endReached.value

    /** True once any page load has finished, whatever its outcome. */
    val hasLoaded: Boolean get() = _idle.value
    private var cursor: String? = null
    private var job: Job? = null

    init {
        refresh()
    }

    /** Reloads page one, cancelling any page still in flight. */
    fun refresh() {
        // The old page's result must not be applied after page one is reset.
        job?.cancel()
        // Page one is always fetched with a null cursor.
        cursor = null
        _endReached.value = false
        _error.value = null
        fetchPage(first = true)
    }

    /** Appends the next page, if there is one, nothing is already loading and the last load didn't fail. */
    fun loadMore() {
        // Prevents a second request with the same cursor, which would append the same page twice.
        if (_loading.value) return
        // After a failure, paging stops until [refresh] clears the error.
        if (_endReached.value || _error.value != null) return
        fetchPage(first = false)
    }

    /** Forgets the last failure, so that paging may go on; the retry buttons call it before [fetchPage]. */
    fun clearError() {
        _error.value = null
    }

    fun fetchPage(first: Boolean) {
        _loading.value = true
        job = viewModelScope.launch {
            try {
                val page = fetch(if (first) null else cursor)
                // The first page replaces the list and later pages append to it.
                _items.value = if (first) page.items else _items.value + page.items
                cursor = page.nextCursor
                // A null next cursor marks the final page, so [loadMore] does nothing from then
                // on.
                _endReached.value = page.nextCursor == null
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                // Items already loaded stay as they are. Only the error is set.
                _error.value = t.toAppError()
            } finally {
                // A load cancelled by [refresh] leaves both to the load that replaced it.
                if (isActive) {
                    _loading.value = false
                    _idle.value = true
                }
            }
        }
    }
}
