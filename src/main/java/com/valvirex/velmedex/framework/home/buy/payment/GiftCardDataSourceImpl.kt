package com.valvirex.velmedex.framework.home.buy.payment

import androidx.annotation.Keep

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.payment.gift.GiftCardDataSource
import com.valvirex.velmedex.framework.shared.BaseApiService

import app.ext.valueOrDefault
import app.result.AuthError
import app.result.Result

class GiftCardDataSourceImpl(
    private val giftCardService: GiftCardService
) : BaseApiService(), GiftCardDataSource {

    override fun addGiftCard(
        cardToken: String,
        pinToken: String,
        lastFourDigits: String,
        microserviceHeader: String?
    ): Result<CheckoutResponse, AuthError> {
        val headers = buildHeaders(microserviceHeader)
        return makeCall(
            call = giftCardService.postGiftCard(
                giftCardBody = GiftCardBody(cardToken, pinToken, lastFourDigits),
                headers = headers
            )
        )
    }

    override fun removeGiftCard(cardId: String, microserviceHeader: String?): Result<CheckoutResponse, AuthError> {
        val headers = buildHeaders(microserviceHeader)
        return makeCall(giftCardService.deleteGiftCard(cardId, headers))
    }

    /**
     * Shared by add and remove so both send the same headers: x-api-mode when microserviceHeader
     * is non-null, otherwise an empty map and no header.
     */
    private fun buildHeaders(microserviceHeader: String?): Map<String, String> =
        microserviceHeader?.let { mapOf("x-api-mode" to it) }.valueOrDefault(emptyMap())

    @Keep
    data class GiftCardBody(
        val cardToken: String,
        val pinToken: String,
        val lastFourDigits: String
    )
}
