/*
 * Reformats a timestamp string from the offset pattern in RFC_822_PATTERN into any pattern the
 * caller gives. mapDateTo parses with OffsetDateTime, which keeps the source offset. It then
 * formats with the adapter's locale, so month and day names follow it.
 */
package com.valvirex.velmedex.domain.shared.date

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/*
 * Input pattern, whose Z expects an offset such as +0000, and the failure result for
 * Rfc822DateTimeFormatter.
 */
private const val RFC_822_PATTERN: String = "yyyy-MM-dd'T'HH:mm:ssZ"
private const val DEFAULT_EMPTY_STRING = ""

/**
 * Date Time formatter using RFC 822
 *
 * @param localeHelperAdapter
 */
class Rfc822DateTimeFormatter(
    private val localeHelperAdapter: LocaleHelperAdapter
) {
    /**
     * mapDateTo
     * Return a string with the requested format of the given date, using RFC 822
     *
     * @param dateToFormat - Date in String format
     * @param outputPattern - The requested date format
     *
     * @return String with the format
     */
    fun mapDateTo(dateToFormat: String, outputPattern: String): String {
        // A parse failure or an invalid outputPattern returns an empty string instead of throwing.
        // For example, "2020-03-12T04:00:00+0000" with "MMM d" gives "Mar 12" under an English
        // locale.
        return try {
            // parse the incoming date, 822 format
            DateTimeFormatter.ofPattern(RFC_822_PATTERN).let { dateFormat ->
                OffsetDateTime.parse(dateToFormat, dateFormat).let {
                    // Formatting
                    it.format(
                        DateTimeFormatter.ofPattern(
                            outputPattern,
                            localeHelperAdapter.locale
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Exception, return an empty string
            DEFAULT_EMPTY_STRING
        }
    }
}
