// Library-name bridge: r.E_2 (a StringBuilder helper R8 outlined) hands on to java.lang.StringBuilder.
package r

/** String building as the decompiled code calls it. */
object E_2 {
    /** A builder holding a, b, c, d and e, for the caller to append the rest. */
    @JvmStatic
    fun h(a: String, b: Int, c: String, d: Int, e: String): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /** a + b + c: a three-part string template. */
    @JvmStatic
    fun g(a: String, b: String, c: String): String = a + b + c
}
