/*
 * Adds or removes a checkout gift card: the methods build the request from tokens or a card id,
 * send it through GiftCardService with the given headers, and return makeCall's Result of
 * CheckoutResponse or Error.
 */
package com.valvirex.velmedex.framework.home.buy.payment

import androidx.annotation.Keep

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.velmedex.data.home.buy.checkout.payment.gift.GiftCardDataSource
import com.valvirex.velmedex.framework.shared.BaseApiService

import com.valvirex.common.utils.domain.Error
import app.result.Result

class GiftCardDataSourceImpl(
    private val giftCardService: GiftCardService
) : BaseApiService(), GiftCardDataSource {

    override fun addGiftCard(
        cardToken: String,
        pinToken: String,
        lastFourDigits: String,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error> {
        // GiftCardBody takes its three strings by position, so swapping the arguments would
        // compile and silently swap the body fields.
        return makeCall(
            call = giftCardService.postGiftCard(
                giftCardBody = GiftCardBody(cardToken, pinToken, lastFourDigits),
                headers = headers
            )
        )
    }

    override fun removeGiftCard(cardId: String, headers: Map<String, String>): Result<CheckoutResponse, Error> {
        return makeCall(giftCardService.deleteGiftCard(cardId, headers))
    }

    @Keep
    data class GiftCardBody(
        val cardToken: String,
        val pinToken: String,
        val lastFourDigits: String
    )
}
