/*
 * Formats, parses and compares dates, building a new SimpleDateFormat with the lazily resolved app
 * locale on each call. The safe* helpers and asFormattedString turn parse or format failures into
 * null or an empty string. getFormattedDate chains them, so bad input yields "" instead of an
 * exception. Card expiry checks and checkout formatting both use the "MM/yy" pattern.
 */
package com.valvirex.common.utils.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Substring bounds into an "MM/yy" string: the month is characters 0–1, and the year starts after
 * the slash at index 3.
 */
private const val DATE_MONTH_START_INDEX = 0
private const val DATE_MONTH_END_INDEX = 2
private const val DATE_YEAR_START_INDEX = 3
private const val DATE_HOUR_FORMAT = "yyyy-MM-dd HH:mm:ss"
private const val FORMAT_DATE = "yyyy/MM/dd"
private const val FORMAT_DATE_WITH_TIME = "yyyy/MM/dd HH:mm"
private const val MIN_MONTH = "01"
private const val MAX_MONTH = "12"
private const val SUBTRACT_ONE_MINUTE = -1

const val DATE_FORMAT = "MM/yy"

const val PREFERENCE_FORCED_DATE_FORMAT = "dd/MM/yy"

private const val COUNTRY_EST = "America/New_York"
private const val NO_DATE = ""
const val CHECKOUT_DATE_FORMAT = "yyyy-MM"

fun Date?.asFormattedString(format: String = PREFERENCE_FORCED_DATE_FORMAT): String {
    return if (this == null) {
        ""
    } else {
        SimpleDateFormat(format, appLocale).format(this)
    }
}

fun SimpleDateFormat.safeParse(date: String) = try {
    parse(date)
} catch (e: Exception) {
    null
}

fun SimpleDateFormat.safeFormat(date: Date): String = try {
    format(date)
} catch (e: Exception) {
    ""
}

/**
 * Formats this timestamp with the given pattern.
 */
fun Long.timestampToDateFormat(format: String): String {
    val simpleDateFormat = SimpleDateFormat(format, appLocale)

    val date = Date(this)
    return simpleDateFormat.format(date)
}

fun Long.timestampToDateFormatEST(format: String): String {
    val tz = TimeZone.getTimeZone(COUNTRY_EST)
    val df = SimpleDateFormat(format, getAppLocale())
    df.timeZone = tz

    val date = Date(this)
    return df.format(date)
}

/**
 * Parses this date string with the given pattern into a timestamp.
 */
fun String.dateFormatToTimestamp(format: String): Long {
    val simpleDateFormat = SimpleDateFormat(format, appLocale)
    // A string that does not match the pattern throws ParseException here; 0L is returned only
    // when parse gives null.
    return simpleDateFormat.parse(this)?.time ?: 0L
}

fun getCurrentDate(format: String = DATE_FORMAT): String {
    val format = SimpleDateFormat(format, appLocale)
    return format.format(Calendar.getInstance().time)
}

fun getDayOfTheWeek(): Int = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

fun getCurrentTimeInTimeZone(timeZone: String): Calendar {
    return Calendar.getInstance(TimeZone.getTimeZone(timeZone))
}

fun getCustomTimeCalendar(date: Date?, hour: Int, minute: Int, second: Int = 0): Date {
    val calendar = Calendar.getInstance()
    // A null date falls back to the current instant, so only the time of day is replaced;
    // milliseconds keep their current value.
    calendar.time = date ?: calendar.time
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    calendar.set(Calendar.SECOND, second)
    return calendar.time
}

/**
 * Both bounds are exclusive: a reference equal to start or end returns false.
 */
fun isTimeBetween(reference: Date, start: Date, end: Date): Boolean = reference.after(start) && reference.before(end)

fun getFormattedDateInTimeZone(date: Date, timeZone: String): Date? {
    val format = SimpleDateFormat(DATE_HOUR_FORMAT, appLocale)
    format.timeZone = TimeZone.getTimeZone(timeZone)
    // Text written in the given zone is read back in the default zone, so the result carries that
    // zone's wall-clock time as local time.
    return SimpleDateFormat(DATE_HOUR_FORMAT, appLocale).parse(format.format(date))
}

fun getFormattedDateFromTimeZone(date: Date, timeZone: String): Date? {
    val format = SimpleDateFormat(DATE_HOUR_FORMAT, appLocale)
    format.timeZone = TimeZone.getTimeZone(timeZone)
    // The reverse of getFormattedDateInTimeZone: default-zone wall-clock text is read as if it
    // were in the given zone.
    return format.parse(SimpleDateFormat(DATE_HOUR_FORMAT, appLocale).format(date))
}

/**
 * Validate Card Expiry Date
 */
fun isValidCardExpiryDate(expiryDate: String): Boolean {
    // The parts compare correctly as text because each is zero-padded to two digits; an expiryDate
    // shorter than three characters makes substring throw.
    val currentDate = getCurrentDate()
    val currentMonth = currentDate.substring(DATE_MONTH_START_INDEX, DATE_MONTH_END_INDEX)
    val currentYear = currentDate.substring(DATE_YEAR_START_INDEX)
    val expiryDateMonth = expiryDate.substring(DATE_MONTH_START_INDEX, DATE_MONTH_END_INDEX)
    val expiryDateYear = expiryDate.substring(DATE_YEAR_START_INDEX)

    // Example: with current "07/25", expiry "06/25" fails here and "07/25" passes, since the
    // current month still counts as valid.
    if (expiryDateYear < currentYear || expiryDateYear == currentYear && expiryDateMonth < currentMonth) {
        return false
    }

    if (expiryDateMonth < MIN_MONTH || expiryDateMonth > MAX_MONTH) {
        return false
    }
    return true
}

fun String.getCheckoutFormatDate(): String {
    return if (isBlank()) {
        NO_DATE
    } else {
        // Example: "07/25" becomes "2025-07"; text that does not parse becomes "" through
        // asFormattedString's null branch.
        getFormattedDate(this, DATE_FORMAT, CHECKOUT_DATE_FORMAT)
    }
}

fun getFormattedDate(date: String, currentFormat: String, requiredFormat: String): String {
    return SimpleDateFormat(currentFormat, appLocale).safeParse(date).asFormattedString(requiredFormat)
}

fun getFormattedDate(date: String, requiredFormat: String): Date? {
    return SimpleDateFormat(requiredFormat, appLocale).safeParse(date)
}

fun getFormattedDate(date: Date, requiredFormat: String): String {
    return SimpleDateFormat(requiredFormat, appLocale).safeFormat(date)
}

fun updateBurnEndDate(burnEndDate: String): String {
    val currentDate = Date()
    val requiredFormatDate = SimpleDateFormat(FORMAT_DATE, appLocale)
    return try {
        // Midnight of the parsed day minus one minute gives 23:59 of the day before; any failure
        // formats the current time instead.
        val endDate = requiredFormatDate.parse(burnEndDate) ?: currentDate
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        calendar.add(Calendar.MINUTE, SUBTRACT_ONE_MINUTE)
        SimpleDateFormat(FORMAT_DATE_WITH_TIME, appLocale).format(calendar.time)
    } catch (exception: Exception) {
        SimpleDateFormat(FORMAT_DATE_WITH_TIME, appLocale).format(currentDate)
    }
}

fun Date.getFirstDayOfMonth(format: String): String {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Only the day changes; the time of day from this date is kept in the result.
    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
    val firstDayOfMonth = calendar.time
    return firstDayOfMonth.asFormattedString(format)
}
