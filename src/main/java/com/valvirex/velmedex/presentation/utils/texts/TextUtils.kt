/*
 * Provides string helpers for display text: one prefixes a colon onto non-empty text, and one
 * recases text according to the brand.
 */
package com.valvirex.velmedex.presentation.utils.texts

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

/**
 * Empty input comes back unchanged, so "abc" becomes ":abc" while "" stays "".
 */
fun String.prefixColonIfNotEmpty(): String {
    return if (isNotEmpty()) ":$this" else this
}

/**
 * Converts text to brand specific format.
 * Gap: only first letter of first word upper case, e.g. from Gift Card -> Gift card
 * BR: camel case, e.g. Gift Card
 *
 * @param text String
 * @param brand Brand
 * @return String
 */
fun getBrandedTextFromCamelCase(text: String, brand: Brand): String {
    // Only GAP is recased to sentence case; every other brand gets the input back as it is.
    return when (brand) {
        Brand.GAP -> {
            text.toCase(CaseType.SENTENCE)
        }

        else -> {
            text
        }
    }
}
