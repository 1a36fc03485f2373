/*
 * Declares the data source for automatic payment subscriptions: listing them for an account,
 * creating one and modifying a repeat one, each returning a Result2 that holds either a response
 * model or an Error instead of throwing.
 */
package automaticpayment

import app.result.Result2
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.PaymentSubscriptionResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface AutomaticPaymentRepository {
    /**
     * Not a suspend function, so it runs synchronously on whatever thread calls it.
     */
    fun getPaymentSubscriptions(accountId: String): Result2<PaymentSubscriptionResponse, Error>
    suspend fun modifyRepeatPaymentSubscription(accountId: String, subscriptionId: String, request: ModifySubscriptionRequest): Result2<ModifySubscriptionResponse, Error>
    suspend fun createPaymentSubscription(accountId: String, request: CreateSubscriptionRequest): Result2<CreateSubscriptionResponse, Error>
}
