/*
 * Shared literals for Beltato code, such as separators, the RATING_MIN to RATING_MAX range of 1.0
 * to 5.0 and the color_id key.
 */
package com.valvirex.velmedex.support.beltato

object BeltatoConstants {
    const val COMMA = ","
    const val ONE = 1
    const val ZERO = 0
    const val DELIMETER = "-"
    const val SIX_DIGIT_PRODUCT_ID = 6
    const val RATING_MIN = 1.0
    const val RATING_MAX = 5.0
    const val COLOR_ID = "color_id"
}
