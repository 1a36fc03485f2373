/*
 * Implements the domain repository for one-time payments by delegating to the injected data source
 * with no caching, mapping or retry. Results and errors pass through unchanged.
 */
package com.valvirex.wallet.barclays.data.card.payment.single

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.single.OneTimePaymentRepository
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error

class OneTimePaymentRepositoryImpl(
    private val oneTimePaymentDataSource: OneTimePaymentDataSource
) : OneTimePaymentRepository {

    /**
     * The account id and payment body are forwarded exactly as given, with no checks here.
     */
    override suspend fun makeOneTimePayment(accountId: String, paymentBody: OneTimePaymentRequest): Result<OneTimePaymentItemResponse, Error> {
        return oneTimePaymentDataSource.makeOneTimePayment(accountId, paymentBody)
    }
}
