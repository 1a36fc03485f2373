/*
 * Holds one order's state as returned for a cancel request, combining data-layer cart items with
 * domain-layer address, payment, adjustment and gift card models in one flat value.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.model

import com.valvirex.velmedex.data.home.buy.model.CartItemResponse
import com.valvirex.velmedex.domain.home.buy.checkout.model.AppliedGiftCards
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAdjustment
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderPaymentMethod

/**
 * Every property is non-null and has no default, so any code that constructs it must supply each
 * field. Amounts are Doubles, while dates, the etag and the status stay raw strings. Items are
 * split into separate ordered, cancelled, returned and exchanged lists.
 */
data class MyOrderCancelResponse(
    val adjustments: List<MyOrderAdjustment>,
    val appliedGiftCards: List<AppliedGiftCards>,
    val cancellationWindowLimit: String,
    val cancelledItems: List<CartItemResponse>,
    val etag: String,
    val exchangedItems: List<CartItemResponse>,
    val id: String,
    val itemCount: Int,
    val itemTotalCount: Int,
    val lastUpdated: String,
    val orderDate: String,
    val orderItems: List<CartItemResponse>,
    val orderedStore: String,
    val originalOrderId: String,
    val paymentMethod: MyOrderPaymentMethod,
    val returnedItems: List<CartItemResponse>,
    val shippingAddress: MyOrderAddress,
    val shippingAmount: Double,
    val status: String,
    val subTotal: Double,
    val tax: Double,
    val total: Double,
    val totalAdjustment: Double,
    val totalCancelled: Double,
    val totalReturned: Double,
    val tracking: List<Tracking>
)
