/*
 * Declares file-private constants for padding sizes, a currency code, a zero-savings string, a
 * 5000 duration and two extra keys; `private` limits them to this file.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

private const val EMPTY_STRING: String = ""

private const val PADDING_16DP: Int = 16

private const val ZERO_INDEX: Int = 0

private const val BLANK: String = ""

private const val NONE: Int = 0

private const val CURRENCY_CODE: String = "USD"

private const val NO_SAVINGS_AMOUNT = "0.0"

private const val FIVE_SECONDS_DURATION: Long = 5000L

private const val PADDING_6DP: Int = 6

private const val COMMA: String = ","

/**
 * Same value as CURRENCY_CODE, but it is a separate constant, so changing one leaves the other
 * unchanged.
 */
private const val CURRENCY: String = "USD"

private const val EXTRA_KEY_SCENARIO: String = "scenario"

private const val EXTRA_KEY_SCREEN: String = "screen"
