// Library-name bridge: K5.m_2 (kotlin.collections CollectionsKt) hands on to kotlin.collections.firstOrNull.
package K5

/** The list helpers the decompiled code calls. */
object m_2 {
    /** List.firstOrNull() */
    @JvmStatic
    fun <T> f0(list: List<T>): T? = list.firstOrNull()
}
