/*
 * Holds one order's details as an immutable record: its money totals, shipping and payment data,
 * item lists split by outcome (ordered, returned, exchanged, cancelled), tracking and credits,
 * plus a computed flag telling whether the order has a store address.
 */
package com.valvirex.velmedex.domain.home.profile.account.myorders.model

/**
 * Most fields after the core totals are nullable, so callers must handle null lists and values;
 * equals, copy and toString cover only constructor properties, not isStoreOrder.
 */
data class MyOrderDetails(
    val id: String,
    val originalOrderId: String?,
    val orderDate: String,
    val itemCount: Int,
    val itemTotalCount: Int,
    val subTotal: Double,
    val tax: Double,
    val total: Double,
    val totalAdjustment: Double,
    val totalReturned: Double,
    val totalCancelled: Double?,
    val shippingAmount: Double,
    val status: String,
    val shippingAddress: MyOrderAddress,
    val paymentMethod: MyOrderPaymentMethod,
    val orderItems: List<MyOrderDetailItem>?,
    val returnedItems: List<MyOrderDetailItem>?,
    val exchangedItems: List<MyOrderDetailItem>?,
    val cancelledItems: List<MyOrderDetailItem>?,
    val adjustments: List<MyOrderAdjustment>?,
    val appliedGiftCards: List<MyOrderDetailsAppliedGiftCards>?,
    val cancellationWindowLimit: String?,
    val changeShippingAddressWindowLimit: String?,
    val shippingAddressChanged: Boolean?,
    val homePickUpFee: HomePickUpFee?,
    val etag: String?,
    val retailDeliveryFee: Double?,
    val tracking: List<OrderTrackingDetails>?,
    val lastUpdated: String?,
    val merchandiseCredit: MyOrderDetailsCredit?,
    val exchangeCredit: MyOrderDetailsCredit?,
    val groupedStatuses: List<MyOrderDetailGroup>?,
    val checkoutProvider: String?,
    val storeAddress: MyOrderDetailsStoreAddress?,
    val paymentTransactions: List<MyOrderPaymentTransactions>?,
    val orderPurchaseType: String?,
) {
    /**
     * True only when storeAddress is non-null and its address1 is neither null nor empty; a null
     * storeAddress or an address1 of "" both give false.
     */
    val isStoreOrder: Boolean get() = !storeAddress?.address1.isNullOrEmpty()
}
