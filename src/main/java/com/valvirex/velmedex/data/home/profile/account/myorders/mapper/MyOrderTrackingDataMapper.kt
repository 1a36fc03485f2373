/*
 * Builds the domain tracking models: the whole tracking response for one order, and single
 * tracking entries whose shipped items reuse the inherited item mapping. MyOrderDetailsDataMapper
 * also calls the single-entry conversion.
 */
package com.valvirex.velmedex.data.home.profile.account.myorders.mapper

import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderTrackingResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.OrderTrackingDetailsResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderTracking
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.OrderTrackingDetails

class MyOrderTrackingDataMapper : MyOrderDetailsItemMapper() {
    /**
     * The id comes from the caller, not from the response; a null tracking list stays null.
     */
    fun toMyOrderTracking(id: String, response: MyOrderTrackingResponse) =
        MyOrderTracking(
            id,
            response.status,
            response.tracking?.map { this.toOrderTrackingDetails(it) }
        )

    /**
     * A null shippedItems list stays null; the other fields are copied straight across.
     */
    fun toOrderTrackingDetails(response: OrderTrackingDetailsResponse): OrderTrackingDetails =
        OrderTrackingDetails(
            response.shippedItems?.let { mapListOfItemResponseToOrderDetailItem(it) },
            response.shippedDate,
            response.trackingNumber,
            response.trackingUrl,
            response.service
        )
}
