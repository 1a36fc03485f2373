/*
 * Holds file-private lengths and input indexes for the card number, date and CVV fields used by
 * the card form view model.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentcard

private const val NO_LENGTH = 0

private const val DEFAULT_CVV_LENGTH = 3

private const val DEFAULT_DATE_LENGTH = 5

private const val CARD_NUMBER_INDEX = 0

private const val CARD_DATE_INDEX = 1

private const val CARD_CVV_INDEX = 2

private const val SYNCHRONY_PREFIX_LENGTH = 10
