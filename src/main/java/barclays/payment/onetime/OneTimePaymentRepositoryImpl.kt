/*
 * Serves the PaymentApi one-time payment call by delegating straight to the injected data source.
 * The account id and request body pass through unchanged, and the Result comes back as is, with no
 * mapping, caching or retry.
 */
package barclays.payment.onetime

import app.payment.PaymentApi
import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error

class OneTimePaymentRepositoryImpl(
    private val oneTimePaymentDataSource: OneTimePaymentDataSource
) : PaymentApi {
    override suspend fun oneTimePayment(
        accountId: String,
        paymentBody: OneTimePaymentRequest
    ): Result<OneTimePaymentItemResponse, Error> =

            oneTimePaymentDataSource.submitPayment(accountId, paymentBody)

}
