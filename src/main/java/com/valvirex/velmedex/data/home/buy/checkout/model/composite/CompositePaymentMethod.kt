/*
 * Models a checkout payment method in the JSON shape the server uses, with Gson mapping each
 * property to its snake_case key. The interface fixes a shared shape: a required type string plus
 * one optional block per payment kind, so a value normally fills only the block matching its type.
 * The request variant is built to send and the response variant is read back, and code needing
 * only the shared fields can take either.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model.composite

import com.google.gson.annotations.SerializedName

interface CompositePaymentMethod {
    val paymentId: String?
    val paymentType: String
    /**
     * Declared with the base card type so each variant can override it with its own request or
     * response card subtype.
     */
    val creditCard: CompositeCreditCard?
    val giftCard: CompositeGiftCard?
    val paypal: CompositePaypal?
    val afterpay: CompositeAfterpay?
    val klarna: CompositeKlarna?

    data class CompositePaymentMethodRequest( //Request
        @SerializedName("payment_id")
        override val paymentId: String? = null,
        @SerializedName("payment_type")
        override val paymentType: String,
        @SerializedName("credit_card")
        override val creditCard: CompositeCreditCard.CompositeCreditCardRequest? = null,
        @SerializedName("gift_card")
        override val giftCard: CompositeGiftCard? = null,
        @SerializedName("paypal")
        override val paypal: CompositePaypal? = null,
        @SerializedName("afterpay")
        override val afterpay: CompositeAfterpay? = null,
        @SerializedName("klarna")
        override val klarna: CompositeKlarna? = null
    ) : CompositePaymentMethod

    /**
     * Adds a list position and selected/default flags that only replies carry; all are nullable,
     * so they stay null when the JSON omits them.
     */
    data class CompositePaymentMethodResponse( //Response
        @SerializedName("payment_id")
        override val paymentId: String? = null,
        @SerializedName("index")
        val index: Int? = null,
        @SerializedName("payment_type")
        override val paymentType: String,
        @SerializedName("selected")
        val selected: Boolean? = null,
        @SerializedName("default")
        val default: Boolean? = null,
        @SerializedName("credit_card")
        override val creditCard: CompositeCreditCard.CompositeCreditCardResponse? = null,
        @SerializedName("gift_card")
        override val giftCard: CompositeGiftCard? = null,
        @SerializedName("paypal")
        override val paypal: CompositePaypal? = null,
        @SerializedName("afterpay")
        override val afterpay: CompositeAfterpay? = null,
        @SerializedName("klarna")
        override val klarna: CompositeKlarna? = null
    ) : CompositePaymentMethod
}
