/*
 * Implements the domain automatic payment repository as a pass-through. Reading, creating and
 * updating repeat payment subscriptions each go straight to the data source, and its Result comes
 * back unchanged. The class keeps no state between calls, so any checks or error mapping have to
 * live in the data source or in the callers.
 */
package com.valvirex.wallet.barclays.data.card.payment.automatic

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.automatic.AutomaticPaymentRepository
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.PaymentSubscriptionResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

internal class AutomaticPaymentRepositoryImpl(
    private val automaticPaymentDataSource: AutomaticPaymentDataSource,
) : AutomaticPaymentRepository {

    /**
     * This stays non-suspending to match the data source, so reading subscriptions does not
     * require a coroutine.
     */
    override fun getPaymentSubscriptions(
        accountId: String,
    ): Result<PaymentSubscriptionResponse, Error> {
        return automaticPaymentDataSource.getPaymentSubscriptions(accountId)
    }

    override suspend fun createRepeatPayment(
        accountId: String,
        createSubscriptionRequest: CreateSubscriptionRequest,
    ): Result<CreateSubscriptionResponse, Error> {
        // Named arguments keep the account id and request matched to the data source's parameters
        // if their order ever changes.
        return automaticPaymentDataSource.createRepeatPayment(
            accountId = accountId,
            createSubscriptionRequest = createSubscriptionRequest,
        )
    }

    override suspend fun updateRepeatPayment(
        accountId: String,
        subscriptionId: String,
        modifySubscriptionRequest: ModifySubscriptionRequest,
    ): Result<ModifySubscriptionResponse, Error> {
        // accountId and subscriptionId are both Strings, so naming them keeps the two ids from
        // being swapped in the forwarded call.
        return automaticPaymentDataSource.updateRepeatPayment(
            accountId = accountId,
            subscriptionId = subscriptionId,
            modifySubscriptionRequest = modifySubscriptionRequest,
        )
    }
}
