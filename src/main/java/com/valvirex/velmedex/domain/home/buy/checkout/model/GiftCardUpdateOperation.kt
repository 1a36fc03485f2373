/*
 * A gift card change: adding needs the card id, pin and last four, while deleting needs only the
 * id.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

sealed class GiftCardUpdateOperation {
    data class AddGiftCard(val cardId: String, val pin: String, val lastFour: String) :
        GiftCardUpdateOperation()

    data class DeleteGiftCard(val cardId: String) : GiftCardUpdateOperation()
}
