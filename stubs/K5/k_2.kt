// Library-name bridge: K5.k_2 (kotlin.collections ArraysKt) hands on to kotlin.collections.asList.
package K5

/** The array helpers the decompiled code calls. */
object k_2 {
    /** Array.asList() */
    @JvmStatic
    fun <T> P(array: Array<T>): List<T> = array.asList()
}
