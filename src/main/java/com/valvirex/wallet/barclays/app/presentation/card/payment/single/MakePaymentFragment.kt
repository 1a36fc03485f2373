/*
 * Declares file-private argument keys, separators, scale factor and default values for the
 * make-payment screen.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

private const val NUMBER_FORMAT_DIVIDER = 100
private const val URL_ARGS_KEY = "url"
private const val BRAND_ARGS_KEY = "brand"

private const val TODAY_POSITION: Int = 0
private const val TEXT_SEPARATOR = " "
private const val TEXT_SEPARATOR_BREAK_LINE = "\n"
private const val BALANCE_DEFAULT_VALUE = 0.0
/**
 * The backslash escapes the dollar sign, so this is a literal and not a string template.
 */
private const val INITIAL_OTHER_VALUE = "\$0.0"
private const val MINIMUM_DUE_DISCLAIMER_SCALE_FACTOR = .8f
private const val DATE_UNSELECTED_POSITION = -1
