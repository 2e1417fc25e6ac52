// Library-name bridge: the RecyclerView names that cache.SpanLruCache (R8's copy of
// StaggeredGridLayoutManager.Span) uses, each handing on to androidx.recyclerview.
package cache

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** StaggeredGridLayoutManager.LayoutParams under R8's name. */
typealias SpanLayoutParams = StaggeredGridLayoutManager.LayoutParams

/**
 * androidx.collection's internal lock object (R8 merged it into a class of many kinds, this one
 * being kind 19). It is only ever synchronized on.
 */
class SyncLock(val kind: Int)

/** RecyclerView.LayoutParams.getViewLayoutPosition() under R8's name. */
object ChildPositions {
    fun positionOf(view: View): Int = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
}

/**
 * The manager's mPrimaryOrientation. The field is package-private, so this makes the helper the
 * manager makes for it, from the public factory and the manager's orientation.
 */
val StaggeredGridLayoutManager.q: OrientationHelper
    get() = OrientationHelper.createOrientationHelper(this, orientation)

/** The manager's mReverseLayout, through its public getter. */
val StaggeredGridLayoutManager.v: Boolean
    get() = reverseLayout

// OrientationHelper's members under R8's names.
fun OrientationHelper.k(): Int = startAfterPadding
fun OrientationHelper.g(): Int = endAfterPadding
fun OrientationHelper.e(view: View): Int = getDecoratedStart(view)
fun OrientationHelper.b(view: View): Int = getDecoratedEnd(view)
