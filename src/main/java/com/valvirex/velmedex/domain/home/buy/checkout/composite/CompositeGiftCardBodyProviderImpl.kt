/*
 * Turns a gift card operation into a checkout body. Adding builds a GiftCard payment method from
 * the operation's card id, pin and lastFour. Deleting builds a RemovePaymentMethod naming the card
 * id.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.composite

import com.valvirex.velmedex.domain.home.buy.checkout.GiftCardBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.model.GiftCardUpdateOperation

class CompositeGiftCardBodyProviderImpl : GiftCardBodyProvider {
    override suspend fun getGiftCardBody(giftCardUpdateOperation: GiftCardUpdateOperation): CheckoutBody {
        // The when has no else branch, so these two subtypes must cover every
        // GiftCardUpdateOperation.
        return when (giftCardUpdateOperation) {
            is GiftCardUpdateOperation.AddGiftCard -> {
                CompositeDraftOrderBody.PaymentMethod.GiftCard(
                        cardToken = giftCardUpdateOperation.cardId,
                        pinToken = giftCardUpdateOperation.pin,
                        lastFour = giftCardUpdateOperation.lastFour
                )
            }
            is GiftCardUpdateOperation.DeleteGiftCard -> RemovePaymentMethod(giftCardUpdateOperation.cardId)
        }
    }
}
