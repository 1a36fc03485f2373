/*
 * Wraps the automatic payment endpoints so each call returns a Result instead of throwing. Every
 * method runs its Retrofit call synchronously with execute and treats a non-null body as Success.
 * A null body, which includes non-2xx responses, becomes an Unknown failure, and IOException and
 * RuntimeException go to getUnknownFailure. Listing subscriptions attaches
 * PAYMENT_SUBSCRIPTIONS_ERROR, while create and update use Error.Unknown's default message.
 */
package com.valvirex.wallet.barclays.framework.card.payment.automatic

import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.barclays.data.card.payment.automatic.AutomaticPaymentDataSource
import com.valvirex.wallet.barclays.data.utils.getUnknownFailure
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.CreateSubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionRequest
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.ModifySubscriptionResponse
import com.valvirex.wallet.barclays.domain.card.payment.automatic.model.PaymentSubscriptionResponse
import com.valvirex.wallet.barclays.domain.utils.error.Error
import java.io.IOException

internal class AutomaticPaymentDataSourceImpl(
    private val automaticPaymentService: AutomaticPaymentService
) : AutomaticPaymentDataSource {

    /**
     * Declared without suspend, unlike the other two; like them it blocks on execute until the
     * server answers, so it belongs on a background thread.
     */
    override fun getPaymentSubscriptions(accountId: String): Result<PaymentSubscriptionResponse, Error> {
        return try {
            automaticPaymentService.getPaymentSubscriptions(accountId).execute().body()?.let { paymentSubscriptionResponse ->
                Success(paymentSubscriptionResponse)
            } ?: Failure(Error.Unknown(PAYMENT_SUBSCRIPTIONS_ERROR))
        } catch (exception: IOException) {
            getUnknownFailure(exception)
        } catch (exception: RuntimeException) {
            getUnknownFailure(exception)
        }
    }

    override suspend fun createRepeatPayment(
        accountId: String,
        createSubscriptionRequest: CreateSubscriptionRequest
    ): Result<CreateSubscriptionResponse, Error> {
        return try {
            // accountId fills the {accountId} path segment, and the request becomes the POST body
            // sent to the subscriptions collection.
            automaticPaymentService.createRepeatPayment(
                accountId, createSubscriptionRequest
            ).execute().body()?.let { createSubscriptionResponse ->
                Success(createSubscriptionResponse)
            } ?: Failure(Error.Unknown())
        } catch (exception: IOException) {
            getUnknownFailure(exception)
        } catch (exception: RuntimeException) {
            getUnknownFailure(exception)
        }
    }

    override suspend fun updateRepeatPayment(
        accountId: String,
        subscriptionId: String,
        modifySubscriptionRequest: ModifySubscriptionRequest
    ): Result<ModifySubscriptionResponse, Error> {
        return try {
            // Both ids fill path segments of the single-subscription URL, and the PATCH body
            // carries the modification.
            automaticPaymentService.updateRepeatPayment(
                accountId, subscriptionId, modifySubscriptionRequest
            ).execute().body()?.let { modifySubscriptionResponse ->
                Success(modifySubscriptionResponse)
            } ?: Failure(Error.Unknown())
        } catch (exception: IOException) {
            getUnknownFailure(exception)
        } catch (exception: RuntimeException) {
            getUnknownFailure(exception)
        }
    }
}
