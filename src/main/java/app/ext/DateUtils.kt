/*
 * Date helpers that format, parse and shift java.util.Date values with SimpleDateFormat; each call
 * builds a fresh formatter on the shared, lazily created US locale. Parsing and formatting go
 * through parseSafe and formatSafe, so malformed input gives null or an empty string instead of an
 * exception, and reformatDate chains the two. Card expiry strings in MM/yy are converted to
 * yyyy-MM or compared against the current month.
 */
package app.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.extensions.getUsLocale

/**
 * Created once on first use and shared by every formatter here, so output does not follow the
 * device locale.
 */
private val locale: Locale by lazy { getUsLocale() }

fun Date?.formatDate(format: String): String {
    if(this == null) return ""
    return SimpleDateFormat(format, locale).format(this)
}

/**
 * Converts a card expiration date from MM/yy to yyyy-MM
 */
fun convertCardExpiry(date: String): String {
    if(date.isBlank()) return ""
    return reformatDate(date, "MM/yy", "yyyy-MM")
}

fun formatCurrentDate(format: String = "MM/yy"): String {
    val date = Calendar.getInstance().time
    return SimpleDateFormat(format, locale).format(date)
}

fun getCalendar(timeZone: String) = Calendar.getInstance(TimeZone.getTimeZone(timeZone))

fun withTime(
    date: Date?,
    hour: Int,
    minute: Int,
    second: Int = 0
): Date =
    Calendar.getInstance().apply {
        // A null date keeps the calendar's current time; milliseconds are not reset, so the result
        // carries those of the source.
        time = date ?: time
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
    }.time

fun currentDayOfWeek() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

fun reformatDate(date: String, currentFormat: String, requiredFormat: String) =
        SimpleDateFormat(currentFormat, locale).parseSafe(date).formatDate(requiredFormat)

fun formatDateTo(date: Date, requiredFormat: String): String {
    return SimpleDateFormat(requiredFormat, locale).formatSafe(date)
}

fun parseDate(date: String, requiredFormat: String) =
        SimpleDateFormat(requiredFormat, locale).parseSafe(date)

/**
 * Reads the local wall time of [date] as a wall time in [timeZone]
 */
fun toTimeZone(date: Date, timeZone: String): Date? {
    val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
    sourceFormat.timeZone = TimeZone.getTimeZone(timeZone)
    val convertedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(date)
    // Parsing the default-zone text as if it were in timeZone moves the instant: on a UTC device
    // with a UTC+2 zone, 10:00 UTC becomes 08:00 UTC.
    return sourceFormat.parse(convertedDate)
}

/**
 * Reads the wall time of [date] in [timeZone] as a local wall time
 */
fun fromTimeZone(date: Date, timeZone: String): Date? {
    val sourceFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
    sourceFormat.timeZone = TimeZone.getTimeZone(timeZone)
    val convertedDate = sourceFormat.format(date)
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(convertedDate)
}

fun isBetween(reference: Date, start: Date, end: Date) = reference.after(start) && reference.before(end)

fun isCardNotExpired(expiryDate: String): Boolean {
    val today = formatCurrentDate()

    // Positions 0-1 hold the month and 3 onwards the year, so expiryDate must also be MM/yy with a
    // two-character month.
    val monthNow = today.substring(0, 2)
    val yearNow = today.substring(3)

    val monthExpiry = expiryDate.substring(0, 2)
    val yearExpiry = expiryDate.substring(3)

    // Two-digit strings compare like numbers, so a later year passes and an equal year needs a
    // month at or after the current one. The month must also lie in 01..12, so month 13 of a
    // future year still fails.
    return (yearExpiry.compareTo(yearNow) > 0 || yearExpiry == yearNow && monthExpiry.compareTo(
        monthNow
    ) >= 0) && monthExpiry.compareTo("01") >= 0 && monthExpiry.compareTo("12") <= 0
}

/**
 * Format Date safely parsing to string (return empty string if something went wrong)
 */
fun SimpleDateFormat.formatSafe(date: Date): String {
    return try {
        this.format(date)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Parse date String safely (return null if something went wrong)
 */
fun SimpleDateFormat.parseSafe(date: String): Date? {
    try {
        return this.parse(date)
    } catch (e: Exception) {
    }
    return null
}

/**
 * Formats the minute before [burnEndDate] (yyyy/MM/dd) as yyyy/MM/dd HH:mm,
 * falling back to the current time
 */
fun formatBurnEnd(burnEndDate: String): String {
    val now = Date()
    val dateFormatter = SimpleDateFormat("yyyy/MM/dd", locale)
    return try {
        // A day-only pattern parses to midnight, so subtracting one minute gives 23:59 of the
        // previous day; unparseable text throws and the catch falls back to the current time.
        val formattedDateString = dateFormatter.parse(burnEndDate) ?: now
        val calendar = Calendar.getInstance().apply {
            time = formattedDateString
            add(Calendar.MINUTE, -1)
        }
        SimpleDateFormat("yyyy/MM/dd HH:mm", locale).format(calendar.time)
    } catch (e: Exception) {
        SimpleDateFormat("yyyy/MM/dd HH:mm", locale).format(now)
    }
}
