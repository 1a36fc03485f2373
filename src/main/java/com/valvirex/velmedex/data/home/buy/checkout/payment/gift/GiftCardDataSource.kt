/*
 * Declares the gift card add and remove calls, which are plain non-suspending functions that each
 * return either a CheckoutResponse or an Error.
 */
package com.valvirex.velmedex.data.home.buy.checkout.payment.gift

import com.valvirex.velmedex.data.home.buy.checkout.model.CheckoutResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface GiftCardDataSource {
    fun addGiftCard(
        cardToken: String,
        pinToken: String,
        lastFourDigits: String,
        headers: Map<String, String>
    ): Result<CheckoutResponse, Error>

    /**
     * Removal needs only the card id and the headers, with no PIN or digits.
     */
    fun removeGiftCard(cardId: String, headers: Map<String, String>): Result<CheckoutResponse, Error>
}
