package app.ui

import java.text.NumberFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Time/date text helpers shared by the screens, so the same `Instant` renders identically
 * everywhere.
 *
 * Dates and times resolve to **Asia/Kolkata** rather than the device zone. The captions, dates
 * and relative times are hard-coded English.
 */
object DateTimeText {

    /**
     * A fixed zone, so a timestamp gives the same date, time and "today" on every device whatever
     * its own zone setting.
     */
    val zone: ZoneId = ZoneId.of("Asia/Kolkata")

    // Indian-English number grouping.
    private val locale: Locale = Locale("en", "IN")

    /** "just now" / "2 min ago" / "3 h ago" / then "15 Jan 2026". Invalid → "". */
    fun timeAgo(iso: String?): String {
        // A null or unparseable string gives "". A future timestamp has a negative elapsed time,
        // so it also reads "just now".
        val post = parseInstant(iso) ?: return ""
        val elapsed = Duration.between(post, Instant.now())
        return when {
            // Checks run smallest range first, and each unit is truncated: 90 s gives "1 min ago"
            // and 119 min gives "1 h ago".
            elapsed.toMinutes() < 1 -> "just now"
            elapsed.toMinutes() < 60 -> "${elapsed.toMinutes()} min ago"
            elapsed.toHours() < 24 -> "${elapsed.toHours()} h ago"
            else -> formatDate(iso)
        }
    }

    /** "15 Jan 2026" in Asia/Kolkata. Invalid → "". */
    fun formatDate(iso: String?): String {
        val post = parseInstant(iso) ?: return ""
        return post.atZone(zone).format(dateFormatter)
    }

    /** "15 Jan, 3:07 PM" in Asia/Kolkata. Invalid → "". */
    fun formatDateTime(iso: String?): String {
        val post = parseInstant(iso) ?: return ""
        val z = post.atZone(zone)
        return "${z.format(dayMonthFormatter)}, ${z.format(timeFormatter)}"
    }

    /** An elapsed duration: "3 min 05 s" (or "45 s" under a minute). */
    fun formatDuration(seconds: Long): String {
        val mins = seconds / 60
        val secs = seconds % 60
        // Only the seconds are zero-padded. For example, 185 gives "3 min 05 s" and 45 gives "45
        // s".
        return if (mins == 0L) "$secs s" else "%d min %02d s".format(mins, secs)
    }

    /**
     * How long until [iso], in whole seconds (never negative). "0" once it's due or when [iso]
     * can't be parsed.
     */
    fun secondsUntil(iso: String?): Long {
        val start = parseInstant(iso) ?: return 0L
        // The fractional part is dropped, so 2.9 s left gives 2. A past start is clamped to 0.
        return Duration.between(Instant.now(), start).seconds.coerceAtLeast(0)
    }

    /**
     * A ticking clock: "12:34" under an hour, "1:02:05" from an hour on. A negative count shows
     * as zero.
     */
    fun formatClock(seconds: Long): String {
        val total = seconds.coerceAtLeast(0)
        val h = total / 3600
        val m = (total % 3600) / 60
        val s = total % 60
        // For example, 3725 gives h=1, m=2, s=5, so "1:02:05", and 309 gives "05:09".
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }

    /**
     * A day label for a timestamp, in Asia/Kolkata: a time ("12:04 PM") for today, "Yesterday"
     * for the day before, a weekday ("Mon") within the last week, else a short date ("15 Jan").
     * Invalid → "".
     */
    fun formatRelativeDay(iso: String?): String {
        val post = parseInstant(iso) ?: return ""
        val z = post.atZone(zone)
        val today = LocalDate.now(zone)
        val day = z.toLocalDate()
        return when {
            day == today -> z.format(timeFormatter)
            day == today.minusDays(1) -> "Yesterday"
            // Today and yesterday are caught above, so this covers 2 to 6 days back. Exactly 7
            // days back falls through to the short date.
            day.isAfter(today.minusDays(7)) -> z.format(weekdayFormatter)
            else -> z.format(dayMonthFormatter)
        }
    }

    /** "3:07 PM". */
    private val timeFormatter =
        DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH)

    /** "15 Jan". */
    private val dayMonthFormatter =
        DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH)

    /** "Mon" — a weekday label within the last week, for [formatRelativeDay]. */
    private val weekdayFormatter =
        DateTimeFormatter.ofPattern("EEE", Locale.ENGLISH)

    /**
     * A count with Indian-locale grouping, so numbers group the same way regardless of device
     * locale.
     */
    fun formatCount(value: Long): String = NumberFormat.getIntegerInstance(locale).format(value)

    /** "plain_ended" → "Plain ended"; "easy_rated" → "Easy rated". */
    fun capitalize(s: String): String =
        s.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /**
     * A parse failure becomes null, which every caller turns into "".
     */
    private fun parseInstant(iso: String?): Instant? =
        iso?.let { runCatching { Instant.parse(it) }.getOrNull() }

    /**
     * This is declared after its users, which works because it is only read inside functions,
     * after the object is initialised.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH)
}
