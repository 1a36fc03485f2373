/*
 * Contract for saving a checkout gift message, emitting either the updated Checkout or an
 * AuthError through a Flow.
 */
package app.checkout.giftmessage

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import kotlinx.coroutines.flow.Flow

interface GiftMessageRepository {

    fun saveGiftMessage(
        message: String,
        microserviceHeader: String?
    ): Flow<Result2<Checkout, AuthError>>
}
