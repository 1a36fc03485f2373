/*
 * Pairs a card with its billing address, plus selected and default flags.
 */
package app.checkout2

import com.valvirex.velmedex.domain.home.buy.checkout.model.Card
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress

data class PaymentMethod2(
    val selected: Boolean,
    val isDefault: Boolean,
    val card: Card,
    val billingAddress: CheckoutAddress
) {
    /**
     * The output names the class PaymentMethod and prints isDefault as default.
     */
    override fun toString() = "PaymentMethod(selected=$selected, default=$isDefault, card=$card, billingAddress=$billingAddress)"
}
