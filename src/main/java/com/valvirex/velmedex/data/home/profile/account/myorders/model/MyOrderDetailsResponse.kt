/*
 * Holds the full detail record of one order as a single immutable value, combining item and
 * tracking types from this package with address, payment, adjustment, credit and status-group
 * types from the domain model package.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.model

import com.valvirex.velmedex.domain.home.profile.account.myorders.model.HomePickUpFee
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderAdjustment
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailGroup
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsAppliedGiftCards
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsCredit
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetailsStoreAddress
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderPaymentMethod
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderPaymentTransactions

/**
 * Kotlin generates equals, hashCode, toString and copy over every constructor property, so two
 * instances are equal only when all values match, with lists compared element by element. The four
 * item lists, adjustments, gift cards, tracking and payment transactions are nullable, so null
 * stays distinct from an empty list. The shipping address, payment method and groupedStatuses are
 * non-null and are needed to build an instance. Money amounts are Double, while orderDate and both
 * window limits are plain String, so any date parsing is left to the code that reads them.
 */
data class MyOrderDetailsResponse(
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
    val orderItems: List<MyOrderDetailItemResponse>?,
    val returnedItems: List<MyOrderDetailItemResponse>?,
    val exchangedItems: List<MyOrderDetailItemResponse>?,
    val cancelledItems: List<MyOrderDetailItemResponse>?,
    val adjustments: List<MyOrderAdjustment>?,
    val appliedGiftCards: List<MyOrderDetailsAppliedGiftCards>?,
    val cancellationWindowLimit: String,
    val changeShippingAddressWindowLimit: String,
    val shippingAddressChanged: Boolean?,
    val homePickUpFee: HomePickUpFee?,
    val etag: String,
    val retailDeliveryFee: Double?,
    val tracking: List<OrderTrackingDetailsResponse>?,
    val lastUpdated: String?,
    val merchandiseCredit: MyOrderDetailsCredit?,
    val exchangeCredit: MyOrderDetailsCredit?,
    val groupedStatuses: List<MyOrderDetailGroup>,
    val checkoutProvider: String?,
    val storeAddress: MyOrderDetailsStoreAddress?,
    val paymentTransactions: List<MyOrderPaymentTransactions>?,
    val orderPurchaseType: String?
)
