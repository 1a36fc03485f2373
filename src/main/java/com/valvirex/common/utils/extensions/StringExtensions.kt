/*
 * Extension helpers that reformat text: they strip or parse currency and digit formatting, change
 * letter case, slice a digit string into a phone number, join lists into readable phrases and
 * render HTML. toCamelCase and capitalizeWords change case through appLocale, while toTitleCase
 * and toSentenceCase use Kotlin's locale-invariant lowercase and uppercase. toCase and
 * adjustWordsToUpperForGap act only when the brand argument equals BRAND_GP exactly, and otherwise
 * return the text unchanged.
 */
package com.valvirex.common.utils.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import java.text.NumberFormat

private const val BRAND_GP = "gap"
private const val CURRENCY_SYMBOL = "\$"
private const val EMPTY_SPACE = " "
private const val NUMBER_FORMAT_DIVIDER = 100
private const val PHONE_NUMBER_DASH_POSITION = 6
private const val PHONE_NUMBER_END_PARENTHESIS_POSITION = 3
private const val PHONE_NUMBER_START_INDEX = 0

/** Utilities **/


/**
 * Matches any single non-digit character, so replacing matches with an empty string keeps only the
 * digits.
 */
private val digitsRegex = Regex("[\\D]")

/**
 * Matches any whitespace, including tabs and line breaks, not only spaces.
 */
private val spacesRegex = Regex("\\s")

fun String.dollarFormatToDouble(): Double {
    val digits = removeNonDigits().toDouble()
    val doubleFormat = NumberFormat.getCurrencyInstance()
        .format(digits / NUMBER_FORMAT_DIVIDER)
    val currencySymbol = NumberFormat.getCurrencyInstance().currency
    return doubleFormat.replace(currencySymbol?.symbol.onNull(CURRENCY_SYMBOL), "")
        .removeNonDigits().toDouble() / NUMBER_FORMAT_DIVIDER
}

/**
 * Splits on single spaces, lowercases each word and titlecases its first character, so "hELLO
 * wORLD" becomes "Hello World"; repeated spaces survive as empty words, and trim removes only the
 * outer spaces.
 */
fun String.toCamelCase(): String {
    val words = this.split(" ")
    val stringBuilder = StringBuilder()
    for (it in words) {
        var text = it.lowercase(appLocale)
        text = if (text.isNotEmpty()) {
            text.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(appLocale) else it.toString()
            }
        } else {
            text
        }
        stringBuilder.append(text)
        stringBuilder.append(" ")
    }
    return stringBuilder.toString().trim()
}

/**
 * Drops one trailing character per recursive call until the last one is a digit or nothing is
 * left: "12ab" gives "12", and "abc" gives an empty string.
 */
fun String.removeNonDigitsFromEnd(): String =
    if (isEmpty() || last().isDigit())
        this
    else
        take(length - 1).removeNonDigitsFromEnd()

fun String.removeNonDigits(): String = this.replace(digitsRegex, "")

fun String.removeSpaces() = this.replace(spacesRegex, "")

fun String.removeLineBreaks() = this.replace("\n", "")

/**
 * Unlike toCamelCase, this leaves the rest of each word as it is, so "hELLO" becomes "HELLO".
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { word ->
    word.replaceFirstChar { char ->
        if (char.isLowerCase()) char.titlecase(appLocale) else char.toString()
    }
}

/**
 * Slices by position without checking the characters: "5551234567" becomes "(555) 123-4567",
 * "5551" becomes "(555) 1", and anything shorter than three characters is returned as is.
 */
fun String.toPhoneNumber(): String {
    return when {
        this.length >= PHONE_NUMBER_DASH_POSITION -> {
            val areaCode = this.substring(PHONE_NUMBER_START_INDEX, PHONE_NUMBER_END_PARENTHESIS_POSITION)
            val middle = this.substring(PHONE_NUMBER_END_PARENTHESIS_POSITION, PHONE_NUMBER_DASH_POSITION)
            val last = this.substring(PHONE_NUMBER_DASH_POSITION)
            "($areaCode) $middle-$last"
        }
        this.length >= PHONE_NUMBER_END_PARENTHESIS_POSITION -> {
            val areaCode = this.substring(PHONE_NUMBER_START_INDEX, PHONE_NUMBER_END_PARENTHESIS_POSITION)
            val middle = this.substring(PHONE_NUMBER_END_PARENTHESIS_POSITION)
            "($areaCode) $middle"
        }
        else -> this
    }
}

/**
 * The brand comparison is case-sensitive, so any other spelling returns the text untouched.
 */
fun String.toCase(caseType: CaseType, brand: String): String {
    return if (brand == BRAND_GP) {
        when (caseType) {
            CaseType.TITLE -> toTitleCase()
            CaseType.SENTENCE -> toSentenceCase()
        }
    } else {
        this
    }
}

fun String.toTitleCase(): String {
    return this.split(" ").joinToString(" ") { word ->
        word.lowercase().replaceFirstChar { char ->
            char.uppercase()
        }
    }
}

/**
 * Lowercases everything after the first character, so "hELLO World" becomes "Hello world".
 */
fun String.toSentenceCase(): String {
    return this.lowercase().replaceFirstChar {
        it.uppercase()
    }
}

/**
 * Adjust a list of words to uppercase if the brand is gap
 * @param words: list of words to be shown in uppercase
 * @param brand: store brand
 * @return the new string with uppercase words
 */
fun String.adjustWordsToUpperForGap(
    words: Array<String>,
    brand: String
) = if (brand == BRAND_GP) {
    var newString = this
    words.forEach {
        val upperTerm = it.uppercase()
        // Replaces every case-insensitive match with the uppercase term, including matches inside
        // longer words; each later term works on the output of the earlier ones.
        newString = newString.replace(it, upperTerm, ignoreCase = true)
    }
    newString
} else {
    this
}

/**
 * Converts a list of strings into a comma-separated string where the last two items
 * are separated by "and".
 * Handles different cases based on the size of the list:
 * - If the list is empty, it returns an empty string.
 * - If there's only one item, it just returns that item.
 * - If there are two items, they are joined by "and".
 * - For three or more items, all but the last are joined by a comma, and the last
 *   item is appended after "and".
 * @return A string containing the list elements, formatted with commas and "and".
 */
fun List<String>.asCommaConjunctionList(
    commaSeparation: String = ", ",
    andSeparation: String = " and "
): String {
    if (isEmpty()) return ""
    // Holds the list size, not the last index; for ["a", "b", "c"] the sublist is a and b, and the
    // result is "a, b and c".
    val lastIndex = size
    return when (lastIndex) {
        1 -> first()
        2 -> this.joinToString(andSeparation)
        else -> {
            val exceptLast = subList(0, lastIndex - 1)
            listOf(
                exceptLast.joinToString(commaSeparation),
                last()
            ).joinToString(andSeparation)
        }
    }
}

/**
 * Parses with the app locale's currency format and returns the number's toString, so with a dollar
 * locale "$12.50" gives "12.5" and "$12.00" gives "12"; text the format cannot parse makes parse
 * throw ParseException.
 */
fun String.removeDollarFormat(): String? {
    return NumberFormat.getCurrencyInstance(getAppLocale())
        .parse(this)?.toString()
}

/**
 * Legacy mode separates block elements such as paragraphs with blank lines.
 */
fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun String.removeCommaFormat() = this.replace(",", "")

/**
 * Runs action only when the text contains a non-whitespace character.
 */
fun String.onValidText(action: (String) -> Unit) {
    if (this.isBlank().not()) action(this)
}
