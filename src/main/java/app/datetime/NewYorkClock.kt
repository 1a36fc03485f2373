package app.datetime

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class NewYorkClock {

    private val zoneId: ZoneId = ZoneId.of("America/New_York")

    /**
     * Read on every access from the current instant, so the offset follows daylight saving: -05:00
     * in winter, -04:00 in summer.
     */
    private val nowInNewYork: OffsetDateTime
        get() = OffsetDateTime.now().atZoneSameInstant(zoneId).toOffsetDateTime()

    /**
     * With XXXXX, the offset prints as hours and minutes, plus seconds only when they are
     * non-zero. For New York this gives -05:00 or -04:00.
     */
    private val patternFormatter: DateTimeFormatter
        get() = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXXXX")

    /**
     * Returns the current timestamp in NY timezone in the following format:
     *  - yyyy-MM-dd'T'HH:mm:ss.SSSXXXXX
     *
     * NOTE: The timezone offset is always relative to the current date:
     *  - day and hour -> formatted at NY clock
     *  - milliseconds -> remain unchanged
     */
    fun currentTimestamp(): String = nowInNewYork.format(patternFormatter)

    /**
     * Returns the 45 days prior to the current timestamp in NY timezone in the following format:
     *  - yyyy-MM-dd'T'HH:mm:ss.SSSXXXXX
     *
     * NOTE: The timezone offset is always relative to the current date:
     *  - day and hour -> formatted at NY clock
     *  - milliseconds -> remain unchanged
     */
    fun lookbackTimestamp(): String = nowInNewYork.minusDays(45).format(patternFormatter)

}
