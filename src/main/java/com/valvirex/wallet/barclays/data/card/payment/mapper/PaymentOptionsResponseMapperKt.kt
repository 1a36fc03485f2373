/*
 * Date patterns and counters for the summary date and the payment date list.
 */
package com.valvirex.wallet.barclays.data.card.payment.mapper

internal const val PAYMENT_DATE_FORMAT = "MM-dd-yyyy"

internal const val BARCLAYS_UI_REQUIRED_FORMAT = "MMM d"

internal const val FIRST_INDEX = 0

/**
 * Quoted text is printed literally by SimpleDateFormat.
 */
internal const val TODAY_FORMAT = "'Today', MMMM dd"

internal const val PAYMENT_LIST_DATE_REQUIRED_FORMAT = "EEEE, MMMM dd"

internal const val PAYMENT_DUE_DATE_FORMAT = "'Payment Due', MMMM dd"

internal const val DAYS_STARTING_POINT = 0

internal const val DAY_INCREASE_COUNT = 1
