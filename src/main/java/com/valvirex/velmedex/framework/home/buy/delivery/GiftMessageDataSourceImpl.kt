package com.valvirex.velmedex.framework.home.buy.delivery

import androidx.annotation.Keep

import com.valvirex.velmedex.data.home.buy.checkout.delivery.gift.GiftMessageDataSource
import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.framework.shared.BaseApiService

import app.ext.valueOrDefault
import app.result.AuthError
import app.result.Result

class GiftMessageDataSourceImpl(
    private val giftMessageService: GiftMessageService
) : BaseApiService(), GiftMessageDataSource {

    /**
     * A null microserviceHeader makes let return null, so valueOrDefault falls back to an empty
     * map and no x-api-mode header is sent.
     */
    override fun saveGiftMessage(message: String, microserviceHeader: String?): Result<CheckoutResponse, AuthError> {
        val giftMessageBody = GiftMessageBody(message)
        return makeCall(
            giftMessageService.postGiftMessage(
                giftMessageBody,
                microserviceHeader?.let { mapOf("x-api-mode" to it) }.valueOrDefault(emptyMap())
            )
        )
    }

    @Keep
    data class GiftMessageBody(val messageText: String)
}
