/*
 * Declares the data-layer contract for attaching a gift card, given its card and PIN tokens, to a
 * checkout and for detaching one by id, each returning a flow of checkout results or auth errors.
 */
package giftcard2

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow

interface GiftCardRepository {
    fun addGiftCard(
        cardToken: String,
        pinToken: String,
        lastFourDigits: String,
        microserviceHeader: String?
    ): Flow<Result<Checkout, AuthError>>

    fun removeGiftCard(
        cardId: String,
        microserviceHeader: String?
    ): Flow<Result<Checkout, AuthError>>
}
