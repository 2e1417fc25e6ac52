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
     * True when any field differs from its default; the default sort is "recommended".
     */
    val hasActiveFilters: Boolean
        get() = language != null || rateMin != null || rateMax != null ||
                ratingMin != null || onlineOnly || sort != "recommended" || section != null
}
