/*
 * Maps order-status strings to a closed set of singleton objects, so that callers can branch on a
 * fixed type rather than on raw text. Each object holds its string in `status`, and `fromStatus`
 * turns a string back into the matching object. Any string that matches no object resolves to
 * `StatusUnavailable`, so parsing never fails or returns null.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

/**
 * Being sealed, every subtype is declared here, so a `when` over an `OrderStatus` can be
 * exhaustive without an `else`.
 */
sealed class OrderStatus(val status: String) {
    data object OnOrder : OrderStatus("ON_ORDER")
    data object OrderPlaced : OrderStatus("ORDER_PLACED")
    data object InProgress : OrderStatus("IN_PROGRESS")
    data object InProcess : OrderStatus("IN_PROCESS")
    data object PreparingOrder : OrderStatus("PREPARING_ORDER")
    data object PartiallyShipped : OrderStatus("PARTIALLY_SHIPPED")
    data object PendingShipment : OrderStatus("PENDING_SHIPMENT")
    data object PreparingForShipment : OrderStatus("PREPARING_FOR_SHIPMENT")
    data object ReadyForPickup : OrderStatus("READY_FOR_PICKUP")
    data object Shipped : OrderStatus("SHIPPED")
    data object PartiallyReturned : OrderStatus("PARTIALLY_RETURNED")
    /**
     * The matching in `fromStatus` is exact, so incoming text must equal this value character for
     * character, including the missing underscore between PARTIALLY and SHIPPED.
     */
    data object PartiallyShippedReturned : OrderStatus("PARTIALLYSHIPPED_RETURNED")
    data object PickUp : OrderStatus("PICK_UP")
    data object PickedUp : OrderStatus("PICKED_UP")
    data object Purchased : OrderStatus("PURCHASED")
    data object Delivered : OrderStatus("DELIVERED")
    data object ActionNeeded : OrderStatus("ACTION_NEEDED")
    data object ReturnInitiated : OrderStatus("RETURN_INITIATED")
    data object ReturnInProgress : OrderStatus("RETURN_IN_PROGRESS")
    data object Returned : OrderStatus("RETURNED")
    data object Cancelled : OrderStatus("CANCELLED")
    data object CancellationRequested : OrderStatus("CANCELLATION_REQUESTED")
    data object AwaitingCancellation : OrderStatus("AWAITING_CANCELLATION")
    data object PartiallyCancelled : OrderStatus("PARTIALLY_CANCELLED")
    data object CancelledProcessing : OrderStatus("CANCELLED_PROCESSING")
    data object Backordered : OrderStatus("BACKORDERED")
    data object Delayed : OrderStatus("DELAYED")
    data object StatusUnavailable : OrderStatus("STATUS_UNAVAILABLE")

    companion object {
        // Compares the input against each object's `status` using case-sensitive String equality.
        // For example, "SHIPPED" returns `Shipped`, while "shipped" or "" returns
        // `StatusUnavailable`.
        fun fromStatus(status: String): OrderStatus {
            // All the `status` strings are distinct, so at most one branch can match and the order
            // of the branches does not change the result.
            return when (status) {
                OnOrder.status -> OnOrder
                OrderPlaced.status -> OrderPlaced
                InProgress.status -> InProgress
                InProcess.status -> InProcess
                PreparingOrder.status -> PreparingOrder
                PartiallyShipped.status -> PartiallyShipped
                PendingShipment.status -> PendingShipment
                PreparingForShipment.status -> PreparingForShipment
                ReadyForPickup.status -> ReadyForPickup
                Shipped.status -> Shipped
                PartiallyReturned.status -> PartiallyReturned
                PartiallyShippedReturned.status -> PartiallyShippedReturned
                PickUp.status -> PickUp
                PickedUp.status -> PickedUp
                Purchased.status -> Purchased
                Delivered.status -> Delivered
                ActionNeeded.status -> ActionNeeded
                ReturnInitiated.status -> ReturnInitiated
                ReturnInProgress.status -> ReturnInProgress
                Returned.status -> Returned
                Cancelled.status -> Cancelled
                CancellationRequested.status -> CancellationRequested
                AwaitingCancellation.status -> AwaitingCancellation
                PartiallyCancelled.status -> PartiallyCancelled
                CancelledProcessing.status -> CancelledProcessing
                Backordered.status -> Backordered
                // "STATUS_UNAVAILABLE" has no branch of its own; it falls through to the fallback
                // below and still yields `StatusUnavailable`.
                Delayed.status -> Delayed
                else -> StatusUnavailable
            }
        }
    }
}
