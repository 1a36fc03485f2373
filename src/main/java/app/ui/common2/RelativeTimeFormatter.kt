/*
 * Turns a past epoch-millisecond timestamp into a localized "time ago" string. It subtracts the
 * timestamp from the current time and picks the largest unit that the difference strictly exceeds.
 * It then truncates the difference to whole units and formats the count with that unit's plural
 * resource.
 */
package app.ui.common2

import android.content.Context
import com.valvirex.mobile.bananarepublic.R
import java.util.Date

class RelativeTimeFormatter(private val context: Context) {

    /**
     * Each value is a length in milliseconds. Years is 364 days and Months is 28 days.
     */
    enum class TimeUnit constructor(val value: Long) {
        Years(31449600000),
        Months(2419200000),
        Weeks(604800000),
        Days(86400000),
        Minutes(60000),
        Seconds(1000),
        Now(0)
    }

    private fun getUnit(diff: Long): TimeUnit {
        // The comparisons are strict, so a difference of exactly 86400000 ms is classed as Minutes
        // and reads as 1440 minutes, not 1 day.
        return when {
            diff > TimeUnit.Years.value -> TimeUnit.Years
            diff > TimeUnit.Months.value -> TimeUnit.Months
            diff > TimeUnit.Weeks.value -> TimeUnit.Weeks
            diff > TimeUnit.Days.value -> TimeUnit.Days
            diff > TimeUnit.Minutes.value -> TimeUnit.Minutes
            diff > TimeUnit.Seconds.value -> TimeUnit.Seconds
            else -> TimeUnit.Now
        }
    }

    fun formatElapsed(date: Long): String {
        val diff = Date().time - date

        val unit = getUnit(diff)

        // Now has no length to divide by
        val number = if (unit.value > 0) (diff / unit.value).toInt() else 0

        // Seconds has no branch of its own. So any difference up to a minute, and any future date
        // (negative diff), gives the granularity_now string. A difference of 90000 ms gives
        // Minutes with number 1.
        return when (unit) {
            TimeUnit.Years -> context.resources.getQuantityString(
                R.plurals.granularity_years, number, number
            )
            TimeUnit.Months -> context.resources.getQuantityString(
                R.plurals.granularity_months, number, number
            )
            TimeUnit.Weeks -> context.resources.getQuantityString(
                R.plurals.granularity_weeks, number, number
            )
            TimeUnit.Days -> context.resources.getQuantityString(
                R.plurals.granularity_days, number, number
            )
            TimeUnit.Minutes -> context.resources.getQuantityString(
                R.plurals.granularity_minutes, number, number
            )
            else -> context.resources.getString(R.string.granularity_now)
        }
    }

    companion object
}
