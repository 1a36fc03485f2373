/*
 * Pairs an order status description with an icon resource, and lists the known order statuses with
 * the display text of each. @Keep stops code shrinking from removing or renaming these classes.
 * The enum can test whether an entry counts as shipped.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.annotation.Keep

@Keep
data class MyOrderStatus(val orderStatusDescription: String, val iconRes:Int) {
    @Keep
    enum class OrderStatus(val status: String) {
        ON_ORDER("On Order"),
        ORDER_PLACED("Order Placed"),
        PREPARING_ORDER("Preparing Your Order"),
        IN_PROCESS("In Process"),
        PREPARING_FOR_SHIPMENT("Preparing for Shipment"),
        PARTIALLY_SHIPPED("Partially Shipped"),
        PENDING_SHIPMENT("Pending Shipment"),
        SHIPPED("Shipped"),
        READY_FOR_PICKUP("Ready for Pickup"),
        PICKED_UP("Picked Up"),
        RETURNED("Returned"),
        PARTIALLY_RETURNED("Partially Returned"),
        PARTIALLY_SHIPPED_RETURNED("Partiallyshipped Returned"),
        ACTION_NEEDED("Action Needed"),
        CANCELLED("Cancelled"),
        CANCELLATION_REQUESTED("Cancellation Requested"),
        AWAITING_CANCELLATION("Awaiting Cancellation"),
        PARTIALLY_CANCELLED("Partially Cancelled"),
        BACKORDERED("Backordered"),
        DELAYED("Delayed"),
        DELIVERED("Delivered"),
        UNAVAILABLE("Status Unavailable"),
        PURCHASED("Purchased");

        /**
         * Compares this entry's text with the texts of SHIPPED and PARTIALLY_SHIPPED, ignoring
         * case, so it is true only for those two entries; for example, DELIVERED gives false.
         */
        fun isOrderShippedOrPartiallyShipped(): Boolean {
            return status.equals(SHIPPED.status, ignoreCase = true) || status.equals(
                PARTIALLY_SHIPPED.status,
                ignoreCase = true
            )
        }
    }
}
