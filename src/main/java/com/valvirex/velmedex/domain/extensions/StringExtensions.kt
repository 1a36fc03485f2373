/*
 * String helpers: URL validity, case-insensitive substring matching, and user-typed codes
 * (promo codes) normalised before they are sent.
 */
package com.valvirex.velmedex.domain.extensions

import android.webkit.URLUtil

/**
 * A null or malformed URL is not valid.
 */
fun String?.isValidUrl(): Boolean = URLUtil.isValidUrl(this)

/**
 * The receiver is matched literally, as a case-insensitive substring of other.
 */
fun String.matchesWithNoSensitiveSubstringRegex(other: String): Boolean {
    return Regex("(?i)^.*${Regex.escape(this)}.*$").matches(other)
}

fun String.uppercaseAndTrim(): String = trim().uppercase()

/**
 * Case-insensitive equality; a null receiver never matches.
 */
fun String?.match(other: String): Boolean = other.equals(this, ignoreCase = true)

/**
 * Uppercases the first character with the given locale and leaves the rest as it is.
 */
fun String.capitalizeFirstLetter(locale: java.util.Locale): String =
    replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
