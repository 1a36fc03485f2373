package app.ui.extensions

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.common.utils.extensions.safeParse
import app.ext.toTimeZone
import app.ext.usLocale
import app.ui.common2.BrandConfig
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Checks if a string contains a digit.
 *
 * Example: "ABC123" -> true, "ABC" -> false
 *
 * @return true if the string contains any digit, false otherwise.
 */
fun String.containsDigit(): Boolean {
    return Regex("\\d").containsMatchIn(this)
}

/**
 * Checks if a date string represents a date in the past.
 * Returns true if the date is in the past, false if it's in the future.
 *
 * Returns true if the date string cannot be parsed.
 *
 * @param dateFormat The date format pattern. Defaults to an ISO 8601 format.
 * @param timeZone The timezone id the parsed date is converted to. Defaults to "UTC".
 * @return true if the date is in the past or cannot be parsed, false if it's in the future.
 */
fun String.isDateInPast(
    dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",
    timeZone: String = "UTC"
): Boolean {
    // A string that can't be parsed, or that fails the time-zone conversion, counts as past.
    val parsedDate = SimpleDateFormat(dateFormat, usLocale()).safeParse(this) ?: return true
    val date = toTimeZone(parsedDate, timeZone) ?: return true
    val currentDate = Date()
    // The comparison is strict, so a date exactly equal to now is not past.
    return currentDate.time > date.time
}

/**
 * Checks if the string is a valid hex color code format.
 *
 * @return true if the string matches hex color code pattern, false otherwise.
 */
fun String.isHexColor(): Boolean {
    // The anchors make containsMatchIn match the whole string. "#FFF" and "#a1B2c3" pass; "#FFFF"
    // and "FFFFFF" fail.
    return Regex("^#([A-Fa-f\\d]{6}|[A-Fa-f\\d]{3})$").containsMatchIn(this)
}

/**
 * Checks if the string starts with a vowel.
 *
 * @return true if the string starts with a vowel (a, e, i, o, u), false otherwise.
 */
fun String.startsWithVowel(): Boolean {
    if (isEmpty()) return false
    // Lowercasing first lets "Apple" match. Only the five ASCII vowels count.
    val firstChar = lowercase()[0]
    return firstChar == 'a' || firstChar == 'e' || firstChar == 'i' || firstChar == 'o' || firstChar == 'u'
}

/**
 * Extracts the first segment from a string split by a delimiter.
 *
 * Example: "PRIME 4D" -> "PRIME", "BUNDLES/PRIME" -> "BUNDLES"
 *
 * @param delimiter The delimiter to split the string by.
 * @return The first segment, or the original string if no delimiter is found.
 */
fun String.getFirstSegment(delimiter: String): String {
    // split always returns at least one element, so first() never throws. "/PRIME" gives "".
    return split(delimiter).first()
}

/**
 * Formats the string based on the given case type when the brand is GAP; otherwise returns it unchanged.
 *
 * - [HeadingStyle.TITLE]: Converts to title case (each word starting with uppercase).
 * - [HeadingStyle.SENTENCE]: Converts to sentence case (first word capitalized, rest lowercase).
 *
 * @param caseType The desired case type.
 * @return Formatted string according to the specified case type.
 */
fun String.formatByCaseType(caseType: HeadingStyle): String {
    // Only the GAP brand is reformatted; other brands get the string back as is.
    return if (BrandConfig.instance.brand == Brand.GAP) {
        when (caseType) {
            HeadingStyle.SENTENCE -> toSentenceCase()
            HeadingStyle.TITLE -> toTitleCase()
        }
    } else this
}

/**
 * Converts string to sentence case.
 *
 * Example: "SALE ITEM" -> "Sale item", "xyz" -> "Xyz"
 *
 * @return The string in sentence case (first letter uppercase, rest lowercase).
 */
fun String.toSentenceCase(): String {
    return lowercase().replaceFirstChar { it.uppercase() }
}

/**
 * Converts string to title case.
 *
 * Example: "SALE ITEM" -> "Sale Item", "xyz" -> "Xyz"
 *
 * @return The string in title case (each word starting with uppercase).
 */
fun String.toTitleCase(): String {
    // This splits on single spaces only. Runs of spaces are kept as empty words, and tabs stay
    // inside a word.
    return split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.uppercase() } }
}
