/*
 * Declares the contract for submitting a one-time payment for an account, returning either the
 * payment item response or a domain Error wrapped in a Result.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface OneTimePaymentRepository {

    suspend fun makeOneTimePayment(accountId: String, paymentBody: OneTimePaymentRequest): Result<OneTimePaymentItemResponse, Error>

}
