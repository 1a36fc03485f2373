/*
 * Turns a payment subscription response into the automatic payments status model, flattening the
 * bank account to its id and parsing the option type into PaymentOptions.
 */
package com.valvirex.wallet.barclays.data.card.payment.automatic

import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsStatus
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.PaymentOptions
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.PaymentSubscriptionResponse

internal class AutomaticPaymentResponseMapper {
    fun mapResponseToAutomaticPaymentStatus(response: PaymentSubscriptionResponse): AutomaticPaymentsStatus {
        return with(response.data) {
            // valueOf throws IllegalArgumentException unless repeatPayOptionType exactly names a
            // constant, case included.
            AutomaticPaymentsStatus(
                subscriptionId = subscriptionId,
                amount = amount,
                daysBeforeDueDateToProcess = daysBeforeDueDateToProcess,
                repeatPayOptionType = PaymentOptions.valueOf(repeatPayOptionType),
                bankAccountId = bankAccount.bankAccountId,
            )
        }
    }
}
