package app.date

import app.ext.formatSafe
import app.extensions.getUsLocale
import app.ext.parseSafe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateHelper {
    /**
     * A new formatter per call, since SimpleDateFormat instances are not thread-safe to share.
     */
    private fun createFormatter(pattern: String): SimpleDateFormat {
        return SimpleDateFormat(pattern, getUsLocale())
    }

    private fun now(): Date = Date()

    /**
     * Returns a Calendar set to the date parsed from [dateToParse] using
     * `yyyy-MM-dd`. If parsing fails, the current date is used.
     */
    fun parseDateCalendar(dateToParse: String): Calendar {
        val calendar = Calendar.getInstance()
        val date = SimpleDateFormat("yyyy-MM-dd", getUsLocale()).parseSafe(dateToParse) ?: now()
        calendar.time = date
        return calendar
    }

    /**
     * Parses [timeToParse] using `HH:mm` and returns a Calendar at that time.
     * If parsing fails, the current time is used.
     */
    fun parseTimeCalendar(timeToParse: String): Calendar {
        val calendar = Calendar.getInstance()
        // A successful parse yields that time on the epoch day, while the fallback keeps today's
        // full date and time.
        val date = SimpleDateFormat("HH:mm", getUsLocale()).parseSafe(timeToParse) ?: now()
        calendar.time = date
        return calendar
    }

    /**
     * Extracts the date portion (`yyyy-MM-dd`) from a datetime string in
     * `yyyy-MM-dd HH:mm`. Returns `null` when parsing fails.
     */
    fun toDateString(fullDate: String): String? {
        val parsed = createFormatter("yyyy-MM-dd HH:mm").parseSafe(fullDate)
        return parsed?.let { createFormatter("yyyy-MM-dd").format(it) }
    }

    fun formatTime(hour: Int, minute: Int): String {
        // Only hour and minute matter; day 0 rolls to the previous month, but only HH:mm is
        // formatted.
        val calendar = Calendar.getInstance().apply { set(0, 0, 0, hour, minute) }
        return createFormatter("HH:mm").formatSafe(calendar.time)
    }

    fun formatDate(day: Int, month: Int, year: Int): String {
        // Month is zero-based as in Calendar, so month 0 formats as 01.
        val calendar = Calendar.getInstance().apply { set(year, month, day) }
        return createFormatter("yyyy-MM-dd").formatSafe(calendar.time)
    }

    /**
     * The single space yields the `yyyy-MM-dd HH:mm` shape that toDateString and toTimeString
     * parse.
     */
    fun combineDateAndTime(date: String, time: String): String {
        return "$date $time"
    }

    fun today(): String = createFormatter("yyyy-MM-dd").formatSafe(now())

    fun currentTime(): String = createFormatter("HH:mm").formatSafe(now())

    fun toTimeString(fullDate: String): String? {
        val parsed = createFormatter("yyyy-MM-dd HH:mm").parseSafe(fullDate)
        return parsed?.let { createFormatter("HH:mm").format(it) }
    }
}
