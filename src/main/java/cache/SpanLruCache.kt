/*
 * Serves one of two roles, chosen by the constructor and recorded in kind. In cache mode, put adds
 * each value's sizeOf to size, get counts hits and misses, and trimToSize evicts entries until
 * size fits maxSize, calling onEntryRemoved outside the lock. In span mode, map holds one span's
 * child views, and maxSize and size are reused as lazily computed first-start and last-end
 * coordinates. A method of one role casts map or lock to the other role's type, so calling it in
 * the wrong mode throws ClassCastException.
 */
package cache

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import util.Checks
import util.EntryMap

/**
 * Two helpers in one class: with kind 1 it is a size-bounded LRU map,
 * with kind 0 it holds the child views of one staggered-grid span.
 */
open class SpanLruCache {
    var hitCount = 0
    val kind: Int
    val lock: Any
    val map: Any
    var maxSize = 0
    var missCount = 0
    var size = 0

    constructor(maxSize: Int) {
        kind = 1
        this.maxSize = maxSize
        if (maxSize <= 0) {
            Checks.fail("maxSize <= 0")
            throw NullPointerException()
        }
        map = EntryMap()
        lock = SyncLock(19)
    }


    constructor(
        layoutManager: StaggeredGridLayoutManager,
        missCount: Int
    ) {
        kind = 0
        lock = layoutManager
        map = ArrayList<Any>()
        // MIN_VALUE marks both cached coordinates as stale, so getFirstStart and getLastEnd
        // recompute them on their next call.
        maxSize = Integer.MIN_VALUE
        this.size = Integer.MIN_VALUE
        this.hitCount = 0
        this.missCount = missCount
    }

    /**
     * Caches q.b of the last child in size. The list must not be empty, which is why getLastEnd
     * checks first; size is already set before the params check can throw.
     */
    fun updateLastEnd() {
        val view = (map as ArrayList<View>)[(map as ArrayList<View>).size - 1]
        val layoutParams = view.layoutParams as SpanLayoutParams?
        size = (lock as StaggeredGridLayoutManager).q.b(view)
        // every span child must carry layout params
        layoutParams!!
    }

    fun clear() {
        (map as ArrayList<View?>).clear()
        maxSize = Integer.MIN_VALUE
        size = Integer.MIN_VALUE
        hitCount = 0
    }

    /** Called after an entry was replaced or evicted; does nothing by default. */
    open fun onEntryRemoved(key: Any, oldValue: Any, newValue: Any?) {
    }

    /**
     * When v is true the children are scanned from last to first, otherwise from first to last;
     * findLastVisible uses the opposite order.
     */
    fun findFirstVisible(): Int {
        return if ((lock as StaggeredGridLayoutManager).v) searchVisible((map as ArrayList<View?>).size - 1, -1) else searchVisible(
            0,
            (map as ArrayList<View?>).size
        )
    }

    fun findLastVisible(): Int {
        return if ((lock as StaggeredGridLayoutManager).v) searchVisible(
            0,
            (map as ArrayList<View?>).size
        ) else searchVisible((map as ArrayList<View?>).size - 1, -1)
    }

    /**
     * Walks from index from towards index to, excluding to, and returns the first child that
     * overlaps q.k()..q.g() yet reaches past one bound, or -1. With bounds 0..100, a child at
     * 50..150 is returned and one at 10..90 is skipped.
     */
    fun searchVisible(from: Int, to: Int): Int {
        val layoutManager = lock as StaggeredGridLayoutManager
        val start = layoutManager.q.k()
        val end = layoutManager.q.g()
        val step = if (to > from) 1 else -1
        var index = from
        while (index != to) {
            val view = (map as ArrayList<View>)[index]
            val childStart = layoutManager.q.e(view)
            val childEnd = layoutManager.q.b(view)
            if (childStart <= end && childEnd >= start) {
                // only children cut off by one of the edges count
                if (childStart < start || childEnd > end) {
                    return ChildPositions.positionOf(view)
                }
            }
            index += step
        }
        return -1
    }

    /**
     * A non-null value counts as a hit and anything else as a miss, both under lock; toString
     * reads these counters.
     */
    fun get(key: Any): Any? {
        var value: Any? = null
        synchronized(lock) {
            value = (map as EntryMap).delegate[key]
            if (value != null) {
                hitCount++
            } else missCount++
            return value
        }
    }

