package app.payment3

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for payment information.
 */
internal interface PaymentInfoRepository {
    /**
     * Sends payment information.
     * @param checkoutCard The checkout card details.
     * @param address The checkout address.
     * @param microserviceHeader Optional microservice header.
     */
    fun sendPaymentInfo(
        checkoutCard: CheckoutCard,
        address: CheckoutAddress,
        microserviceHeader: String?
    ): Flow<Result2<Checkout, AuthError>>

    /**
     * Sends a card ID for payment.
     * @param cardId The ID of the card.
     * @param microserviceHeader Optional microservice header.
     */
    fun sendPaymentCardId(
        cardId: String,
        microserviceHeader: String?
    ): Flow<Result2<Checkout, AuthError>>

    /**
     * Updates the expiration date of a card.
     * @param cardId The ID of the card.
     * @param cvv The CVV of the card.
     * @param expirationDate The new expiration date.
     * @param microserviceHeader Optional microservice header.
     */
    fun updateExpirationDate(
        cardId: String,
        cvv: String,
        expirationDate: String,
        microserviceHeader: String?
    ): Flow<Result2<Checkout, AuthError>>
}
