/*
 * Turns an order-details response from the data layer into the domain MyOrderDetails model. Most
 * fields are handed over unchanged. The four item lists go through the inherited mapItem
 * extension. Tracking entries are delegated to the injected tracking mapper. A null list in the
 * response stays null instead of becoming empty, so callers still have to handle a missing list.
 */
package profile.myorders.mapper

import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderDetailsResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderDetails

/**
 * The tracking mapper comes from outside. Extending MyOrderItemMapperBase is what lets mapItem be
 * called as an extension inside the lambdas below.
 */
class MyOrderDetailsMapper(private val myOrderTrackingDataMapper : MyOrderTrackingMapper) : MyOrderItemMapperBase() {

    /**
     * Builds the result in one constructor call with no validation. Each non-null list is mapped
     * element by element, so an empty list gives an empty list. The safe call turns a null list
     * into null.
     */
    fun mapDetails(response: MyOrderDetailsResponse): MyOrderDetails {
        // Adjustments, gift cards, addresses, payment data and the other nested values are passed
        // on without conversion, so only the item lists and tracking change type here.
        return MyOrderDetails(
            id = response.id,
            originalOrderId = response.originalOrderId,
            orderDate = response.orderDate,
            itemCount = response.itemCount,
            itemTotalCount = response.itemTotalCount,
            subTotal = response.subTotal,
            tax = response.tax,
            total = response.total,
            totalAdjustment = response.totalAdjustment,
            totalReturned = response.totalReturned,
            totalCancelled = response.totalCancelled,
            shippingAmount = response.shippingAmount,
            status = response.status,
            shippingAddress = response.shippingAddress,
            paymentMethod = response.paymentMethod,
            orderItems = response.orderItems?.run { map { it.mapItem() } },
            returnedItems =response.returnedItems?.run { map { it.mapItem() } },
            exchangedItems =response.exchangedItems?.run { map { it.mapItem() } },
            cancelledItems =response.cancelledItems?.run { map { it.mapItem() } },
            adjustments =response.adjustments,
            appliedGiftCards=response.appliedGiftCards,
            cancellationWindowLimit=response.cancellationWindowLimit,
            changeShippingAddressWindowLimit=response.changeShippingAddressWindowLimit,
            shippingAddressChanged=response.shippingAddressChanged,
            homePickUpFee=response.homePickUpFee,
            etag=response.etag,
            retailDeliveryFee = response.retailDeliveryFee,
            tracking = response.tracking?.run {map { myOrderTrackingDataMapper.mapTrackingDetails(it) }},
            lastUpdated = response.lastUpdated,
            merchandiseCredit=  response.merchandiseCredit,
            exchangeCredit = response.exchangeCredit,
            groupedStatuses = response.groupedStatuses,
            checkoutProvider = response.checkoutProvider,
            storeAddress = response.storeAddress,
            paymentTransactions = response.paymentTransactions,
            orderPurchaseType = response.orderPurchaseType
        )
    }
}
