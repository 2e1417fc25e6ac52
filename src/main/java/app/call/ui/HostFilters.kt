/*
 * Holds the host list filters, where the defaults mean unfiltered, and reports whether any filter
 * is active; a static helper rebuilds a value from a keep bit mask.
 */
package app.call.ui

data class HostFilters(
    val language: String? = null,
    val rateMin: Long? = null,
    val rateMax: Long? = null,
    val ratingMin: Double? = null,
    val onlineOnly: Boolean = false,
    val sort: String = "recommended",
    val section: String? = null,
) {
    /**
     * Any field off its default counts, so a sort other than "recommended" alone makes this true.
     */
    val hasActiveFilters: Boolean
        get() = language != null || rateMin != null || rateMax != null ||
                ratingMin != null || onlineOnly || sort != "recommended" || section != null

    /**
     * For example, keep = 1 or 32 = 33 keeps language and sort from the old value; when bit 32 is
     * clear, sort must be non-null.
     */
    companion object {
        /**
         * copy() as Java code calls it (StateSetter 2): each field whose bit is set in [keep]
         * keeps [filters]' value, the others take the argument.
         */
        @JvmStatic
        fun copy(
            filters: HostFilters, language: String?, rateMin: Long?, rateMax: Long?, ratingMin: Double?,
            onlineOnly: Boolean, sort: String?, section: String?, keep: Int,
        ): HostFilters = HostFilters(
            if (keep and 1 != 0) filters.language else language,
            if (keep and 2 != 0) filters.rateMin else rateMin,
            if (keep and 4 != 0) filters.rateMax else rateMax,
            if (keep and 8 != 0) filters.ratingMin else ratingMin,
            if (keep and 16 != 0) filters.onlineOnly else onlineOnly,
            if (keep and 32 != 0) filters.sort else sort!!,
            if (keep and 64 != 0) filters.section else section,
        )
    }
}
