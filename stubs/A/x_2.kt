// Library-name bridge: A.x_2 (the key lambda of LazyListScope/LazyGridScope.items(list)) hands on to androidx.compose.foundation.lazy.items.
package A

/**
 * The index-to-key function that `items(list, key = …)` builds: the key of the item at an index
 * is [selector] applied to that item. [kind] is the optimised build's number for the merged
 * lambda class and changes nothing here.
 */
class x_2(private val selector: Function1<*, *>, @Suppress("unused") private val kind: Int, private val list: List<*>) : (Int) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (selector as Function1<Any?, Any>).invoke(list[index])
}
