// Library-name bridge: strings.StringBuilderExt (an invented name of data-class toString steps) hands on to java.lang.StringBuilder.
package strings

/** The append steps of a data class's generated toString. */
object StringBuilderExt {
    /** Appends a value, the next label, a value and the label after it. */
    @JvmStatic
    fun appendPair(sb: StringBuilder, first: String, label: String, second: String, nextLabel: String) {
        sb.append(first).append(label).append(second).append(nextLabel)
    }

    /** The same for the last pair, returning the finished string. */
    @JvmStatic
    fun appendLastPair(sb: StringBuilder, first: String, label: String, second: String, end: String): String {
        appendPair(sb, first, label, second, end)
        return sb.toString()
    }
}
