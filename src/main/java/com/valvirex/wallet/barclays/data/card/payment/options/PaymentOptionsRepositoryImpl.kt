/*
 * Exposes the payment options data source through the domain repository interface. Each request
 * and its Result pass straight through, without mapping, caching or retries.
 */
package com.valvirex.wallet.barclays.data.card.payment.options

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.options.PaymentOptionsRepository
import com.valvirex.wallet.barclays.domain.card.payment.options.model.PaymentOptionsResponse
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoActivityType
import com.valvirex.wallet.barclays.domain.card.payment.options.model.SsoUrlResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

/**
 * Implementation of the PaymentOptionsRepository interface
 * @param paymentOptionsDataSource interface for payment options data source
 */
class PaymentOptionsRepositoryImpl(
    private val paymentOptionsDataSource: PaymentOptionsDataSource
) : PaymentOptionsRepository {

    /**
     * Retrieves the payment methods url
     * @param accountId Account ID of the card
     * @param type Type of the SSO activity
     * @return SsoUrlResponse containing url
     */
    override suspend fun getPaymentMethodsUrl(accountId: String, type: SsoActivityType): Result<SsoUrlResponse, out Error> {
        // The account id and activity type are passed as given, and a failure reaches the caller
        // as the Result's error side.
        return paymentOptionsDataSource.getPaymentMethodsUrl(accountId, type)
    }

    /**
     * Retrieves the payment options
     * @param accountId Account Id of the card
     * @return Result object that contains payment options or Error in case of failure
     */
    override suspend fun getPaymentOptions(accountId: String): Result<PaymentOptionsResponse, out Error> {
        // The call suspends until the data source returns; this class adds no dispatcher switch or
        // error handling of its own.
        return paymentOptionsDataSource.getPaymentOptions(accountId)
    }
}
