/*
 * Converts order tracking details between the parcelable form and the domain form, in both
 * directions. Each shipped item is handed to MyOrderMapper, while the date, tracking number, URL
 * and service are copied unchanged.
 */
package app.orders.mapper

import app.myorders.mapper.MyOrderMapper
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.OrderTrackingDetails
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.model.OrderTrackingDetailsParcelable

class OrderTrackingMapper(
    private val myOrderDetailsItemParcelableMapper: MyOrderMapper
) {

    fun toDomain(orderTrackingDetailsParcelable: OrderTrackingDetailsParcelable): OrderTrackingDetails {
        // A null shippedItems list stays null rather than becoming empty, and an empty list maps
        // to an empty list.
        val shippedItems = orderTrackingDetailsParcelable.shippedItems?.map { item ->
            myOrderDetailsItemParcelableMapper.toMyOrderDetailItem(item)
        }
        // The arguments are positional, so their order must match the OrderTrackingDetails
        // constructor.
        return OrderTrackingDetails(
            shippedItems,
            orderTrackingDetailsParcelable.shippedDate,
            orderTrackingDetailsParcelable.trackingNumber,
            orderTrackingDetailsParcelable.trackingUrl,
            orderTrackingDetailsParcelable.service
        )
    }

    fun toParcelable(orderTrackingDetails: OrderTrackingDetails): OrderTrackingDetailsParcelable {
        val shippedItems = orderTrackingDetails.shippedItems?.map { item ->
            myOrderDetailsItemParcelableMapper.toMyOrderDetailItemParcelable(item)
        }
        return OrderTrackingDetailsParcelable(
            shippedItems,
            orderTrackingDetails.shippedDate,
            orderTrackingDetails.trackingNumber,
            orderTrackingDetails.trackingUrl,
            orderTrackingDetails.service
        )
    }
}
