/*
 * Holds a shopping cart's state as one value of read-only properties: its items, saved and
 * out-of-stock items, money totals, shipping, gift and points data, and messages, grouped in
 * nested response types.
 */
package com.valvirex.velmedex.data.home.buy.model

/**
 * Only outOfStockItems, bagSellerType and thirdPartyDetails may be null; payWithPointsItems is the
 * one property with a default, an empty list when a caller omits it.
 */
data class CartResponse(
    val adjustments: List<AdjustmentResponse>,
    val bagType: String,
    val cartItems: List<CartItemResponse>,
    val costUntilFreeShipping: Double,
    val giftOptions: GiftOptionsResponse,
    val hasSavedItems: Boolean,
    val itemCount: Int,
    val itemTotalCount: Int,
    val messages: MessagesResponse,
    val cartMessages: List<CartMessageResponse>,
    val outOfStockItems: List<OutOfStockItemResponse>?,
    val pickupInStoreProductsChanged: Boolean,
    val savedItems: List<CartItemResponse>,
    val shippingOptions: List<ShippingOptionResponse>,
    val subTotal: Double,
    val total: Double,
    val totalAdjustment: Double,
    val bagSellerType: String?,
    val thirdPartyDetails: ThirdPartyDetails?,
    val points: PointsResponse,
    val orderSummary: OrderSummaryResponse,
    val freeShippingThreshold: Double,
    val markdownSubTotal: Double,
    val merchandiseSubtotal: Double,
    val payWithPointsItems: List<CartItemResponse> = emptyList()
)
