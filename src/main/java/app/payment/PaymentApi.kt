package app.payment

import app.result.Result2
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentItemResponse
import com.valvirex.wallet.barclays.domain.card.payment.single.model.OneTimePaymentRequest
import com.valvirex.wallet.barclays.domain.utils.error.Error

/**
 * Repository interface responsible to make remote calls for payment methods
 */
interface PaymentApi {
    /**
     * Method to initiate a one time payment
     *
     * @param paymentBody body to be sent in the payment web request
     */
    suspend fun oneTimePayment(
        accountId: String,
        paymentBody: OneTimePaymentRequest
    ): Result2<OneTimePaymentItemResponse, Error>
}
