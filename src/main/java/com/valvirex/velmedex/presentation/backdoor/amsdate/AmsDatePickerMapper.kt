/*
 * Converts between a combined "yyyy-MM-dd HH:mm" string, separate date and time strings, and
 * Calendar values for the date and time pickers. Each format is built fresh with appLocale.
 */
package com.valvirex.velmedex.presentation.backdoor.amsdate

import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.safeFormat
import com.valvirex.common.utils.extensions.safeParse
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AmsDatePickerMapper {

    private fun getToday() = Date()
    /**
     * Returns null when the input does not match the full pattern, so a bare date string yields
     * null.
     */
    fun getDateFromFullDate(fullDate: String): String? {
        val parsedDate = getDateFormat("yyyy-MM-dd HH:mm").safeParse(fullDate)
        return parsedDate?.let {
            getDateFormat("yyyy-MM-dd").format(it)
        }
    }

    private fun getDateFormat(format: String): SimpleDateFormat {
        return SimpleDateFormat(format, appLocale)
    }

    fun getTimeFromFullDate(fullDate: String): String? {
        val parsedDate = getDateFormat("yyyy-MM-dd HH:mm").safeParse(fullDate)
        return parsedDate?.let {
            getDateFormat("HH:mm").format(it)
        }
    }

    fun getFormattedFullDate(date: String, time: String) = "$date $time"

    fun getFormattedTodayDate() =
        getDateFormat("yyyy-MM-dd").safeFormat(getToday())

    fun getFormattedTodayTime() =
        getDateFormat("HH:mm").safeFormat(getToday())

    /**
     * Unparseable input falls back to the current moment instead of failing.
     */
    fun getCalendarFromDate(dateToParse: String) = Calendar.getInstance().apply {
        time = SimpleDateFormat("yyyy-MM-dd", appLocale).safeParse(dateToParse) ?: getToday()
    }

    fun getCalendarFromTime(timeToParse: String) = Calendar.getInstance().apply {
        // Only hour and minute come from the text; the date part is whatever SimpleDateFormat
        // assigns to a time-only pattern.
        time = SimpleDateFormat("HH:mm", appLocale).safeParse(timeToParse) ?: getToday()
    }

    /**
     * Month is zero-based as in Calendar, so month 0 formats as "01".
     */
    fun getFormattedDate(day: Int, month: Int, year: Int): String {
        return Calendar.getInstance().apply {
            set(year, month, day)
        }.run {
            getDateFormat("yyyy-MM-dd").safeFormat(this.time)
        }
    }

    /**
     * Year, month and day are zeroed; only hour and minute reach the output, so 9 and 5 give
     * "09:05".
     */
    fun getFormattedDate(hour: Int, minute: Int): String {
        return Calendar.getInstance().apply {
            set(0, 0, 0, hour, minute)
        }.run {
            getDateFormat("HH:mm").safeFormat(this.time)
        }
    }

}
