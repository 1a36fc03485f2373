package com.valvirex.velmedex.domain.home.buy.checkout.model

import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderSummaryData
import com.valvirex.velmedex.domain.home.buy.checkout.GiftOptions
import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem

/**
 * Defines a checkout and all the relevant information
 */
data class Checkout(
    /** A list of adjustments applied in this checkout */
    val adjustments: List<Adjustment>,

    val containsMadeToOrder: Boolean,

    val appliedGiftCards: List<AppliedGiftCards>?,

    val appliedVendorPayments: List<AppliedVendorPayments>?,

    val cartItems: List<CartItem>?,

    val customer: Customer?,

    val giftCardCoversOrderPayment: Boolean,

    val giftOptions: GiftOptions?,

    val itemsCount: Int,

    val offerDetails: OfferDetails?,

    val paymentMethods: List<PaymentMethod>?,

    val pickUp: PickUp?,

    val pickUpOrderType: PickupOrderType,

    val shippingAddresses: List<CheckoutAddress>?,

    val shippingMethods: List<ShippingMethod>?,

    val points: Points?,

    val checkoutGroups: List<CheckoutGroup>,

    val orderSummary: OrderSummary,
    val itemTotalCount: Int = 0,
    val error: CompositeCheckoutError? = null,
) : OrderSummaryData
