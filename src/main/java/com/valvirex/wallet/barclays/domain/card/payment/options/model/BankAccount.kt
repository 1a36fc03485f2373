/*
 * Describes a bank account by id, nickname, number and type, nesting its bank's details.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class BankAccount(
    val bankAccountId: String,
    val bankAccountNickname: String,
    val bankAccountNumber: String,
    val bankAccountType: String,
    val bankDetails: BankDetails
)
