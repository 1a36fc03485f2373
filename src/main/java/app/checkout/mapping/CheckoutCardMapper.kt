/*
 * Maps a domain checkout card to its request body, passing token, temporary flag, last four
 * digits, expiry, brand and type positionally in that order.
 */
package app.checkout.mapping

import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutCardBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard

class CheckoutCardMapper {

    fun toCheckoutCardBody(
        card: CheckoutCard
    ): CheckoutCardBody {
        return CheckoutCardBody(
            card.cardToken,
            card.temporary,
            card.lastFourDigits,
            card.expirationDate,
            card.cardBrand,
            card.cardType
        )
    }
}
