/*
 * Defines the contract for reading, creating and changing automatic card payment subscriptions,
 * with each call returning a Result that holds either a response model or an Error.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.PaymentSubscriptionResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface AutomaticPaymentRepository {

    /**
     * Unlike the other two methods, this one is not suspend, so it returns its Result without
     * suspending the caller.
     */
    fun getPaymentSubscriptions(accountId: String): Result<
            PaymentSubscriptionResponse, Error>

    /**
     * Creates a repeat payment under the given account and must be called from a coroutine.
     */
    suspend fun createRepeatPayment(
        accountId: String,
        createSubscriptionRequest: CreateSubscriptionRequest
    ): Result<CreateSubscriptionResponse, Error>

    /**
     * Changes an existing subscription, identified by subscriptionId within accountId, using the
     * modify request.
     */
    suspend fun updateRepeatPayment(
        accountId: String,
        subscriptionId: String,
        modifySubscriptionRequest: ModifySubscriptionRequest
    ): Result<ModifySubscriptionResponse, Error>
}
