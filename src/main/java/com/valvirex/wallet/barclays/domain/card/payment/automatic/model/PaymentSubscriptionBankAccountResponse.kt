/*
 * Holds a subscription's bank account details as plain strings plus one validity flag; every field
 * is non-nullable, so none may be absent.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class PaymentSubscriptionBankAccountResponse(
    val bankAccountId: String,
    val bankRoutingNumber: String,
    val isValidBank: Boolean,
    val bankNewRoutingNumber: String,
    val bankName: String,
    val bankNickname: String,
    val bankAccountNumber: String,
    val bankAccountType: String
)
