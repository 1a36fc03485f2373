/*
 * Holds private constants for the automatic payments screen: text separators, a starting "other"
 * amount text, a divider of 100, zero, and a 0.8 scale factor.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic

private const val TEXT_SEPARATOR = " "
private const val INITIAL_OTHER_VALUE = "\$0.0"
private const val NUMBER_FORMAT_DIVIDER = 100
private const val ZERO = 0.0
private const val MINIMUM_DUE_DISCLAIMER_SCALE_FACTOR = 0.8f
private const val BRAND_ARGS_KEY = "brand"
private const val URL_ARGS_KEY = "url"
private const val TEXT_SEPARATOR_BREAK_LINE = "\n"
private const val REQUEST_KEY = "GuestCheckoutKey"
private const val SELECTED_OPTIONS_KEY = "SelectedOptions"
