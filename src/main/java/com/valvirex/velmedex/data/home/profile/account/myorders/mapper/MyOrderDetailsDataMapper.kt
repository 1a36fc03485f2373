/*
 * Converts an order-details network response into the domain MyOrderDetails, copying scalar fields
 * straight across and delegating nested data. Item lists go through the inherited item mapping,
 * and tracking entries go through the injected MyOrderTrackingDataMapper, so items are built the
 * same way in both places.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.mapper

import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails

/**
 * Extends MyOrderDetailsItemMapper to reach its member extension toMyOrderDetailItem, which can
 * only be called from inside that class or a subclass.
 */
class MyOrderDetailsDataMapper(
    private val myOrderTrackingDataMapper: MyOrderTrackingDataMapper
) : MyOrderDetailsItemMapper() {
    /**
     * Arguments are positional, so their order must match the MyOrderDetails constructor; swapping
     * two fields of the same type would still compile and silently put values in the wrong place.
     * Each nullable list stays null rather than becoming empty, because ?.map skips a null
     * receiver.
     */
    fun toMyOrderDetails(response: MyOrderDetailsResponse) =
        MyOrderDetails(
            response.id,
            response.originalOrderId,
            response.orderDate,
            response.itemCount,
            response.itemTotalCount,
            response.subTotal,
            response.tax,
            response.total,
            response.totalAdjustment,
            response.totalReturned,
            response.totalCancelled,
            response.shippingAmount,
            response.status,
            response.shippingAddress,
            response.paymentMethod,
            response.orderItems?.map { it.toMyOrderDetailItem() },
            response.returnedItems?.map { it.toMyOrderDetailItem() },
            response.exchangedItems?.map { it.toMyOrderDetailItem() },
            response.cancelledItems?.map { it.toMyOrderDetailItem() },
            response.adjustments,
            response.appliedGiftCards,
            response.cancellationWindowLimit,
            response.changeShippingAddressWindowLimit,
            response.shippingAddressChanged,
            response.homePickUpFee,
            response.etag,
            response.retailDeliveryFee,
            response.tracking?.map { myOrderTrackingDataMapper.toOrderTrackingDetails(it) },
            response.lastUpdated,
            response.merchandiseCredit,
            response.exchangeCredit,
            response.groupedStatuses,
            response.checkoutProvider,
            response.storeAddress,
            response.paymentTransactions,
            response.orderPurchaseType
        )
}
