/*
 * Maps a raw order status string to a MyOrderStatus enum entry and a drawable for its badge.
 * toMyOrderStatus tests the string against each known status in turn, ignoring case, and falls
 * back to UNAVAILABLE for null or unknown values. Several statuses share one icon, so the icon
 * alone does not identify the status. getStatusText handles a smaller set and returns label text
 * instead of an enum entry.
 */
package app.myorders.mapper2

import android.content.Context
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderStatus
import com.valvirex.mobile.bananarepublic.R
import java.lang.ref.WeakReference
import com.valvirex.velmedex.common.extensions.getStringOrEmpty

class MyOrderStatusMapper {
    /**
     * Icons used by more than one status are kept as fields, so every branch that shares one
     * points at the same resource. Icons used by a single status are referenced inline.
     */
    private val shippedIcon = R.drawable.ic_my_orders_status_shipped
    private val orderPlacedIcon = R.drawable.ic_my_orders_status_order_placed
    private val preparingShipmentIcon = R.drawable.ic_my_orders_status_preparing_shipment
    private val awaitingCancellationIcon = R.drawable.ic_my_orders_status_awaiting_cancellation
    private val returnedIcon = R.drawable.ic_my_orders_status_returned

    /**
     * Compares without regard to case, with the receiver as the other side. A null status
     * therefore never matches and reaches the else branch.
     */
    private fun String?.matchesStatus(expectedStatus: String): Boolean =
            expectedStatus.equals(other = this, ignoreCase = true)

    fun toMyOrderStatus(status: String?): MyOrderStatus {
        // Branches are tried from top to bottom and the first match wins. A status equal to
        // SHIPPED.status, ignoring case, gives SHIPPED with shippedIcon; null or an unlisted value
        // gives UNAVAILABLE with the unavailable icon.
        val (statusName, iconId) = when {
            // The four order placement stages all share orderPlacedIcon.
            status.matchesStatus(MyOrderStatus.OrderStatus.ON_ORDER.status) ->
                (MyOrderStatus.OrderStatus.ON_ORDER to orderPlacedIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.ORDER_PLACED.status) ->
                (MyOrderStatus.OrderStatus.ORDER_PLACED to orderPlacedIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.PREPARING_ORDER.status) ->
                (MyOrderStatus.OrderStatus.PREPARING_ORDER to orderPlacedIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.IN_PROCESS.status) ->
                (MyOrderStatus.OrderStatus.IN_PROCESS to orderPlacedIcon)

            // A partially shipped order shows the preparing shipment icon, not the shipped one.
            status.matchesStatus(MyOrderStatus.OrderStatus.PARTIALLY_SHIPPED.status) ->
                (MyOrderStatus.OrderStatus.PARTIALLY_SHIPPED to preparingShipmentIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.PENDING_SHIPMENT.status) ->
                (MyOrderStatus.OrderStatus.PENDING_SHIPMENT to preparingShipmentIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.PREPARING_FOR_SHIPMENT.status) ->
                (MyOrderStatus.OrderStatus.PREPARING_FOR_SHIPMENT to preparingShipmentIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.READY_FOR_PICKUP.status) ->
                (MyOrderStatus.OrderStatus.READY_FOR_PICKUP to R.drawable.ic_my_orders_status_ready)

            // Shipped, picked up, delivered and both partially returned states all show
            // shippedIcon; only a full return gets returnedIcon.
            status.matchesStatus(MyOrderStatus.OrderStatus.SHIPPED.status) ->
                (MyOrderStatus.OrderStatus.SHIPPED to shippedIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.PICKED_UP.status) ->
                (MyOrderStatus.OrderStatus.PICKED_UP to shippedIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.RETURNED.status) ->
                (MyOrderStatus.OrderStatus.RETURNED to returnedIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.PARTIALLY_RETURNED.status) ->
                (MyOrderStatus.OrderStatus.PARTIALLY_RETURNED to shippedIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.PARTIALLY_SHIPPED_RETURNED.status) ->
                (MyOrderStatus.OrderStatus.PARTIALLY_SHIPPED_RETURNED to shippedIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.ACTION_NEEDED.status) ->
                (MyOrderStatus.OrderStatus.ACTION_NEEDED to R.drawable.ic_my_orders_status_action_needed)

            status.matchesStatus(MyOrderStatus.OrderStatus.CANCELLED.status) ->
                (MyOrderStatus.OrderStatus.CANCELLED to R.drawable.ic_my_orders_status_cancelled)

            status.matchesStatus(MyOrderStatus.OrderStatus.CANCELLATION_REQUESTED.status) ->
                (MyOrderStatus.OrderStatus.CANCELLATION_REQUESTED to awaitingCancellationIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.AWAITING_CANCELLATION.status) ->
                (MyOrderStatus.OrderStatus.AWAITING_CANCELLATION to awaitingCancellationIcon)

            status.matchesStatus(MyOrderStatus.OrderStatus.PARTIALLY_CANCELLED.status) ->
                (MyOrderStatus.OrderStatus.PARTIALLY_CANCELLED to R.drawable.ic_my_orders_status_partially_cancelled)

            status.matchesStatus(MyOrderStatus.OrderStatus.BACKORDERED.status) ->
                (MyOrderStatus.OrderStatus.BACKORDERED to R.drawable.ic_my_orders_status_backordered)

            status.matchesStatus(MyOrderStatus.OrderStatus.DELAYED.status) ->
                (MyOrderStatus.OrderStatus.DELAYED to R.drawable.ic_my_orders_status_delayed)

            status.matchesStatus(MyOrderStatus.OrderStatus.DELIVERED.status) ->
                (MyOrderStatus.OrderStatus.DELIVERED to shippedIcon)

            else ->
                (MyOrderStatus.OrderStatus.UNAVAILABLE to R.drawable.ic_my_orders_status_unavailable)
        }

        // statusName holds the enum entry, not the raw input string.
        return MyOrderStatus(statusName = statusName, resourceId = iconId)
    }

    /**
     * Returns label text and an icon as a pair. RETURNED gives its own status string, and
     * PURCHASED gives the purchased text read through the weak context. Any other value echoes the
     * raw status, or UNAVAILABLE's status string when it is null, with the unavailable icon.
     */
    fun getStatusText(status: String?, context: WeakReference<Context>): Pair<String, Int> {
        return when {
            status.matchesStatus(MyOrderStatus.OrderStatus.RETURNED.status) ->
                (MyOrderStatus.OrderStatus.RETURNED.status to returnedIcon)

            // A purchased order shows shippedIcon, with its label taken from resources instead of
            // the status constant.
            status.matchesStatus(MyOrderStatus.OrderStatus.PURCHASED.status) ->
                (context.getStringOrEmpty(resId = R.string.text_my_orders_purchased) to shippedIcon)

            else ->
                ((status ?: MyOrderStatus.OrderStatus.UNAVAILABLE.status) to R.drawable.ic_my_orders_status_unavailable)
        }
    }
}
