/*
 * Builds the NavDirections values used to leave the purchase history destination, one factory per
 * navigation action. Each factory in the companion object either returns an
 * ActionOnlyNavDirections for actions without arguments, or wraps its arguments in a private data
 * class that pairs a fixed action id with a Bundle. That Bundle is rebuilt from the stored fields
 * every time `arguments` is read, and its string keys are the contract the receiving destination
 * uses to read the values back. Nothing is shared between instances, and no call order is required
 * beyond creating the directions and handing them to a NavController.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceEmailParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers only use the companion
 * factories.
 */
class PurchaseHistoryFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions built with the same flag compare
   * equal and hash alike.
   */
  private data class ActionPurchaseHistoryDestToFeaturedDest(
    val forceAmsCall: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_purchase_history_dest_to_featured_dest

    /**
     * A getter rather than a stored Bundle: each read produces a new Bundle, so changes a caller
     * makes to one result never reach later reads.
     */
    override val arguments: Bundle
      @SuppressWarnings("unchecked")
      get() {
        val result = Bundle()
        // The key must match the argument name the destination reads back. Renaming it on only one
        // side silently yields the destination's default instead.
        result.putBoolean("forceAmsCall", this.forceAmsCall)
        return result
      }
  }

  /**
   * Carries the full order details plus contact and address fields. Every field is written into
   * the Bundle, including the Boolean even when it keeps its default of false.
   */
  private data class ActionPurchaseDestToMyOrderDetailsDest(
    val orderDetailsParcelable: MyOrderDetailsParcelable,
    val customerServicePhoneNumber: String,
    val customerServiceEmailParcelable: CustomerServiceEmailParcelable,
    val brandName: String,
    val zipcode: String,
    val isShippingAddressUpdated: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_purchase_dest_to_my_order_details_dest

    override val arguments: Bundle
      @SuppressWarnings("unchecked")
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime object. Parcelable is
        // preferred, Serializable is the fallback, and anything else throws.
        if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putSerializable("orderDetailsParcelable",
              this.orderDetailsParcelable as Serializable)
        } else {
          // The exception surfaces only when `arguments` is read, typically during navigation, not
          // when the directions object is constructed.
          throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Strings go in unchanged under their own key. The zipcode and brand name below follow the
        // same pattern.
        result.putString("customerServicePhoneNumber", this.customerServicePhoneNumber)
        // Same Parcelable-then-Serializable choice as above, applied to the email argument's
        // declared class.
        if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
          result.putParcelable("customerServiceEmailParcelable",
              this.customerServiceEmailParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
          result.putSerializable("customerServiceEmailParcelable",
              this.customerServiceEmailParcelable as Serializable)
        } else {
          throw UnsupportedOperationException(CustomerServiceEmailParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("brandName", this.brandName)
        result.putString("zipcode", this.zipcode)
        // The flag is written even when false, so the key is always present in the resulting
        // Bundle.
        result.putBoolean("isShippingAddressUpdated", this.isShippingAddressUpdated)
        return result
      }
  }

  /**
   * Builds exactly the same keys and value types as the purchase-to-details action but under a
   * different action id. Both must stay in step, or the details destination will read different
   * data depending on which action led to it.
   */
  private data class ActionLoadOrderDetailsToMyOrderDetailsDest(
    val orderDetailsParcelable: MyOrderDetailsParcelable,
    val customerServicePhoneNumber: String,
    val customerServiceEmailParcelable: CustomerServiceEmailParcelable,
    val brandName: String,
    val zipcode: String,
    val isShippingAddressUpdated: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_load_order_details_to_my_order_details_dest

    override val arguments: Bundle
      @SuppressWarnings("unchecked")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putSerializable("orderDetailsParcelable",
              this.orderDetailsParcelable as Serializable)
        } else {
          throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("customerServicePhoneNumber", this.customerServicePhoneNumber)
        if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
          result.putParcelable("customerServiceEmailParcelable",
              this.customerServiceEmailParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java)) {
          result.putSerializable("customerServiceEmailParcelable",
              this.customerServiceEmailParcelable as Serializable)
        } else {
          throw UnsupportedOperationException(CustomerServiceEmailParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("brandName", this.brandName)
        result.putString("zipcode", this.zipcode)
        result.putBoolean("isShippingAddressUpdated", this.isShippingAddressUpdated)
        return result
      }
  }

  /**
   * Only the order details are required; the two strings default to empty.
   */
  private data class ActionPurchaseHistoryDestToMyOrdersCancelItemsDest(
    val orderDetailsParcelable: MyOrderDetailsParcelable,
    val cancellationWindowLimit: String = "",
    val orderId: String = ""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_purchase_history_dest_to_my_orders_cancel_items_dest

    override val arguments: Bundle
      @SuppressWarnings("unchecked")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putSerializable("orderDetailsParcelable",
              this.orderDetailsParcelable as Serializable)
        } else {
          throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Empty defaults are still stored, so the destination finds the key with an empty string
        // rather than a missing value.
        result.putString("cancellationWindowLimit", this.cancellationWindowLimit)
        result.putString("orderId", this.orderId)
        return result
      }
  }

  /**
   * Both flags default to false and are always written. For example, calling the factory with no
   * arguments yields a Bundle holding false for both keys.
   */
  private data class ActionFeaturedDestToResetPasswordDest(
    val isMustResetPassword: Boolean = false,
    val showToolbar: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_featured_dest_to_reset_password_dest

    override val arguments: Bundle
      @SuppressWarnings("unchecked")
      get() {
        val result = Bundle()
        result.putBoolean("isMustResetPassword", this.isMustResetPassword)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
      }
  }

  /**
   * An empty url and title are passed through as empty strings; nothing here checks that the url
   * is non-empty.
   */
  private data class ActionPurchaseHistoryDestToWebViewDest(
    val url: String = "",
    val title: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_purchase_history_dest_to_web_view_dest

    override val arguments: Bundle
      @SuppressWarnings("unchecked")
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
     */
    fun actionPurchaseHistoryDestToShopDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_purchase_history_dest_to_shop_dest)

    /**
     * Mirrors the data class default, so callers can omit the flag.
     */
    fun actionPurchaseHistoryDestToFeaturedDest(forceAmsCall: Boolean = false): NavDirections =
        ActionPurchaseHistoryDestToFeaturedDest(forceAmsCall)

    /**
     * The first five parameters have no defaults and must always be supplied; only the
     * shipping-address flag is optional.
     */
    fun actionPurchaseDestToMyOrderDetailsDest(
      orderDetailsParcelable: MyOrderDetailsParcelable,
      customerServicePhoneNumber: String,
      customerServiceEmailParcelable: CustomerServiceEmailParcelable,
      brandName: String,
      zipcode: String,
      isShippingAddressUpdated: Boolean = false
    ): NavDirections = ActionPurchaseDestToMyOrderDetailsDest(orderDetailsParcelable,
        customerServicePhoneNumber, customerServiceEmailParcelable, brandName, zipcode,
        isShippingAddressUpdated)

    /**
     * Takes the same parameters as the factory above and differs only in the action it triggers.
     */
    fun actionLoadOrderDetailsToMyOrderDetailsDest(
      orderDetailsParcelable: MyOrderDetailsParcelable,
      customerServicePhoneNumber: String,
      customerServiceEmailParcelable: CustomerServiceEmailParcelable,
      brandName: String,
      zipcode: String,
      isShippingAddressUpdated: Boolean = false
    ): NavDirections = ActionLoadOrderDetailsToMyOrderDetailsDest(orderDetailsParcelable,
        customerServicePhoneNumber, customerServiceEmailParcelable, brandName, zipcode,
        isShippingAddressUpdated)

    /**
     * Omitting the window limit or order id stores empty strings, as traced in the data class
     * above.
     */
    fun actionPurchaseHistoryDestToMyOrdersCancelItemsDest(
      orderDetailsParcelable: MyOrderDetailsParcelable,
      cancellationWindowLimit: String = "",
      orderId: String = ""
    ): NavDirections = ActionPurchaseHistoryDestToMyOrdersCancelItemsDest(orderDetailsParcelable,
        cancellationWindowLimit, orderId)

    /**
     * Like the shop action, this navigates without passing any arguments.
     */
    fun actionPurchaseHistoryDestToUpdateOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_purchase_history_dest_to_updateOrderFragment)

    /**
     * Positional order matters here: the first Boolean is the must-reset flag and the second
     * controls the toolbar, so named arguments avoid swapping them.
     */
    fun actionFeaturedDestToResetPasswordDest(
      isMustResetPassword: Boolean = false,
      showToolbar: Boolean = false
    ): NavDirections = ActionFeaturedDestToResetPasswordDest(isMustResetPassword, showToolbar)

    /**
     * Both strings are optional. For example, calling this with only a url produces a Bundle whose
     * title key holds "".
     */
    fun actionPurchaseHistoryDestToWebViewDest(url: String = "", title: String = ""): NavDirections
        = ActionPurchaseHistoryDestToWebViewDest(url, title)
  }
}
