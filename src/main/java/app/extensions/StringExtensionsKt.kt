package app.extensions

import java.util.Locale

/**
 * The default locale used for internal operations.
 * This ensures that all internal operations use a consistent locale.
 */
private val defaultLocale: Locale = getUsLocale()

/**
 * Checks if [other] contains this string, ignoring case.
 *
 * @param other The string to search in.
 * @return True if [other] contains this string, false otherwise.
 */
inline fun String.containsIgnoreCase(other: String): Boolean {
    // This string is matched literally, so characters such as '.', '(' or '+' have no special meaning.
    return other.contains(this, ignoreCase = true)
}

/**
 * Converts the string to a Double value, returning 0.0 if the string cannot be converted to a Double.
 *
 * @return The Double value of the string, or 0.0 if the string cannot be converted to a Double.
 */
inline fun String.toDoubleOrZero(): Double {
    return try {
        // Empty or non-numeric text gives 0.0. Forms like "1e3" parse to 1000.0.
        this.toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }
}

/**
 * Converts the string to title case, where the first character of each word is capitalized and the rest of the characters are in lower case.
 * The title case conversion is done using the default locale.
 *
 * @return The string converted to title case.
 */
fun String.toTitleCase(): String {
    // The split is on single spaces, so repeated inner spaces survive while outer ones are
    // trimmed. For example, "HELLO  WORLD" becomes "Hello  World".
    val words = split(" ")
    val titleCaseBuilder = StringBuilder()
    for (word in words) {
        val lowercaseWord = word.lowercase(defaultLocale)
        // Lowercasing before capitalizing means only the first letter stays upper, for example
        // "eMAIL" becomes "Email".
        titleCaseBuilder.append(lowercaseWord.capitalize(defaultLocale)).append(" ")
    }
    return titleCaseBuilder.toString().trim()
}

/**
 * Converts the string to a pattern that ignores case when matching.
 * This is done by creating a regular expression that matches any string containing the given string, ignoring case.
 *
 * @return A regular expression pattern that ignores case when matching the given string.
 */
fun String.toIgnoreCaseRegex(): Regex {
    // For example, "ab" becomes "(?i)^.*ab.*$". Without DOTALL, '.' does not cross line breaks, so
    // multi-line text may fail to match.
    return ("(?i)^.*" + this + ".*$").toRegex()
}
