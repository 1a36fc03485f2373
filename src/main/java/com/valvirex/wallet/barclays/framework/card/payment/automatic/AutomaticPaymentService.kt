/*
 * Declares the automatic payment endpoints on a shared subscriptions path. GET lists and POST
 * creates subscriptions under an account, while PATCH modifies one subscription addressed by both
 * ids. Each method returns a Call that the data source executes synchronously.
 */
package com.valvirex.wallet.barclays.framework.card.payment.automatic

import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.PaymentSubscriptionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface AutomaticPaymentService {
    @GET(AUTOMATIC_PAYMENT_API)
    fun getPaymentSubscriptions(
        @Path(ACCOUNT_ID) accountId: String
    ): Call<PaymentSubscriptionResponse>

    @POST(AUTOMATIC_PAYMENT_API)
    fun createRepeatPayment(
        @Path(ACCOUNT_ID) accountId: String,
        @Body createSubscriptionRequest: CreateSubscriptionRequest
    ): Call<CreateSubscriptionResponse>

    @PATCH(MODIFY_PAYMENT_API)
    fun updateRepeatPayment(
        @Path(ACCOUNT_ID) accountId: String,
        @Path(SUBSCRIPTION_ID) subscriptionId: String,
        @Body modifySubscriptionRequest: ModifySubscriptionRequest
    ): Call<ModifySubscriptionResponse>
}
