/*
 * Gathers shared numeric, punctuation and regex values in one object so callers reference named
 * constants instead of repeating literals.
 */
package com.valvirex.common.utils.constants

@Suppress("MagicNumber")
object Constants {
    const val ZERO = 0
    const val ONE = 1
    const val TWO = 2
    const val THREE = 3

    const val ZERO_FLOAT = 0f
    const val ZERO_DOUBLE = 0.0

    const val LINE_BREAK = "\n"
    const val COMMA = ","
    const val DASH = "-"
    const val SPACE_DELIMITER = " "
    const val SLASH = "/"
    const val UNDERSCORE = "_"
    const val BLANK = ""
    const val EMPTY_STRING = ""
    const val ZERO_STRING = "0"
    const val PLUS = "+"
    /**
     * Matches any single non-digit, so replacing matches with an empty string keeps only digits,
     * e.g. "(555) 12-3" becomes "555123".
     */
    const val NUMBERS_PATTERN = "[^0-9]"
    const val NON_ALPHANUMERIC_REGEX = "[^A-Za-z0-9]"
    const val START_PARENTHESIS = "("
    /**
     * Carries a trailing space, unlike START_PARENTHESIS.
     */
    const val END_PARENTHESIS = ") "
    const val EQUAL = "="
}
