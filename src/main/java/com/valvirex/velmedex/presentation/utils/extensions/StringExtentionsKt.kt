/*
 * Provides String helpers for brand-aware casing, format checks, a date-expiry check, product-id
 * trimming and underlined Compose text. Several helpers read BrandManager.INSTANCE.currentBrand on
 * each call and return the input unchanged when the brand does not match, so their results depend
 * on brand state set elsewhere. toCase and toCaseWithUnderLine both hand off to toTitleCase or
 * toSentenceCase.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.text.Spannable
import android.text.SpannableString

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.toUnderLineSpannable
import com.valvirex.common.utils.extensions.safeParse
import com.valvirex.common.utils.extensions.getFormattedDateFromTimeZone
import com.valvirex.common.utils.extensions.getAppLocale

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val COLOR_ID_LENGTH = 3
const val SKU_ID_LENGTH = 4

const val EMPTY_STRING = ""
const val EMPTY_SPACE = " "
const val ZERO = 0
const val HEX_COLOR_REGEX = "^#([A-Fa-f\\d]{6}|[A-Fa-f\\d]{3})$"
const val REGEX_DIGITS = "\\d"
private const val SUPER_SCRIPT_HTML_KEY = "<sup>"
private const val DEFAULT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
private const val UTC = "UTC"

/**
 * Parses the receiver with dateFormat. A string that won't parse, or a failed time zone
 * conversion, counts as expired. It returns true only when the current time is later than the
 * converted date.
 */
fun String.isTimeoutExpired(dateFormat: String = DEFAULT_FORMAT, timeZone: String = UTC): Boolean {
    val sdf = SimpleDateFormat(dateFormat, getAppLocale())
    val futureDate = sdf.safeParse(this) ?: return true
    val formattedDate = getFormattedDateFromTimeZone(futureDate, timeZone) ?: return true
    return Date().time > formattedDate.time
}

/**
 * The pattern is anchored at both ends, so containsMatchIn acts as a full match. For example,
 * "#1A2" and "#11AA22" pass, while "11AA22" and "#1234" fail.
 */
fun String.isValidColor(): Boolean {
    val regex = Regex(HEX_COLOR_REGEX)
    return regex.containsMatchIn(this)
}

/**
 * split always returns at least one element, so first() cannot fail. When the delimiter is absent,
 * the whole string comes back.
 */
fun String.substringBeforeDelimiter(delimiter: String): String {
    return split(delimiter).first()
}

/**
 * Checks only the five ASCII vowels after lowercasing, so 'y' and accented letters give false.
 */
fun String.startWithVowel(): Boolean {
    if (isEmpty()) {
        return false
    }

    val firstCharacter = lowercase(Locale.ROOT)[0]

    return firstCharacter == 'a' ||
            firstCharacter == 'e' ||
            firstCharacter == 'i' ||
            firstCharacter == 'o' ||
            firstCharacter == 'u'
}

fun String.containsDigits(): Boolean {
    val regexNumber = Regex(REGEX_DIGITS)
    return regexNumber.containsMatchIn(this)
}

/**
 * Splits on single spaces only, so repeated spaces survive as empty words. The rest of each word
 * is lowercased, so "hELLO wORLD" becomes "Hello World".
 */
fun String.toTitleCase(): String {
    return this.split(EMPTY_SPACE).joinToString(EMPTY_SPACE) { word ->
        word.lowercase(Locale.ROOT).replaceFirstChar {
            it.uppercase(Locale.ROOT)
        }
    }
}

/**
 * Runs only for the given brand. Each word is matched case-insensitively anywhere, even inside
 * longer words, and every match becomes the word with only its first letter changed. For example,
 * words ["jeans"] with upperCase true turns "JEANS and jeans" into "Jeans and Jeans".
 */
fun String.adjustWordCaseForGap(
    words: Array<String>,
    upperCase: Boolean = false,
    brand: Brand = Brand.GAP
): String {
    if (BrandManager.INSTANCE.currentBrand == brand) {
        var result = this
        words.forEach { word ->
            val replacement = when {
                upperCase -> {
                    word.replaceFirstChar { it.uppercase(Locale.ROOT) }
                }
                else -> {
                    word.replaceFirstChar { it.lowercase(Locale.ROOT) }
                }
            }
            result = result.replace(word, replacement, ignoreCase = true)
        }
        return result
    }
    return this
}

fun String.adjustWordsToUpperForGap(vararg words: String): String {
    if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
        var result = this
        words.forEach {
            result = result.replace(it, it.uppercase(Locale.ROOT), ignoreCase = true)
        }
        return result
    }
    return this
}

/**
 * Uses the default locale here, not Locale.ROOT.
 */
fun String.toSentenceCase(): String {
    return this.lowercase().replaceFirstChar {
        it.uppercase()
    }
}

/**
 * The flag stays set until a letter appears, so spaces or digits after a period are passed over.
 * For example, "a. 2b.c" becomes "A. 2B.C". Other letters keep their case.
 */
fun String.capitalizeSentences(): String {
    val result = StringBuilder(length)
    var capitalizeNext = true

    for (char in this) {
        if (capitalizeNext && char.isLetter()) {
            result.append(char.uppercaseChar())
            capitalizeNext = false
        } else {
            result.append(char)
        }
        if (char == '.') {
            capitalizeNext = true
        }
    }
    return result.toString()
}

fun String.toCase(caseType: CaseType): String {
    return when {
        BrandManager.INSTANCE.currentBrand == Brand.GAP -> when (caseType) {
            CaseType.TITLE -> {
                toTitleCase()
            }

            CaseType.SENTENCE -> {
                toSentenceCase()
            }
        }

        else -> {
            this
        }
    }
}

/**
 * Only under GAP, and only when the string equals the brand code, is it replaced by the uppercased
 * brand name.
 */
fun String.getCategoryApp(): String {
    return when (BrandManager.INSTANCE.currentBrand) {
        Brand.GAP -> {
            when (this) {
                BrandManager.INSTANCE.currentBrand.brandCode ->
                    BrandManager.INSTANCE.currentBrand.brandName.uppercase(Locale.ROOT)
                else -> this
            }
        }

        else -> this
    }
}

/**
 * Other brands get a plain spannable with no underline and no case change.
 */
fun String.toCaseWithUnderLine(caseType: CaseType): Spannable {
    return when {
        BrandManager.INSTANCE.currentBrand == Brand.GAP -> {
            when (caseType) {
                CaseType.TITLE -> toTitleCase().toUnderLineSpannable()
                CaseType.SENTENCE -> toSentenceCase().toUnderLineSpannable()
            }
        }

        else -> {
            SpannableString.valueOf(this)
        }
    }
}

fun String.isSuperScriptedHTML(): Boolean {
    return this.contains(SUPER_SCRIPT_HTML_KEY)
}

// Strips the trailing SKU digits, then the trailing color digits, leaving the product id
fun String.convertToPid(): String {
    var pid = this
    if (this.length >= 13)
        pid = pid.substring(0, (pid.length - SKU_ID_LENGTH))
    if (pid.length >= 9)
        pid = pid.substring(0, (pid.length - COLOR_ID_LENGTH))
    return pid
}

val String.Companion.CommonValues: StringConstants
    get() = StringConstants

fun String.getUnderlinedTextCompose(): AnnotatedString {
    return buildAnnotatedString {
        append(this@getUnderlinedTextCompose)
        addStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline
            ),
            start = 0,
            end = this@getUnderlinedTextCompose.length
        )
    }
}
