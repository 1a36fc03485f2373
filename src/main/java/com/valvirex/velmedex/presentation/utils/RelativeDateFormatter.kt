/*
 * Turns a past epoch-millisecond timestamp into a localized relative label such as a count of
 * minutes, days, weeks, months or years. invoke measures the elapsed time and picks the largest
 * unit it exceeds. It then divides to get a whole count and looks up the matching plural resource.
 */
package com.valvirex.velmedex.presentation.utils

import android.content.Context
import com.valvirex.velmedex.R
import java.util.Date

class RelativeDateFormatter(private val context: Context) {
    operator fun invoke(date: Long): String {
        val now = Date().time
        val ms = now - date
        // Thresholds are strict and there is no hour unit. Exactly one day elapsed is still
        // Minutes, with count 1440. Anything up to a minute maps to Seconds or Now, and future
        // dates (negative ms) fall to Now.
        val type = when {
            ms > RelativeTimeGranularity.Years.value -> RelativeTimeGranularity.Years
            ms > RelativeTimeGranularity.Months.value -> RelativeTimeGranularity.Months
            ms > RelativeTimeGranularity.Weeks.value -> RelativeTimeGranularity.Weeks
            ms > RelativeTimeGranularity.Days.value -> RelativeTimeGranularity.Days
            ms > RelativeTimeGranularity.Minutes.value -> RelativeTimeGranularity.Minutes
            ms > RelativeTimeGranularity.Seconds.value -> RelativeTimeGranularity.Seconds
            else -> RelativeTimeGranularity.Now
        }
        // Now has no unit length, so its count stays 0
        val num = if (type.value > 0) (ms / type.value).toInt() else 0
        // Seconds and Now share one label. Other units pass num both as the plural quantity and as
        // the format argument, so 3.5 days elapsed gives num 3.
        return when (type) {
            RelativeTimeGranularity.Now -> context.resources
                .getString(R.string.granularity_now)
            RelativeTimeGranularity.Seconds -> context.resources
                .getString(R.string.granularity_now)
            RelativeTimeGranularity.Minutes -> context.resources
                .getQuantityString(R.plurals.granularity_minutes, num, num)
            RelativeTimeGranularity.Days -> context.resources
                .getQuantityString(R.plurals.granularity_days, num, num)
            RelativeTimeGranularity.Weeks -> context.resources
                .getQuantityString(R.plurals.granularity_weeks, num, num)
            RelativeTimeGranularity.Months -> context.resources
                .getQuantityString(R.plurals.granularity_months, num, num)
            RelativeTimeGranularity.Years -> context.resources
                .getQuantityString(R.plurals.granularity_years, num, num)
        }
    }

    /**
     * Unit lengths in milliseconds, ordered largest first, with a year counted as 364 days and a
     * month as 28.
     */
    internal enum class RelativeTimeGranularity(val value: Long) {
        Years(1000L * 60 * 60 * 24 * 364),
        Months(1000L * 60 * 60 * 24 * 28),
        Weeks(1000 * 60 * 60 * 24 * 7),
        Days(1000 * 60 * 60 * 24),
        Minutes(1000 * 60),
        Seconds(1000),
        Now(0)
        ;
    }

    companion object {
        // 28 days in milliseconds
        private const val MONTH_IN_MILLIS = (1000L * 60L * 60L * 24L * 28L)
    }
}
