/*
 * String helpers for title-casing words, parsing numbers without throwing, and case-insensitive
 * substring matching.
 */
package com.valvirex.wallet.barclays.app.presentation.extensions

const val SPACE_DELIMITER = " "
const val DEFAULT_DOUBLE = 0.0


/**
 * Each space-separated word is lowercased and then capitalized, so "FIRST NAME" becomes "First
 * Name".
 */
fun String.toCamelCase(): String {
    return split(SPACE_DELIMITER)
        .map { it.lowercase(appLocale).capitalize(appLocale) }
        .joinToString(SPACE_DELIMITER).trim()
}

fun String.safeParseToDouble(): Double =
    try {
        this.toDouble()
    } catch (nfe: NumberFormatException) {
        // Any unparseable text, such as "abc", yields 0.0 instead of an exception.
        DEFAULT_DOUBLE
    }

fun String.toNoSensitiveSubstringRegex(): Regex {
    // The receiver is matched literally, as a case-insensitive substring
    return Regex("(?i)^.*${Regex.escape(this)}.*$")
}

fun String.matchesWithNoSensitiveSubstringRegex(other: String): Boolean {
    return this.toNoSensitiveSubstringRegex().matches(other)
}
