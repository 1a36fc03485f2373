package app.extensions

import android.content.Context
import app.navigation.ValidationMessageIds
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val defaultLocale by lazy { getUsLocale() }

fun Date.formatDateUs(format: String): String {
    // An invalid pattern throws from the SimpleDateFormat constructor and yields "".
    return try {
        return SimpleDateFormat(format, Locale.US).format(this) ?: ""
    } catch (exception: Exception) {
        ""
    }
}

fun Date?.formatDateOrEmpty(format: String): String {
    return when (this) {
        null -> ""
        else -> SimpleDateFormat(format, defaultLocale).format(this)
    }
}

/**
 * Converts a date string into a readable string.
 *
 * Parses the receiver with [originalFormat] and returns a day label followed by [time]:
 * the "today" string when the date is today, the weekday name ("EEEE") when it is less
 * than seven days ago, or otherwise the date reformatted to [newFormat].
 *
 * @param [originalFormat] Format of the receiver
 * @param [newFormat] Format used for dates seven or more days ago
 * @return text with the estimated date, or an empty string if formatting fails
 */
fun String.formatRelativeDate(
    originalFormat: String,
    newFormat: String,
    time: String?,
    context: Context?
): String {

    return try {

        val today = Date()
        // An unparseable receiver becomes the current time, so it gets the "today" label instead
        // of failing.
        val parsedDate = parseOrNow(originalFormat)
        val daysDiff = today.daysBetween(parsedDate)

        when {
            daysDiff == 0 -> "${context?.getString(ValidationMessageIds.TODAY)} ${formatTimeOfDay(time)}"
            daysDiff < 7 -> "${parsedDate.formatDateUs("EEEE")} ${formatTimeOfDay(time)}"
            else -> "${reformatDate(this, originalFormat, newFormat)} ${formatTimeOfDay(time)}"
        }

    } catch (e: Exception) {
        ""
    }
}

/**
 * Counts whole 24-hour periods, truncating toward zero. 47 hours gives 1, and a future date gives
 * a negative value, which falls into the weekday branch.
 */
fun Date.daysBetween(compareDate: Date): Int {
    // 86400000 ms in a day
    return ((this.time - compareDate.time) / 86400000).toInt()
}

fun Date.formatStartOfMonth(format: String): String {

    val calendar = Calendar.getInstance()
    calendar.time = this
    // Moves to day 1 and keeps the time of day, month and year.
    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)

    return calendar.time.formatDateOrEmpty(format)
}

fun reformatDate(date: String, currentFormat: String, requiredFormat: String): String {
    val dateFormat = SimpleDateFormat(currentFormat, defaultLocale)
    // A parse failure gives null, which formatDateOrEmpty turns into "".
    return dateFormat.parseSafely(date).formatDateOrEmpty(requiredFormat)
}

/**
 * Only the last four characters are read as HHmm. For example, "…1435" becomes "02:35 PM".
 */
fun formatTimeOfDay(time: String?): String = time?.takeLast(4)
    ?.let { reformatDate(it, "HHmm", "hh:mm aa") }
    .orIfEmpty(String())

fun SimpleDateFormat.formatSafely(date: Date): String {
    return try {
        format(date)
    } catch (exception: Exception) {
        ""
    }
}

fun SimpleDateFormat.parseSafely(date: String): Date? {
    return try {
        parse(date)
    } catch (exception: Exception) {
        null
    }
}

fun Long.formatInNewYork(format: String): String {
    // Fixed zone, independent of the device. For example, 0L is 1969-12-31 19:00 there.
    val newYorkTimeZone = TimeZone.getTimeZone("America/New_York")
    val formatter = SimpleDateFormat(format, getUsLocale())
    formatter.timeZone = newYorkTimeZone
    val updatedDate = Date(this)
    val formattedDate: String = formatter.format(updatedDate)

    return formattedDate
}

/**
 * Falls back to the current time both when parsing throws and when it returns null.
 */
fun String.parseOrNow(format: String): Date {
    return try {
        SimpleDateFormat(format, Locale.US).parse(this) ?: Date()
    } catch (e: Exception) {
        Date()
    }
}

private fun String?.orIfEmpty(default: String): String = if (isNullOrEmpty()) default else this
