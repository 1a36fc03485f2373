/*
 * Builds the navigation action from the cancel-items screen to the cancel-order screen. The action
 * carries the order details object, the cancellation window limit and the order ID. The companion
 * factory exposes only NavDirections, and the private data class turns its fields into a Bundle
 * each time arguments is read.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable

class CancelOrderDirections {

    companion object {

        fun actionToCancelOrder(orderDetailsParcelable: MyOrderDetailsParcelable, cancellationWindowLimit: String, orderId: String): NavDirections = ActionToCancelOrderFragment(orderDetailsParcelable, cancellationWindowLimit, orderId)
    }

    private data class ActionToCancelOrderFragment(
        val orderDetailsParcelable: MyOrderDetailsParcelable,
        val cancellationWindowLimit: String,
        val orderId: String
    ) : NavDirections {
        override val actionId = R.id.action_my_orders_cancel_items_dest_to_cancelOrderFragment
        override val arguments: Bundle
            get() {
                // Both strings are non-null, so their keys are always present. The details object
                // is added afterwards under orderDetailsParcelable.
                val result = Bundle()
                result.putString("cancellationWindowLimit", this.cancellationWindowLimit)
                result.putString("orderId", this.orderId)
                // Store the details as Parcelable or Serializable, whichever the class implements
                if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
                    result.putSerializable("orderDetailsParcelable", this.orderDetailsParcelable as Serializable)
                } else {
                    // Raised when arguments is read, not when the action is built, so a class that
                    // implements neither interface fails only at that later point.
                    throw UnsupportedOperationException(
                        MyOrderDetailsParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override fun toString(): String =
            "ActionMyOrdersCancelItemsDestToCancelOrderFragment(orderDetailsParcelable=$orderDetailsParcelable" +
                ", cancellationWindowLimit=$cancellationWindowLimit, orderId=$orderId)"
    }


}
