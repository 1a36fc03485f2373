/*
 * Holds a file-private count of card digits and the key for a back-stack entry argument.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

private const val CARD_DIGITS_TAKEN = 4

private const val CARD_NUMBER_BACK_STACK_ENTRY_ARGUMENT = "CARD_NUMBER_BACK_STACK_ENTRY_ARGUMENT"
