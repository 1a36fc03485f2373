/*
 * Builds the navigation action from the cancel-items screen to the cancel-order screen. The
 * private outer constructor leaves the companion factory as the only way in. The factory wraps the
 * order details and two optional strings in a private NavDirections whose actionId names that
 * action. Its arguments getter builds a fresh Bundle on each read, using the same keys and the
 * same Parcelable-then-Serializable choice as CancelItemsFragmentArgs.toBundle, so fromBundle can
 * read it back.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import java.io.Serializable

public class CancelItemsFragmentDirections private constructor() {
  private data class ActionMyOrdersCancelItemsDestToCancelOrderFragment(
    val orderDetailsParcelable: MyOrderDetailsParcelable,
    val cancellationWindowLimit: String = "",
    val orderId: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_my_orders_cancel_items_dest_to_cancelOrderFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cancellationWindowLimit", this.cancellationWindowLimit)
        result.putString("orderId", this.orderId)
        if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putParcelable("orderDetailsParcelable",
              this.orderDetailsParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putSerializable("orderDetailsParcelable",
              this.orderDetailsParcelable as Serializable)
        } else {
          throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Omitted strings default to empty, which matches the defaults the reader applies.
     */
    public fun actionMyOrdersCancelItemsDestToCancelOrderFragment(
      orderDetailsParcelable: MyOrderDetailsParcelable,
      cancellationWindowLimit: String = "",
      orderId: String = "",
    ): NavDirections =
        ActionMyOrdersCancelItemsDestToCancelOrderFragment(orderDetailsParcelable,
        cancellationWindowLimit, orderId)
  }
}
