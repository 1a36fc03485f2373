package com.valvirex.velmedex.data.home.buy.checkout.payment.gift

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import app.result.AuthError
import app.result.Result

/**
 * Both calls return the full updated checkout, not just the gift card.
 */
interface GiftCardDataSource {
    fun addGiftCard(
        cardToken: String,
        pinToken: String,
        lastFourDigits: String,
        microserviceHeader: String?
    ): Result<CheckoutResponse, AuthError>

    fun removeGiftCard(cardId: String, microserviceHeader: String?): Result<CheckoutResponse, AuthError>
}
