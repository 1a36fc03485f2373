/*
 * Holds the subscription options payload: date options, bank accounts, repeat-pay option type
 * strings and a custom amount range.
 */
package com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model

import androidx.annotation.Keep

@Keep
data class SubscriptionOptionsDataResponse(
    val dateOptions: DateOptions,
    val bankAccounts: List<SubscriptionOptionBankAccountResponse>,
    val repeatPayOptionType: List<String>,
    val customAmountRange: CustomAmountRange
)