    /**
     * An empty span returns the fallback i without caching it, so a later call recomputes once
     * children exist.
     */
    fun getLastEnd(i: Int): Int {
        if (size != Integer.MIN_VALUE) {
            return size
        }

        return if ((map as ArrayList<View?>).size == 0) {
            i
        } else {
            updateLastEnd()
            size
        }
    }

    /**
     * Direction -1 scans forward from the first child, otherwise backward from the last, and
     * returns the last view passed before a child reaches position or is not focusable. Example
     * with v false, direction -1, positions 3,4,5 and position 5: views 3 and 4 pass, 5 stops the
     * scan, so view 4 is returned.
     */
    fun findOneVisibleChild(
        position: Int,
        direction: Int
    ): View? {
        var found: View? = null
        val layoutManager = lock as StaggeredGridLayoutManager
        val arrayList = map as ArrayList<View>
        var index: Int
        if (direction == -1) {
            index = 0
            val size = arrayList.size
            while (index < size) {
                val view = arrayList[index]
                if (layoutManager.v && ChildPositions.positionOf(view) <= position ||
                    !layoutManager.v && ChildPositions.positionOf(view) >= position ||
                    !view.hasFocusable()
                ) {
                    break
                }
                index++
                found = view
            }
            return found
        }
        index = arrayList.size - 1
        while (index >= 0) {
            val view = arrayList[index]
            if (layoutManager.v && ChildPositions.positionOf(view) >= position ||
                !layoutManager.v && ChildPositions.positionOf(view) <= position ||
                !view.hasFocusable()
            ) {
                break
            }
            index--
            found = view
        }
        return found
    }

    fun getFirstStart(i: Int): Int {
        if (maxSize != Integer.MIN_VALUE) {
            return this.maxSize
        }
        return if ((map as ArrayList<View>).size == 0) {
            i
        } else {
            val view = (map as ArrayList<View>)[0]
            val layoutParams = view.layoutParams as SpanLayoutParams?
            maxSize = (lock as StaggeredGridLayoutManager).q.e(view)
            // every span child must carry layout params
            layoutParams!!
            maxSize
        }
    }

    /**
     * Sizes are adjusted under lock, the new size added and any replaced value's size subtracted;
     * the callback and trimming run after the lock is released.
     */
    fun put(key: Any, value: Any): Any? {
        val previous: Any?
        synchronized(lock) {
            this.size += safeSizeOf(key, value)
            previous = (map as EntryMap).delegate.put(key, value)
            if (previous != null) {
                size -= safeSizeOf(key, previous)
            }
        }
        if (previous != null) {
            onEntryRemoved(key, previous, value)
        }
        trimToSize(maxSize)
        return previous
    }

    fun safeSizeOf(key: Any, value: Any): Int {
        val result = sizeOf(key, value)
        if (result >= 0) {
            return result
        }
        throw IllegalStateException("Negative size: $key=$value")
    }

    /**
     * Returning 1 makes size an entry count, so maxSize limits the number of entries unless a
     * subclass overrides this.
     */
    open fun sizeOf(key: Any, value: Any): Int {
        return 1
    }

    /**
     * Each pass removes one entry under lock, the one the delegate iterates first, then calls
     * onEntryRemoved with a null new value. With limit 2 and three entries of size 1, one entry is
     * removed and the next pass returns.
     */
    fun trimToSize(i: Int) {
        while (true) {
            val key: Any
            val value: Any
            synchronized(lock) {
                if (this.size < 0 || ((map as EntryMap).delegate.isEmpty() && this.size != 0)) {
                    throw IllegalStateException("LruCache.sizeOf() is reporting inconsistent results!")
                }

                if (this.size <= i || (map as EntryMap).delegate.isEmpty()) {
                    return
                }

                val entry = (map as EntryMap).delegate.entries.firstOrNull() ?: return
                key = entry.key
                value = entry.value
                (map as EntryMap).delegate.remove(key)
                size -= safeSizeOf(key, value)

            }
            onEntryRemoved(key, value, null)
        }
    }

    override fun toString(): String {
        when (kind) {
            1 -> {
                synchronized(lock) {
                    val total = this.hitCount + this.missCount
                    // Integer percentage truncated toward zero: 2 hits and 1 miss give 66, and no
                    // lookups give 0.
                    val hitRate = if (total != 0) (this.hitCount * 100) / total else 0
                    return "LruCache[maxSize=" + this.maxSize + ",hits=" + this.hitCount + ",misses=" + this.missCount + ",hitRate=" + hitRate + "%]"
                }
            }

            else -> return super.toString()
        }
    }
}
