/*
 * Constants for the card mapper: count and day thresholds, span start, fallback values and the
 * due-date parse pattern.
 */
package com.valvirex.velmedex.presentation.home.profile.account.mapper

internal const val ONE_CARD = 1

internal const val FIRST_CARD = 1

internal const val ONE_DAY = 1

internal const val ZERO_DAY = 0

internal const val EMPTY_STRING = ""

internal const val NO_COLOR = 0

internal const val START_INDEX = 0

internal const val DATE_FORMAT = "yyyy-MM-dd"
