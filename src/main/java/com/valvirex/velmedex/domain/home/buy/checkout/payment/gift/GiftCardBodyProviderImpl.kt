/*
 * Builds the checkout update body for a gift card operation, so callers can send adding and
 * removing through the same checkout update path. Adding carries the card id, the pin and the last
 * four digits. Removing carries only the card id, which is sent as the payment id.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.gift

import com.valvirex.velmedex.domain.home.buy.checkout.GiftCardBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.GiftCardUpdateOperation
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.model.GiftCardBody

class GiftCardBodyProviderImpl: GiftCardBodyProvider {
    override suspend fun getGiftCardBody(giftCardUpdateOperation: GiftCardUpdateOperation)
            : CheckoutBody {
            // This when has no else branch, so a new gift card operation type must get a branch
            // here before the code compiles.
            return when(giftCardUpdateOperation) {
                is GiftCardUpdateOperation.AddGiftCard -> GiftCardBody.AddGiftCard(
                    cardToken = giftCardUpdateOperation.cardId,
                    pinToken = giftCardUpdateOperation.pin,
                    lastFour = giftCardUpdateOperation.lastFour
                )
                is GiftCardUpdateOperation.DeleteGiftCard -> GiftCardBody.RemoveGiftCard(
                    cardToken = giftCardUpdateOperation.cardId
                )
            }
    }
}
