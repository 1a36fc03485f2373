/*
 * Maps shipment tracking responses into domain tracking models and reuses the base class to
 * convert shipped items. The details mapper also calls mapTrackingDetails for tracking that is
 * embedded in order details.
 */
package profile.myorders.mapper

import com.valvirex.velmedex.data.home.profile.account.myorders.model.MyOrderTrackingResponse
import com.valvirex.velmedex.data.home.profile.account.myorders.model.OrderTrackingDetailsResponse
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.MyOrderTracking
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.OrderTrackingDetails

class MyOrderTrackingMapper :  MyOrderItemMapperBase() {

    /**
     * The order id is passed in rather than read from the response. A null tracking list stays
     * null.
     */
    fun mapTracking(id: String, response: MyOrderTrackingResponse): MyOrderTracking {
        return MyOrderTracking(
            orderId = id,
            status = response.status,

            tracking = response.tracking?.map {
                mapTrackingDetails(it)
            }
            )
    }

    /**
     * Shipped items go through the inherited mapItems only when they are present; otherwise the
     * field is null.
     */
    fun mapTrackingDetails(response: OrderTrackingDetailsResponse): OrderTrackingDetails {
        return OrderTrackingDetails(
            shippedItems = response.shippedItems?.run { mapItems(this) },
            shippedDate = response.shippedDate,
            trackingNumber = response.trackingNumber,
            trackingUrl = response.trackingUrl,
            service = response.service
        )
    }
}
