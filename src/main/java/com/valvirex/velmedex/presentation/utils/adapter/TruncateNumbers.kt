/*
 * Formats review counts, abbreviating 1000 and above as thousands rounded down to one decimal
 * place.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import kotlin.math.floor

fun truncateReviewCount(number: Int): String {
    return if (number >= 1000) {
        // For example, 1999 gives 1.9k and 2000 gives 2k.
        val truncatedValue = floor(number / 1000.0 * 10) / 10
        if (truncatedValue % 1 == 0.0) {
            "${truncatedValue.toInt()}k"
        } else {
            "%.1fk".format(truncatedValue)
        }
    } else {
        number.toString()
    }
}
