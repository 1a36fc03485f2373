/*
 * Describes the request bodies for changing a composite draft order at checkout, one variant per
 * kind of change: shipping address, shipping method, store pickup, gift message or payment method.
 * Because the hierarchy is sealed, a `when` over these bodies can be exhaustive.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.composite

import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutAddress
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutCard
import com.valvirex.velmedex.domain.home.buy.checkout.model.Person

sealed interface CompositeDraftOrderBody : CheckoutBody {

    /**
     * groupId and groupType pick which group of the order the change applies to, as in every
     * non-payment variant.
     */
    data class ShippingAddress(
        val groupId: String,
        val groupType: String,
        val shippingAddress: CheckoutAddress,
    ) : CompositeDraftOrderBody

    data class ShippingMethod(
        val groupId: String,
        val groupType: String,
        val shippingMethodId: String,
        val shippingAddress: CheckoutAddress,
    ) : CompositeDraftOrderBody

    data class PickUp(
        val groupId: String,
        val groupType: String,
        val pickUpPerson: Person,
        val storeNumber: String
    ) : CompositeDraftOrderBody

    data class GiftMessage(
        val giftMessage: String,
        val groupId: String,
        val groupType: String,
    ) : CompositeDraftOrderBody

    /**
     * Each subclass overrides paymentType with a default tag and passes it to this constructor, so
     * callers usually leave it out; passing another value changes the tag that both views report.
     */
    sealed class PaymentMethod(
        open val paymentType: String
    ) : CompositeDraftOrderBody {

        data class Paypal(
            override val paymentType: String = "PAYPAL",
            val orderIdentifier: String,
            val token: String,
            val deviceData: String,
            val billingAddress: CheckoutAddress,
        ) : PaymentMethod(paymentType)

        data class Klarna(
            override val paymentType: String = "KLARNA",
            val token: String,
            val billingAddress: CheckoutAddress,
        ) : PaymentMethod(paymentType)

        data class Afterpay(
            override val paymentType: String = "AFTERPAY",
            val token: String,
            val billingAddress: CheckoutAddress,
        ) : PaymentMethod(paymentType)

        /**
         * Unlike the other payment variants, a gift card carries no billing address.
         */
        data class GiftCard(
            override val paymentType: String = "GIFT_CARD",
            val cardToken: String,
            val pinToken: String,
            val lastFour: String,
        ) : PaymentMethod(paymentType)

        data class CreditCard(
            override val paymentType: String = "CREDIT_CARD",
            val billingAddress: CheckoutAddress,
            val creditCard: CheckoutCard?
        ) : PaymentMethod(paymentType)
    }
}
