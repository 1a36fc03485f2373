/*
 * Request index and type for card-number vault lookups; responses report the index as text.
 */
@file:JvmName("CreditCardVaultEntriesUseCaseKt")

package com.valvirex.velmedex.domain.home.buy.checkout.payment

internal const val CARD_NUMBER_INDEX_STRING = "0"

internal const val CARD_NUMBER_INDEX_INT = 0

internal const val CREDIT_CARD_NUMBER = "CREDIT_CARD_NUMBER"
