/*
 * Holds constants for the accelerated review mapping code: group type markers, thresholds,
 * separators, positions and address lengths. Each is private, so only this file can read them.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper

private const val BACKORDER_GROUP_TYPE = "gap-backorder"
private const val BAG_FREE_SHIPPING_THRESHOLD = 50.0
private const val COMMA_SEPARATOR = ", "
private const val EMPTY_STRING = ""
private const val FIRST_POSITION = 1
private const val FREE_VALUE = 0.0
private const val NO_POINTS = 0
private const val ONE = 1
private const val PARENTHESES = "("
/**
 * Date pattern giving the full weekday, the full month name and an unpadded day, such as Monday,
 * January 5.
 */
private const val SHIPPING_DATE_FORMAT = "EEEE, MMMM d"
private const val START_INDEX = 0
private const val THIRD_POSITION = 3
private const val THIRD_PARTY = "3rd-party"
private const val POINTS_THRESHOLD = 100
private const val TWO_POINTS = ":"
private const val SPACE = " "
private const val PICKUP_PERSON_NAME_FORMAT = "%s %s"
private const val DRALATIX_GROUP = "dralatix"
private const val SECOND_POSITION = 2
private const val COUNTRY_ABBREVIATION = "US, "
private const val LONG_ADDRESS_LENTGH = 5
private const val REGULAR_ADDRESS_LENTGH = 4
private const val SHORT_ADDRESS_LENTGH = 3
