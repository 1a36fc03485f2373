/*
 * Copies a domain checkout card field by field into the request body for card payment calls. Every
 * value passes through unchanged, with no defaults or checks.
 */
package com.valvirex.velmedex.data.home.shared.mapper

import com.valvirex.velmedex.data.home.buy.checkout.payment.model.CheckoutCardBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard

class CheckoutCardBodyMapper {

    fun toCardBody(card: CheckoutCard) =
        CheckoutCardBody(
            cardToken = card.cardToken,
            temporary = card.temporary,
            lastFourDigits = card.lastFourDigits,
            expirationDate = card.expirationDate,
            cardBrand = card.cardBrand,
            cardType = card.cardType,
            default = card.default
        )
}
