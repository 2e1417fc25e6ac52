// Library-name bridge: util.EntryMap is androidx.collection LruCache's access-ordered map.
package util

/**
 * The map inside androidx.collection's LruCache (its internal LruHashMap), under R8's name. The
 * library's own class is internal; on the JVM it is a LinkedHashMap in access order, which
 * delegate is, so iteration starts at the least recently used entry.
 */
class EntryMap {
    val delegate: LinkedHashMap<Any, Any> = LinkedHashMap(0, 0.75f, true)
}
