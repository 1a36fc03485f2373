/*
 * Holds one payment history entry: an AmountDto amount, a Boolean internal-payment flag and eleven
 * plain strings, so its dates and status arrive unparsed and unchecked.
 */
package com.valvirex.wallet.barclays.domain.card.payment.history.model

import androidx.annotation.Keep
import com.valvirex.wallet.barclays.domain.card.model.AmountDto

@Keep
data class HistoryResponseData(
    val amount: AmountDto,
    val amountOptionType: String,
    val statusUpdateDate: String,
    val bankAccountNickname: String,
    val projectedCreditDate: String,
    val channel: String,
    val isInternalPayment: Boolean,
    val referenceNumber: String,
    val requestedOn: String,
    val paymentDate: String,
    val subscriptionId: String,
    val status: String,
    val bankAccountType: String
)
