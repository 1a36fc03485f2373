/*
 * Declares the data-layer contract for submitting a one-time payment for an account, returning
 * either a payment item response or an Error.
 */
package com.valvirex.wallet.barclays.data.card.payment.single

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface OneTimePaymentDataSource {

    suspend fun makeOneTimePayment(accountId: String, paymentBody: OneTimePaymentRequest): Result<OneTimePaymentItemResponse, Error>

}
