/*
 * Converts a subscription options response into presentation models. It builds a list of
 * selectable bank accounts, and an automatic payments configuration made of a days-before-due-date
 * range, an amount range and repeat options.
 */
package com.valvirex.wallet.barclays.data.card.payment.subscription_options

import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.AutomaticPaymentsConfiguration
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.CustomRange
import com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model.PaymentOptions
import com.valvirex.wallet.barclays.app.presentation.card.payment.options.PaymentOptionsItemsModel
import com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model.SubscriptionOptionsResponse

private const val FIRST_INDEX: Int = 0

class SubscriptionOptionsResponseMapper {

    /**
     * Items keep the response order, and only the account at index 0 is flagged true. An empty
     * account list gives an empty result with nothing flagged.
     */
    fun mapResponseToPaymentMethods(subscriptionOptionsResponse: SubscriptionOptionsResponse): List<PaymentOptionsItemsModel> =
        subscriptionOptionsResponse.data.bankAccounts.mapIndexed { index, response ->
            PaymentOptionsItemsModel(
                response.bankAccountId,
                response.bankAccountNickname,
                response.bankAccountNumber,
                index == FIRST_INDEX
            )
        }

    /**
     * Each entry of repeatPayOptionType must match a PaymentOptions constant name exactly, because
     * valueOf throws IllegalArgumentException on any unknown string.
     */
    fun mapResponseToAutomaticPaymentsConfiguration(subscriptionOptionsResponse: SubscriptionOptionsResponse): AutomaticPaymentsConfiguration =
        with(subscriptionOptionsResponse.data) {
            AutomaticPaymentsConfiguration(
                CustomRange(dateOptions.daysBeforeDueDateRange.minimum, dateOptions.daysBeforeDueDateRange.maximum),
                CustomRange(customAmountRange.minimum, customAmountRange.maximum),
                repeatPayOptionType.map { PaymentOptions.valueOf(it) }
            )
        }
}
