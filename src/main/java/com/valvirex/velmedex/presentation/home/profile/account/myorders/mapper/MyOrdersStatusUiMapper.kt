/*
 * Turns an order's raw status string and optional server description into a MyOrderStatus that
 * holds display text and an icon. getMyOrderStatus calls two independent lookups: the description
 * comes from string resources through the weakly held context, and the icon comes from mapping
 * OrderStatus.fromStatus onto drawable resources. Several statuses share one icon, so each group
 * in the when lists every status that shows the same drawable.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper

import android.content.Context
import androidx.annotation.DrawableRes
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.extensions.match
import com.valvirex.velmedex.presentation.home.profile.account.myorders.MyOrderStatus
import com.valvirex.velmedex.presentation.home.profile.account.myorders.OrderStatus
import java.lang.ref.WeakReference

class MyOrdersStatusUiMapper(context: Context) {
    /**
     * Weakly held so the mapper never keeps the context alive; string lookups go through this
     * reference.
     */
    private val contextRef = WeakReference(context)

    /**
     * These fields name the drawables that more than one status group uses, while single-use icons
     * are written inline in the when.
     */
    @DrawableRes
    private val orderStatusShippedDeliveredRes = R.drawable.ic_my_orders_status_shipped

    @DrawableRes
    private val orderStatusPlacedRes = R.drawable.ic_my_orders_status_order_placed

    @DrawableRes
    private val orderStatusPreparingShipmentRes = R.drawable.ic_my_orders_status_preparing_shipment

    @DrawableRes
    private val orderStatusAwaitingCancelRes = R.drawable.ic_my_orders_status_awaiting_cancellation

    @DrawableRes
    private val orderStatusReturned = R.drawable.ic_my_orders_status_returned

    /**
     * Both parts are worked out from the same raw status string, but only the description uses
     * statusDescription.
     */
    fun getMyOrderStatus(status: String, statusDescription: String?) = MyOrderStatus(
        orderStatusDescription = getMyOrderStatusDescription(status, statusDescription),
        iconRes = getMyOrderStatusIcon(status)
    )

    /**
     * The order of branches matters: a Purchased status always shows the in-store text, even when
     * the server supplied a description.
     */
    private fun getMyOrderStatusDescription(status: String, statusDescription: String?) =
        when {
            status.match(OrderStatus.Purchased.status) ->
                contextRef.getStringOrEmpty(
                    R.string.text_my_orders_purchased_in_store
                )

            // Any other status shows the server description unchanged, an empty string included;
            // only null falls through to the generic unavailable text.
            statusDescription != null -> statusDescription
            else -> contextRef.getStringOrEmpty(R.string.text_my_orders_status_unavailable)
        }

    @DrawableRes
    private fun getMyOrderStatusIcon(status: String) =
        when (OrderStatus.fromStatus(status)) {
            OrderStatus.OnOrder,
            OrderStatus.OrderPlaced,
            OrderStatus.PreparingOrder,
            OrderStatus.InProcess -> orderStatusPlacedRes

            // PartiallyShipped gets the preparing-shipment icon, not the shipped one.
            OrderStatus.PartiallyShipped,
            OrderStatus.PendingShipment,
            OrderStatus.PreparingForShipment -> orderStatusPreparingShipmentRes

            OrderStatus.ReadyForPickup -> R.drawable.ic_my_orders_status_ready
            // Purchased shares the shipped/delivered icon even though its description comes from
            // the in-store text.
            OrderStatus.Shipped,
            OrderStatus.PickedUp,
            OrderStatus.PartiallyReturned,
            OrderStatus.PartiallyShippedReturned,
            OrderStatus.Delivered,
            OrderStatus.Purchased -> orderStatusShippedDeliveredRes

            OrderStatus.Returned,
            OrderStatus.ReturnInProgress -> orderStatusReturned

            OrderStatus.ActionNeeded -> R.drawable.ic_my_orders_status_action_needed
            OrderStatus.Cancelled -> R.drawable.ic_my_orders_status_cancelled
            OrderStatus.CancellationRequested,
            OrderStatus.AwaitingCancellation -> orderStatusAwaitingCancelRes

            OrderStatus.PartiallyCancelled,
            OrderStatus.CancelledProcessing -> R.drawable.ic_my_orders_status_partially_cancelled

            OrderStatus.Backordered -> R.drawable.ic_my_orders_status_backordered
            OrderStatus.Delayed -> R.drawable.ic_my_orders_status_delayed
            else -> R.drawable.ic_my_orders_status_unavailable
        }
}

private const val IGNORE_CASE = true
