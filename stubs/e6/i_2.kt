// Library-name bridge: e6.i_2 (kotlin.text's StringsKt under its minified name) hands on to kotlin.text.
package e6

/** String functions of kotlin.text as the decompiled code calls them (count first). */
object i_2 {
    /** take(n) */
    @JvmStatic
    fun s0(n: Int, text: String): String = text.take(n)
}
