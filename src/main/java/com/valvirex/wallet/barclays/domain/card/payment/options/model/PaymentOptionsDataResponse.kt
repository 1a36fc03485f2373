/*
 * Bundles date options, amount options and a list of bank accounts.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class PaymentOptionsDataResponse(
    val dateOptions: DateOptions,
    val amountOptions: AmountOptions,
    val bankAccounts: List<BankAccount>
)
