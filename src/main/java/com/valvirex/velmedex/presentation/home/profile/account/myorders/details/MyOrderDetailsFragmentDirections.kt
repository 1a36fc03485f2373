/*
 * Builds the NavDirections objects for each navigation action that leaves the order details
 * screen. Callers use the companion's factory methods, each of which wraps its arguments in a
 * private class whose actionId names the navigation action. That class's arguments getter packs
 * the values into a new Bundle, keyed by the same names as the constructor parameters. The store
 * locator action carries no data, so it reuses ActionOnlyNavDirections. The private classes define
 * value equality, so two directions for the same action built from equal arguments are equal and
 * hash the same.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; all access goes through the
 * companion object's factory functions.
 */
@Suppress("FunctionName")
class MyOrderDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * Passes all five values through unchanged, with no checks, to a private NavDirections class;
     * they are packed into the Bundle only when arguments is read.
     */
    public fun actionOrderDetailsDestToChangeShippingAddressFragment(
      shippingId: String,
      orderId: String,
      etag: String,
      changeShippingAddressWindowLimit: String,
      addressParcelable: MyOrderAddressParcelable,
    ): NavDirections =
        ActionOrderDetailsDestToChangeShippingAddressFragment(shippingId, orderId, etag,
            changeShippingAddressWindowLimit, addressParcelable)

    /**
     * Carries only the address, unlike the change-address action above, which also needs shipping,
     * order, etag and window-limit strings.
     */
    public fun actionOrderDetailsDestToChangeShippingAddressOutOfTimeFragment(addressParcelable:
        MyOrderAddressParcelable): NavDirections =
        ActionOrderDetailsDestToChangeShippingAddressOutOfTimeFragment(addressParcelable)

    /**
     * The arguments keep this order: details parcelable, then cancellation window limit, then
     * order id, matching the private class constructor.
     */
    public fun actionOrderDetailsDestToMyOrdersCancelItemsDest(orderDetailsParcelable:
        MyOrderDetailsParcelable, cancellationWindowLimit: String, orderId: String): NavDirections =
        ActionOrderDetailsDestToMyOrdersCancelItemsDest(orderDetailsParcelable,
            cancellationWindowLimit, orderId)

    public fun
        /**
         * Only a title is sent; the returned directions use
         * R.id.action_order_details_dest_to_state_regulatory_bottom_sheet_dialog_fragment as their
         * action id.
         */
        actionOrderDetailsDestToLantaViaBottomSheetDialogFragment(title: String): NavDirections
        = ActionOrderDetailsDestToLantaViaBottomSheetDialogFragment(title)

    /**
     * productId must be non-null here while brand may be null; a null brand is still written into
     * the Bundle under the "brand" key with a null value.
     */
    public fun actionOrderDetailsDestToInStoreProductDetailDest(productId: String, brand:
        String?): NavDirections = ActionOrderDetailsDestToInStoreProductDetailDest(productId,
        brand)

    /**
     * Both ids may be null here, and loadRenneMex is stored as a Boolean in the Bundle rather than
     * as a string.
     */
    public fun actionOrderDetailsDestToProductDetailDest(productId: String?, brand: String?,
        loadRenneMex: Boolean): NavDirections =
        ActionOrderDetailsDestToProductDetailDest(productId, brand, loadRenneMex)

    /**
     * Takes the same arguments and fills the same Bundle keys as
     * actionOrderDetailsDestToProductDetailDest; only the action id of the returned directions
     * differs.
     */
    public fun actionOrderDetailsDestToProductDetailDarkDest(productId: String?, brand: String?,
        loadRenneMex: Boolean): NavDirections =
        ActionOrderDetailsDestToProductDetailDarkDest(productId, brand, loadRenneMex)

    /**
     * With no arguments to carry, ActionOnlyNavDirections supplies just the action id and an empty
     * Bundle, so no private class is needed.
     */
    public fun actionOrderDetailsDestToStoreLocatorDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_order_details_dest_to_store_locator_dest)

    /**
     * Both url and title are required non-null strings and are written to the Bundle as-is.
     */
    public fun actionOrderDetailsDestToWebViewDest(url: String, title: String):
        NavDirections = ActionOrderDetailsDestToWebViewDest(url, title)
  }

  /**
   * Holds the change-shipping-address arguments immutably until navigation reads actionId and
   * arguments.
   */
  private class ActionOrderDetailsDestToChangeShippingAddressFragment(
    private val shippingId: String,
    private val orderId: String,
    private val etag: String,
    private val changeShippingAddressWindowLimit: String,
    private val addressParcelable: MyOrderAddressParcelable,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_order_details_dest_to_change_shipping_address_fragment

    override val arguments: Bundle
      /**
       * The suppression covers the casts below to Parcelable or Serializable, which the compiler
       * cannot prove from the declared type alone.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read, so changes a caller makes to one returned Bundle do
        // not affect later reads.
        val result = Bundle()
        result.putString("shippingId", this.shippingId)
        result.putString("orderId", this.orderId)
        result.putString("etag", this.etag)
        result.putString("changeShippingAddressWindowLimit", this.changeShippingAddressWindowLimit)
        // The reflective check decides at runtime how the address is stored: putParcelable if the
        // class implements Parcelable, otherwise putSerializable if it implements Serializable.
        // The class is fixed, so each call takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
          result.putParcelable("addressParcelable", this.addressParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
          result.putSerializable("addressParcelable", this.addressParcelable as Serializable)
        } else {
          // Reached only when the class implements neither interface, so every read of arguments
          // would fail before returning.
          throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun hashCode(): Int {
      // Fields are combined in declaration order with the 31 multiplier, so swapping two
      // equal-typed strings changes the hash. For two fields, the result is 31 * h(first) +
      // h(second).
      var result = shippingId.hashCode()
      result = 31 * result + orderId.hashCode()
      result = 31 * result + etag.hashCode()
      result = 31 * result + changeShippingAddressWindowLimit.hashCode()
      result = 31 * result + addressParcelable.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      // The reference check returns early for the same instance before any field comparisons run.
      if (this === other) return true
      // The smart cast after this check lets the private fields of other be read directly.
      if (other !is ActionOrderDetailsDestToChangeShippingAddressFragment) return false
      if (this.shippingId != other.shippingId) return false
      if (this.orderId != other.orderId) return false
      if (this.etag != other.etag) return false
      if (this.changeShippingAddressWindowLimit != other.changeShippingAddressWindowLimit) return false
      if (this.addressParcelable != other.addressParcelable) return false
      return true
    }

    override fun toString(): String {
      // Renders every field by name, including the whole address object through its own toString.
      return "ActionOrderDetailsDestToChangeShippingAddressFragment(shippingId=" +
          "${shippingId}" + ", orderId=" + "${orderId}" + ", etag=" + "${etag}" +
          ", changeShippingAddressWindowLimit=" + "${changeShippingAddressWindowLimit}" +
          ", addressParcelable=" + "${addressParcelable}" + ")"
    }
  }

  /**
   * Carries only the address object, for the action used when the address can no longer be changed
   * in time.
   */
  private class ActionOrderDetailsDestToChangeShippingAddressOutOfTimeFragment(
    private val addressParcelable: MyOrderAddressParcelable,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_order_details_dest_to_changeShippingAddressOutOfTimeFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable selection as the change-address Bundle, under
        // the same "addressParcelable" key.
        if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
          result.putParcelable("addressParcelable", this.addressParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)) {
          result.putSerializable("addressParcelable", this.addressParcelable as Serializable)
        } else {
          throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * With a single field, the hash is just the address's hash, which agrees with equals below
     * comparing only that field.
     */
    override fun hashCode(): Int = addressParcelable.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOrderDetailsDestToChangeShippingAddressOutOfTimeFragment) return false
      if (this.addressParcelable != other.addressParcelable) return false
      return true
    }

    override fun toString(): String {
      return "ActionOrderDetailsDestToChangeShippingAddressOutOfTimeFragment(addressParcelable=" +
          "${addressParcelable}" + ")"
    }
  }

  /**
   * Bundles the full order details together with two strings for the cancel-items action.
   */
  private class ActionOrderDetailsDestToMyOrdersCancelItemsDest(
    private val orderDetailsParcelable: MyOrderDetailsParcelable,
    private val cancellationWindowLimit: String,
    private val orderId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_order_details_dest_to_my_orders_cancel_items_dest

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The parcelable goes in first under "orderDetailsParcelable"; the insertion order in a
        // Bundle has no effect on lookups.
        if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putParcelable("orderDetailsParcelable", this.orderDetailsParcelable as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java)) {
          result.putSerializable("orderDetailsParcelable", this.orderDetailsParcelable as Serializable)
        } else {
          // Thrown when the details class implements neither Parcelable nor Serializable; the
          // string arguments below are then never added.
          throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("cancellationWindowLimit", this.cancellationWindowLimit)
        result.putString("orderId", this.orderId)
        return result
      }

    override fun hashCode(): Int {
      // Starts from the details object's hash and folds in the two strings. For example, with an
      // empty limit and an empty order id, both of which hash to 0, the result is 31 * 31 *
      // h(details).
      var result = orderDetailsParcelable.hashCode()
      result = 31 * result + cancellationWindowLimit.hashCode()
      result = 31 * result + orderId.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOrderDetailsDestToMyOrdersCancelItemsDest) return false
      if (this.orderDetailsParcelable != other.orderDetailsParcelable) return false
      if (this.cancellationWindowLimit != other.cancellationWindowLimit) return false
      if (this.orderId != other.orderId) return false
      return true
    }

    override fun toString(): String {
      return "ActionOrderDetailsDestToMyOrdersCancelItemsDest(orderDetailsParcelable=" +
          "${orderDetailsParcelable}" + ", cancellationWindowLimit=" +
          "${cancellationWindowLimit}" + ", orderId=" + "${orderId}" + ")"
    }
  }

  /**
   * Holds only a title; equality and hashing depend on that string alone.
   */
  private class ActionOrderDetailsDestToLantaViaBottomSheetDialogFragment(
    private val title: String,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_order_details_dest_to_state_regulatory_bottom_sheet_dialog_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }

    override fun hashCode(): Int = title.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOrderDetailsDestToLantaViaBottomSheetDialogFragment) return false
      if (this.title != other.title) return false
      return true
    }

    override fun toString(): String {
      return "ActionOrderDetailsDestToLantaViaBottomSheetDialogFragment(title=" +
          "${title}" + ")"
    }
  }

  /**
   * The defaults "" and null apply only if a caller omits an argument; the companion factory
   * always supplies both.
   */
  private class ActionOrderDetailsDestToInStoreProductDetailDest(
    private val productId: String = "",
    private val brand: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_order_details_dest_to_in_store_product_detail_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putString takes the nullable brand unchanged, so the "brand" key is present even when
        // its value is null.
        result.putString("productId", this.productId)
        result.putString("brand", this.brand)
        return result
      }

    override fun hashCode(): Int {
      var result = productId.hashCode()
      // A null brand contributes 0. For example, productId "" (hash 0) with a null brand gives 31
      // * 0 + 0 = 0.
      result = 31 * result + (brand?.hashCode() ?: 0)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOrderDetailsDestToInStoreProductDetailDest) return false
      if (this.productId != other.productId) return false
      if (this.brand != other.brand) return false
      return true
    }

    override fun toString(): String {
      return "ActionOrderDetailsDestToInStoreProductDetailDest(productId=" + "${productId}" +
          ", brand=" + "${brand}" + ")"
    }
  }

  /**
   * Unlike the in-store variant, productId is nullable here and there is an extra Boolean flag.
   */
  private class ActionOrderDetailsDestToProductDetailDest(
    private val productId: String?,
    private val brand: String?,
    private val loadRenneMex: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.action_order_details_dest_to_product_detail_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("brand", this.brand)
        // The flag is stored with putBoolean, so the receiving side must read it as a Boolean, not
        // a string.
        result.putBoolean("loadRenneMex", this.loadRenneMex)
        return result
      }

    override fun hashCode(): Int {
      // A null productId hashes to 0, so two directions with null ids and equal brand and flag
      // hash and compare equal.
      var result = productId?.hashCode() ?: 0
      result = 31 * result + (brand?.hashCode() ?: 0)
      // Boolean.hashCode gives different values for true and false, so the flag changes the
      // combined hash.
      result = 31 * result + loadRenneMex.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOrderDetailsDestToProductDetailDest) return false
      if (this.productId != other.productId) return false
      if (this.brand != other.brand) return false
      if (this.loadRenneMex != other.loadRenneMex) return false
      return true
    }

    override fun toString(): String {
      return "ActionOrderDetailsDestToProductDetailDest(productId=" + "${productId}" + ", brand=" +
          "${brand}" + ", loadRenneMex=" + "${loadRenneMex}" + ")"
    }
  }

  /**
   * Structurally the same as ActionOrderDetailsDestToProductDetailDest, but it never equals one,
   * because the type check in equals is on this class.
   */
  private class ActionOrderDetailsDestToProductDetailDarkDest(
    private val productId: String?,
    private val brand: String?,
    private val loadRenneMex: Boolean,
  ) : NavDirections {
    /**
     * The action id is the only behavioural difference from the non-dark product detail
     * directions.
     */
    override val actionId: Int = R.id.action_order_details_dest_to_product_detail_dark_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("brand", this.brand)
        result.putBoolean("loadRenneMex", this.loadRenneMex)
        return result
      }

    override fun hashCode(): Int {
      var result = productId?.hashCode() ?: 0
      result = 31 * result + (brand?.hashCode() ?: 0)
      result = 31 * result + loadRenneMex.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOrderDetailsDestToProductDetailDarkDest) return false
      if (this.productId != other.productId) return false
      if (this.brand != other.brand) return false
      if (this.loadRenneMex != other.loadRenneMex) return false
      return true
    }

    override fun toString(): String {
      return "ActionOrderDetailsDestToProductDetailDarkDest(productId=" + "${productId}" +
          ", brand=" + "${brand}" + ", loadRenneMex=" +
          "${loadRenneMex}" + ")"
    }
  }

  /**
   * The empty-string defaults keep url and title non-null, so the hash below needs no null
   * handling.
   */
  private class ActionOrderDetailsDestToWebViewDest(
    private val url: String = "",
    private val title: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_order_details_dest_to_web_view_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }

    override fun hashCode(): Int {
      // For example, url "" and title "" both hash to 0, giving 31 * 0 + 0 = 0.
      var result = url.hashCode()
      result = 31 * result + title.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOrderDetailsDestToWebViewDest) return false
      // Strings are compared by content, so separately built directions with equal url and title
      // are equal.
      if (this.url != other.url) return false
      if (this.title != other.title) return false
      return true
    }

    override fun toString(): String {
      return "ActionOrderDetailsDestToWebViewDest(url=" + "${url}" + ", title=" + "${title}" + ")"
    }
  }
}
