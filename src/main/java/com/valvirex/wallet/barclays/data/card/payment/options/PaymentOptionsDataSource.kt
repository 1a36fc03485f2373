/*
 * Declares the suspending calls that fetch a card's payment options and the sign-on URL for its
 * payment methods. Each call returns a Result holding either the response or an Error.
 */
package com.valvirex.wallet.barclays.data.card.payment.options

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

/**
 * PaymentOptionsRepositoryImpl forwards to this interface unchanged.
 */
interface PaymentOptionsDataSource {

    /**
     * Retrieves the payment options
     * @param accountId Account Id of the card
     * @return Result object containing payment options or Error in case of failure
     */
    suspend fun getPaymentOptions(accountId: String): Result<PaymentOptionsResponse, out Error>

    /**
     * Retrieves the payment methods url
     * @param accountId Account Id of the card
     * @param type Type of the SSO activity
     */
    suspend fun getPaymentMethodsUrl(accountId: String, type: SsoActivityType): Result<SsoUrlResponse, out Error>
}
