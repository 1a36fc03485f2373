/*
 * Declares the suspend contract for submitting a one-time payment for an account, returning either
 * the payment item response or an Error result.
 */
package barclays.payment.onetime

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface OneTimePaymentDataSource {

    suspend fun submitPayment(
        accountId: String,
        paymentBody: OneTimePaymentRequest
    ): Result<OneTimePaymentItemResponse, Error>
}
