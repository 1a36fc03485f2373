/*
 * Date and time helpers built on SimpleDateFormat: parsing and formatting that fall back to the
 * current date or an empty string on failure, relative labels for recent transactions, timestamps
 * shown in New York time, and card expiry checks. Relative labels go from toDate through
 * getDifferencesInDays, then pick a label and append a time produced by parseTime.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

import android.content.Context

import com.valvirex.wallet.barclays.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val DATE_MONTH_END_INDEX = 2
private const val DATE_MONTH_START_INDEX = 0
const val DATE_FORMAT = "MM/yy"
private const val MIN_MONTH = "01"
private const val MAX_MONTH = "12"
private const val DATE_YEAR_START_INDEX = DATE_MONTH_END_INDEX + 1
private const val NO_DATE = ""
/**
 * Milliseconds in one day: 24 * 60 * 60 * 1000 = 86400000.
 */
const val DAY_TIME_DIVIDER = 86400000
const val TRANSACTION_TIME_LENGTH = 4
const val ZERO_DIFFERENCE_DAYS = 0
const val DIFFERENCE_DAYS = 7
const val DATE_HH_MM_AA_FORMAT = "hh:mm aa"
const val DATE_MM_DD_YY_FORMAT = "MM/dd/yy"
const val DATE_EEEE_FORMAT = "EEEE"
const val DATE_HH_MM_FORMAT = "HHmm"
const val DATE_TIME_ZONE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
const val DATE_YYYY_MM_DD_FORMAT = "yyyy-MM-dd"
private const val COUNTRY_EST = "America/New_York"
const val DATE_MONTH_AND_YEAR_FORMAT = "MMMM yyyy"

const val PREFERENCE_FORCED_DATE_FORMAT = "dd/MM/yy"

/**
 * Resolved once on first use, so a later change of app locale is not seen by the helpers that read
 * this value.
 */

internal fun Date?.asFormattedString(format: String = PREFERENCE_FORCED_DATE_FORMAT): String {
    return if (this == null) { NO_DATE } else { SimpleDateFormat(format, appLocale).format(this) }
}

fun SimpleDateFormat.safeParse(date: String): Date? =
    try { this.parse(date) } catch (exception: Exception) { null }

fun SimpleDateFormat.safeFormat(date: Date): String =
    try { this.format(date) } catch (exception: Exception) { "" }

/**
 * A string that fails to parse becomes the current date in toDate, which gives a difference of 0
 * and takes the today branch; any exception thrown while building the label yields an empty
 * string.
 */
fun String.getDateGoesBackOneWeek(originalFormat: String, newFormat: String, time: String?, context: Context?) = try {
    val currentDate = Date()
    val date = this.toDate(originalFormat)
    val differencesInDays = currentDate.getDifferencesInDays(date)

    when {
        differencesInDays == ZERO_DIFFERENCE_DAYS -> "${context?.getString(R.string.text_today)} ${parseTime(time)}"
        // Dates one to six days back show the weekday name; a future date gives a negative
        // difference and also lands here.
        differencesInDays < DIFFERENCE_DAYS -> "${date.applyFormat(
            DATE_EEEE_FORMAT)} ${parseTime(
            time)}"
        else -> "${getFormattedDate(this, originalFormat, newFormat)} ${parseTime(time)}"
    }
} catch (exception: Exception) {
    ""
}

/**
 * Only the first four characters are read as HHmm, so "1430" becomes 02:30 followed by the
 * afternoon marker; input that fails to parse gives an empty time.
 */
fun parseTime(time: String?) =
    time?.let { getFormattedDate(it.take(TRANSACTION_TIME_LENGTH), DATE_HH_MM_FORMAT, DATE_HH_MM_AA_FORMAT) }.onNull("")

/**
 * Parses with Locale.US, unlike getFormattedDate, and returns the current moment instead of
 * throwing.
 */
fun String.toDate(format: String): Date = try {
    SimpleDateFormat(format, Locale.US).parse(this) ?: Date()
} catch (e: Exception) {
    Date()
}

fun Date.applyFormat(format: String): String = try {
    SimpleDateFormat(format, Locale.US).format(this) ?: ""
} catch (e: Exception) {
    ""
}

/**
 * Integer division counts whole 24-hour spans, truncating toward zero: 36 hours gives 1 and 23
 * hours gives 0, even when the two dates fall on different calendar days.
 */
fun Date.getDifferencesInDays(compareDate: Date) = ((this.time - compareDate.time) / DAY_TIME_DIVIDER).toInt()

fun getFormattedDate(date: String, currentFormat: String, requiredFormat: String): String {
    return SimpleDateFormat(currentFormat, appLocale).safeParse(date).asFormattedString(requiredFormat)
}

/**
 * Treats the receiver as epoch milliseconds and formats it in America/New_York regardless of the
 * device time zone.
 */
internal fun Long.timestampToDateFormatEST(format: String): String {
    val timeZoneEST = TimeZone.getTimeZone(COUNTRY_EST)
    val formatDate = SimpleDateFormat(format, getAppLocale())
    formatDate.timeZone = timeZoneEST
    return formatDate.format(Date(this))
}

// given a date get the first day of its month in the given format
fun Date.getFirstDayOfMonth(format: String): String {
    val calendar: Calendar = Calendar.getInstance()
    calendar.time = this
    // The actual minimum is 1 for every month, so this moves the date to the first while keeping
    // its time of day.
    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
    return calendar.time.asFormattedString(format)
}

fun getCurrentDate(format: String = DATE_FORMAT): String {
    return SimpleDateFormat(format, appLocale).format(Calendar.getInstance().time)
}


/**
 * Compares two-digit strings character by character, which orders correctly only because both
 * dates use zero-padded MM/yy; the input must be at least three characters long, or substring
 * throws.
 */
fun isValidCardExpiryDate(expiryDate: String): Boolean {
    val currentExpiryDate = getCurrentDate()

    val currentMonth = currentExpiryDate.substring(startIndex = DATE_MONTH_START_INDEX,
        endIndex = DATE_MONTH_END_INDEX)
    val currentYear = currentExpiryDate.substring(startIndex = DATE_YEAR_START_INDEX)

    val month = expiryDate.substring(startIndex = DATE_MONTH_START_INDEX, endIndex = DATE_MONTH_END_INDEX)
    val year = expiryDate.substring(startIndex = DATE_YEAR_START_INDEX)

    // A later year passes whatever the month is; within the current year the month must be the
    // current one or later; an earlier year fails.
    if (year >= currentYear) {
        if (year > currentYear || month >= currentMonth) {
            // The range check still rejects months such as "00" or "13" that passed the
            // comparisons above.
            return (month >= MIN_MONTH) && (month <= MAX_MONTH)
        }
    }

    return false
}
