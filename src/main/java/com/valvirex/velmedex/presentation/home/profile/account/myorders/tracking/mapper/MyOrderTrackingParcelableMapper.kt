/*
 * Converts order-tracking data between domain models and their parcelable forms, handing each
 * shipped item to MyOrderDetailsItemParcelableMapper in both directions. Only the per-shipment
 * details convert back to the domain model. The whole tracking record converts one way only, and
 * its order id comes from the caller.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.mapper

import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderTracking
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.OrderTrackingDetails
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsItemParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.MyOrderTrackingParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.OrderTrackingDetailsParcelable

class MyOrderTrackingParcelableMapper(
    private val myOrderDetailsItemParcelableMapper: MyOrderDetailsItemParcelableMapper
) {

    /**
     * A null tracking list gives a null trackingList, not an empty one. The orderId comes from the
     * argument because the domain tracking model is not read for it.
     */
    fun toMyOrderTrackingParcelable(
        myOrderTracking: MyOrderTracking,
        orderId: String
    ) = MyOrderTrackingParcelable(
        orderId = orderId,
        status = myOrderTracking.status,
        tracking = myOrderTracking.tracking?.map(::toOrderTrackingDetailsParcelable)
    )

    /**
     * A null shippedItems list stays null, and every other field is copied unchanged.
     */
    fun toOrderTrackingDetailsParcelable(
        orderTrackingDetails: OrderTrackingDetails
    ) = OrderTrackingDetailsParcelable(
        shippedItems = orderTrackingDetails.shippedItems?.map(myOrderDetailsItemParcelableMapper::toOrderDetailsParcelable),
        shippedDate = orderTrackingDetails.shippedDate,
        trackingNumber = orderTrackingDetails.trackingNumber,
        trackingUrl = orderTrackingDetails.trackingUrl,
        service = orderTrackingDetails.service
    )

    /**
     * Mirrors toOrderTrackingDetailsParcelable field for field and also keeps a null item list
     * null.
     */
    fun toOrderTrackingDetails(
        orderTrackingDetailsParcelable: OrderTrackingDetailsParcelable
    ) = OrderTrackingDetails(
        shippedItems = orderTrackingDetailsParcelable.shippedItems?.map(
            myOrderDetailsItemParcelableMapper::toMyOrderDetailItem
        ),
        shippedDate = orderTrackingDetailsParcelable.shippedDate,
        trackingNumber = orderTrackingDetailsParcelable.trackingNumber,
        trackingUrl = orderTrackingDetailsParcelable.trackingUrl,
        service = orderTrackingDetailsParcelable.service
    )

}
