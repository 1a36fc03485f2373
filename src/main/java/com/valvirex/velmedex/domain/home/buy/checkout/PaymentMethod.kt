/*
 * Pairs a card with its billing address, along with flags marking it as selected and as default.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.model.Card
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress

data class PaymentMethod(
    val selected: Boolean,
    val default: Boolean,
    val card: Card,
    val billingAddress: CheckoutAddress
) {
    // Property form of default, as the checkout screens read it
    val isDefault: Boolean
        get() = default
}
