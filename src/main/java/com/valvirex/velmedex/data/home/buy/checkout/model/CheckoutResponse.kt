/*
 * Holds one checkout snapshot as a plain data class with no logic of its own: line items,
 * customer, payment and shipping options, pickup details, gift-card and vendor payments, points
 * and an order summary.
 */
package com.valvirex.velmedex.data.home.buy.checkout.model

import com.valvirex.velmedex.data.home.buy.model.AdjustmentResponse
import com.valvirex.velmedex.data.home.buy.model.AppliedGiftCardsResponse
import com.valvirex.velmedex.data.home.buy.model.AppliedVendorPaymentsResponse
import com.valvirex.velmedex.data.home.buy.model.CartItemResponse
import com.valvirex.velmedex.data.home.buy.model.CheckoutGroupResponse
import com.valvirex.velmedex.data.home.buy.model.GiftOptionsResponse

/**
 * Only adjustments, orderSummary, itemsCount and the two Boolean flags are non-null; every other
 * list and nested object may be null, so readers must treat a null list separately from an empty
 * one.
 */
data class CheckoutResponse(
    val adjustments: List<AdjustmentResponse>,
    val containsMadeToOrder: Boolean,
    val appliedGiftCards: List<AppliedGiftCardsResponse>?,
    val appliedVendorPayments: List<AppliedVendorPaymentsResponse>?,
    val cartItems: List<CartItemResponse>?,
    val customer: CustomerResponse?,
    val errorMessages: ErrorMessageResponse?,
    val giftCardCoversOrderPayment: Boolean,
    val giftOptions: GiftOptionsResponse?,
    val itemsCount: Int,
    val offerDetails: OfferDetailsResponse?,
    val paymentMethods: List<CheckoutPaymentMethodResponse>?,
    val pickUp: PickUpResponse?,
    val pickUpOrderType: String?,
    val shippingAddresses: List<CheckoutAddressResponse>?,
    val shippingMethods: List<ShippingMethodResponse>?,
    val points: Points?,
    val checkoutGroups: List<CheckoutGroupResponse>?,
    val orderSummary: CheckoutOrderSummaryResponse
)
