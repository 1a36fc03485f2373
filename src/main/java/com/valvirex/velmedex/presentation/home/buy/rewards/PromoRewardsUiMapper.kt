/*
 * Declares file-private constants for string building, two brand identifiers, a zero price,
 * starting indexes and two date patterns, one year-first and one month-first.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

private const val EMPTY_STRING = ""

private const val FIRST_CHARACTER = 0

private const val FORMAT_DATE = "yyyy/MM/dd"

private const val GAP_BRAND_ID = "1"

private const val LINE_BREAK = "\n"

private const val MINUS_SIGN = "-"

private const val NO_PRICE = 0.0

private const val OLD_NAVY_BRAND_ID = "3"

private const val START_INDEX = 0

private const val TARGET_DATE = "MM/dd/yyyy"
