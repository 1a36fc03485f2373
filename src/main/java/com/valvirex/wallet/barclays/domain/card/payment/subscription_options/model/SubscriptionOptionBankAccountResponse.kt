/*
 * Bank account option with an id, current and new routing numbers, a validity flag, name,
 * nickname, number and type; no field is nullable.
 */
package com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model

import androidx.annotation.Keep

@Keep
data class SubscriptionOptionBankAccountResponse(
    val bankAccountId: String,
    val bankRoutingNumber: String,
    val isValidBank: Boolean,
    val bankNewRoutingNumber: String,
    val bankName: String,
    val bankAccountNickname: String,
    val bankAccountNumber: String,
    val bankAccountType: String
)
