package app.ui

/** The reasons the Report sheet offers, and language codes with a display name for each. */
object ReportOptions {
    /**
     * Keep codes unique, because [languageName] takes the first match. List order is the order
     * [languageCodes] keeps.
     */
    val languages: List<Pair<String, String>> = listOf(
        "hi" to "Hindi", "en" to "English", "ta" to "Tamil", "te" to "Telugu",
        "mr" to "Marathi", "bn" to "Bengali", "kn" to "Kannada", "ml" to "Malayalam",
        "gu" to "Gujarati", "pa" to "Punjabi", "ur" to "Urdu", "or" to "Odia",
    )
    /** The codes of [languages], in the same order. */
    val languageCodes: List<String> = languages.map { it.first }

    /** The display name for a [languages] code; falls back to the code in upper case. */
    fun languageName(code: String): String =
        languages.firstOrNull { it.first == code }?.second ?: code.uppercase()

    /** The selected [codes] as "Hindi · English" for a field's values line. */
    fun languageLabel(codes: List<String>): String =
        codes.joinToString(separator = " · ", transform = { c -> languageName(c) })

    /**
     * These have the same key-to-label shape as [languages]. Keys are plain snake_case strings,
     * kept in the order written.
     */
    val reportReasons: List<Pair<String, String>> = listOf(
        "sexual_content" to "Nudity or sexual content",
        "harassment" to "Harassment or abuse",
        "scam" to "Scam or asking for money",
        "contact_sharing" to "Asked for contact details",
        "fake_profile" to "Fake profile",
        "underage" to "Minor / child safety",
        "hate" to "Hate speech",
        "self_harm" to "Self-harm",
        "other" to "Something else",
    )
}
