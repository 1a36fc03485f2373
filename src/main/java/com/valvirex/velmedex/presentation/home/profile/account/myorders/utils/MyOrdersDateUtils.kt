/*
 * Builds date strings for order queries and display. MyOrdersDateUtils formats the current New
 * York time, or the time 45 days earlier, with an ISO 8601 pattern that includes the offset.
 * convertUtcToLocalDate parses a UTC timestamp and renders it in a chosen zone and pattern.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.utils

import com.valvirex.common.utils.extensions.safeParse
import com.valvirex.common.utils.extensions.getAppLocale
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone

class MyOrdersDateUtils {
    private fun getCurrentDateTime(): OffsetDateTime =
        OffsetDateTime.now().atZoneSameInstant(easternZoneId).toOffsetDateTime()

    private fun getFormatter() = DateTimeFormatter.ofPattern(ISO_8601_DATE_FORMAT)

    /**
     * minusDays keeps today's offset, so if daylight saving time changed within those 45 days, the
     * result shows the current offset rather than the one in force then.
     */
    fun getPast45DaysFromCurrentDate(): String =
        getCurrentDateTime().minusDays(FORTY_FIVE_DAYS).format(getFormatter())

    fun getCurrentFormattedDate(): String = getCurrentDateTime().format(getFormatter())

    private val easternZoneId: ZoneId = ZoneId.of(EASTERN_ZONE)
}

fun convertUtcToLocalDate(
    utcDate: String,
    outputFormat: String,
    outputTimeZone: TimeZone = TimeZone.getDefault()
): String {
    val sdfUtc = SimpleDateFormat(FORMAT_UTC_TIME_ZONE, getAppLocale()).apply {
        timeZone = TimeZone.getTimeZone(UTC_TIME_ZONE_ID)
    }

    val sdfLocal = SimpleDateFormat(
        outputFormat,
        getAppLocale()
    ).apply {
        timeZone = outputTimeZone
    }

    // Input must match the literal-Z pattern exactly; for example, 14:30:00Z renders as 10:30 for
    // an output zone at UTC−4. Input that does not parse yields NO_DATE.
    return sdfUtc.safeParse(utcDate)?.let { sdfLocal.format(it) } ?: NO_DATE
}

private const val UTC_TIME_ZONE_ID = "UTC"

private const val NO_DATE = ""

private const val ISO_8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXXXX"

private const val EASTERN_ZONE = "America/New_York"

private const val FORTY_FIVE_DAYS = 45L

private const val FORMAT_UTC_TIME_ZONE = "yyyy-MM-dd'T'HH:mm:ss'Z'"
