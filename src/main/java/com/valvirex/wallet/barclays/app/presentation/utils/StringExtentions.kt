/*
 * Provides string helpers: parsing "language_country" codes into a Locale, and changing letter
 * case only when a brand marker starts with "GP". Three private case styles are chosen through
 * CaseType in toCase.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

import java.util.Locale

const val ZERO_INDEX = 0
const val ONE_INDEX = 1
const val TWO_INDEX = 2
const val DELIMITER = "_"

/**
 * "en_US" splits into two parts, giving Locale("en", "US"). "en" gives Locale("en"). Any other
 * count, such as "a_b_c", keeps only the first part.
 */
fun String.toLocale(): Locale {
    val languages = this.split(DELIMITER)
    return if (languages.size == TWO_INDEX) {
        Locale(languages[ZERO_INDEX], languages[ONE_INDEX])
    } else {
        Locale(languages[ZERO_INDEX])
    }
}

const val EMPTY_SPACE = " "
const val EMPTY_STRING = ""
const val HYPHEN = "-"

/**
 * When the flag is true, "hELLO wORLD" becomes "Hello World". When it is false, only the first
 * letter changes, so "hELLO" becomes "HELLO".
 */
private fun String.toTitleCase(shouldConsiderLowerCase: Boolean = true) =
    split(EMPTY_SPACE).joinToString(EMPTY_SPACE) { word ->
        if (shouldConsiderLowerCase) {
            word.lowercase().replaceFirstChar {
                it.uppercase()
            }
        } else {
            word.replaceFirstChar {
                it.uppercase()
            }
        }
    }

private fun String.toSentenceCase() = this.lowercase().replaceFirstChar {
    it.uppercase()
}

/**
 * "jean-PAUL smith" first becomes "Jean-Paul smith". The second pass passes false, so the capitals
 * after the hyphen are kept, giving "Jean-Paul Smith".
 */
private fun String.toTitleCaseWithHyphen(): String {
    return split(
        HYPHEN
    ).joinToString(HYPHEN) { word ->
        word.lowercase().replaceFirstChar {
            it.uppercase()
        }
    }.toTitleCase(false)
}

fun String.toCase(caseType: CaseType, brandMarker: String?): String {
    // A null marker, or one that does not start with "GP", returns the text unchanged.
    return if (brandMarker?.startsWith("GP") == true) {
        when (caseType) {
            is CaseType.Title -> this.toTitleCase()
            is CaseType.Sentence -> this.toSentenceCase()
            is CaseType.TitleWithHyphen -> this.toTitleCaseWithHyphen()
        }
    } else {
        this
    }
}
