package app.support

/** List lambda: kinds 0-12 read the item at the given index and yield null; any other kind invokes every listener with the argument. */
class ListItemInvoker(val kind: Int, val actions: List<*>) : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? = when (kind) {
    // Non-number or out-of-range index throws; the read element is discarded.
    0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 -> { actions[(item as Number).toInt()]; null }
    else -> {
      // Listeners run in list order.
      for (index in actions.indices) (actions[index] as (Any?) -> Any?)(item)
      Unit
    }
  }
}
