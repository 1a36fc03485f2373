/*
 * Stateless object that forwards each call to an app.ext top-level date function or
 * SimpleDateFormat extension, so callers can write DateUtils.name instead of importing the
 * functions.
 */
package app.ext

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Call form of the date helpers, for callers that reach them through DateUtils.
 */
object DateUtils {

    fun convertCardExpiry(date: String): String = app.ext.convertCardExpiry(date)

    fun formatCurrentDate(format: String = "MM/yy"): String = app.ext.formatCurrentDate(format)

    fun currentDayOfWeek(): Int = app.ext.currentDayOfWeek()

    /**
     * Alias of currentDayOfWeek, calling the same app.ext function.
     */
    fun getDayOfWeek(): Int = app.ext.currentDayOfWeek()

    fun reformatDate(date: String, currentFormat: String, requiredFormat: String): String =
        app.ext.reformatDate(date, currentFormat, requiredFormat)

    fun parseDate(date: String, pattern: String): Date? = app.ext.parseDate(date, pattern)

    /**
     * Alias of parseDate, calling the same function, so it can also return null.
     */
    fun parse(date: String, pattern: String): Date? = app.ext.parseDate(date, pattern)

    fun toTimeZone(date: Date, timeZone: String): Date? = app.ext.toTimeZone(date, timeZone)

    /**
     * Alias of toTimeZone, calling the same function.
     */
    fun convertToTimeZone(date: Date, timeZone: String): Date? = app.ext.toTimeZone(date, timeZone)

    /**
     * The given date (now when null) with its hour and minute replaced.
     */
    fun setTime(date: Date?, hour: Int, minute: Int): Date = withTime(date, hour, minute)

    fun isBetween(reference: Date, start: Date, end: Date): Boolean = app.ext.isBetween(reference, start, end)

    fun isCardNotExpired(expiryDate: String): Boolean = app.ext.isCardNotExpired(expiryDate)

    /**
     * Calls the formatSafe extension on the given SimpleDateFormat. parseSafe below does the same
     * for parsing.
     */
    fun formatSafe(format: SimpleDateFormat, date: Date): String = format.formatSafe(date)

    fun parseSafe(format: SimpleDateFormat, date: String): Date? = format.parseSafe(date)

    fun formatBurnEnd(burnEndDate: String): String = app.ext.formatBurnEnd(burnEndDate)
}
