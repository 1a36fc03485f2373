/*
 * Saves a checkout gift message: saveGiftMessage wraps the text in GiftMessageBody, posts it with
 * an optional x-api-mode header, runs the call through the inherited makeCall, then turns every
 * failure into AuthError.Unknown carrying the original message, errorCode and throwable.
 */
package com.valvirex.velmedex.framework.home.buy.delivery

import androidx.annotation.Keep

import com.valvirex.velmedex.data.home.buy.checkout.delivery.gift.GiftMessageDataSource
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.framework.shared.BaseApiService

import app.ext.valueOrDefault
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success

class GiftMessageDataSourceImpl(
    private val giftMessageService: GiftMessageService
) : BaseApiService(), GiftMessageDataSource {

    override fun saveGiftMessage(message: String, microserviceHeader: String?): Result<CheckoutResponse, AuthError> {
        val giftMessageBody = GiftMessageBody(message)
        // A non-null microserviceHeader becomes a one-entry map under x-api-mode; for null the let
        // yields null and emptyMap() is given as the default.
        val result = makeCall(
            giftMessageService.postGiftMessage(
                giftMessageBody,
                microserviceHeader?.let { mapOf("x-api-mode" to it) }.valueOrDefault(emptyMap())
            )
        )
        // makeCall reports an Error; the repository takes an AuthError
        return when (result) {
            is Success -> result
            is Failure -> Failure(AuthError.Unknown(result.reason.message, result.reason.errorCode, result.reason.throwable))
        }
    }

    @Keep
    data class GiftMessageBody(val messageText: String)
}
