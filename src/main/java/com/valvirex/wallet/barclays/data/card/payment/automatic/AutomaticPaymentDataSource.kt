/*
 * Declares the data source for automatic repeat payments on an account. It reads the account's
 * subscriptions, creates one from a request, and updates one picked by subscription id. Every call
 * returns a Result holding either the response model or an Error.
 */
package com.valvirex.wallet.barclays.data.card.payment.automatic

import app.result.Result
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.PaymentSubscriptionResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error

internal interface AutomaticPaymentDataSource {
    /**
     * This call is not suspend, unlike create and update, so it can be called outside a coroutine
     * and cannot suspend while it works.
     */
    fun getPaymentSubscriptions(accountId: String): Result<PaymentSubscriptionResponse, Error>
    suspend fun createRepeatPayment(
        accountId: String,
        createSubscriptionRequest: CreateSubscriptionRequest,
    ): Result<CreateSubscriptionResponse, Error>

    suspend fun updateRepeatPayment(
        accountId: String,
        subscriptionId: String,
        modifySubscriptionRequest: ModifySubscriptionRequest,
    ): Result<ModifySubscriptionResponse, Error>
}
