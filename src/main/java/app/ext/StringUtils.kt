/*
 * String helpers for list joining, casing, cleanup, currency parsing and phone formatting, all
 * using one US locale held in defaultLocale. The regexes are compiled once at file level and
 * reused by the removal helpers.
 */
package app.ext

import java.text.NumberFormat
import java.util.Locale

/**
 * getLocale and toTitleCase read this, and capitalizeWords reaches it through getLocale.
 */
private val defaultLocale = usLocale()

/**
 * Matches any single non-digit character.
 */
private val nonDigitRegex = Regex("[\\D]")

private val whitespaceRegex = Regex("\\s")

fun getLocale(): Locale {
    return defaultLocale
}

fun List<String>.joinList(
    commaSeparation: String = ", ",
    andSeparation: String = " and "
): String {
    // For example, ["a","b","c"] gives "a, b and c" and two items give "a and b", with no comma
    // before the last item.
    return when (size) {
        0 -> ""
        1 -> first()
        2 -> joinToString(andSeparation)
        else -> {
            val allButLast = subList(0, size - 1).joinToString(commaSeparation)
            val lastItem = last()
            listOf(allButLast, lastItem).joinToString(andSeparation)
        }
    }
}

fun String.capitalizeWords(): String {
    // Splits on single spaces, so repeated spaces give empty words that are kept and the spacing
    // survives. Only a lowercase first letter changes, and the rest of each word stays as is.
    return split(" ").joinToString(" ") { word ->
        if (word.isNotEmpty()) {
            (if (word[0].isLowerCase())
                word[0].titlecase(getLocale())
            else
                word[0].toString()) + word.substring(1)
        } else {
            word
        }
    }
}

fun String.ifNotBlank(action: String.() -> Unit) {
    if (this.isNotBlank()) {
        this.action()
    }
}

fun String.removeCommas(): String = this.replace(",", "")

fun String.parseCurrency(): String? {
    val formatter = NumberFormat.getCurrencyInstance(usLocale())
    // NumberFormat.parse throws ParseException when the text doesn't start with a US currency
    // amount; for example, "$1,234.50" gives "1234.5".
    return formatter.parse(this)?.toString()
}

fun String.removeNewlines(): String = this.replace("\n", "")

fun String.removeNonDigits(): String {
    return nonDigitRegex.replace(this, "")
}

fun String.removeTrailingDigits(): String {
    // Drops the last character while it isn't a digit, so "12ab" becomes "12". Empty text, or text
    // ending in a digit, comes back unchanged.
    return if (this.isNotEmpty() && !this.last().isDigit()) {
        this.dropLast(1).removeTrailingDigits()
    } else {
        this
    }
}

fun String.removeWhitespace(): String {
    return whitespaceRegex.replace(this, "")
}

fun String.toTitleCase(): String {
    return this.split(" ").fold("") { acc, word ->
        val capitalizedWord = word.lowercase(defaultLocale).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(defaultLocale) else it.toString()
        }
        "$acc$capitalizedWord "
    }.trim()
}

fun String.formatPhoneNumber(): String {
    val digits = this
    // The input is used as is, so non-digits count toward the length. "1234567890" becomes "(123)
    // 456-7890" and "1234" becomes "(123) 4".
    return when {
        digits.length >= 6 -> {
            // Format as (xxx) xxx-xxxx
            "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6)
        }
        digits.length >= 3 -> {
            // Format as (xxx) x
            "(" + digits.substring(0, 3) + ") " + digits.substring(3)
        }
        else -> {
            // No formatting for less than 3 digits
            digits
        }
    }
}
