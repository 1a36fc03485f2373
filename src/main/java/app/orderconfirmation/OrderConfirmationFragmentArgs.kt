/*
 * Holds the navigation arguments for the order confirmation screen and rebuilds them from a
 * Bundle. fromBundle reads each key separately. A missing key falls back to the same default as
 * the constructor, while a string key that is present but holds null throws
 * IllegalArgumentException. The ROKT attributes object is read only when its key exists and is
 * null otherwise.
 */
package app.orderconfirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ROKTAttributesParcelable
import java.io.Serializable

data class OrderConfirmationFragmentArgs(
  val roktAttributes: ROKTAttributesParcelable? = null,
  val orderId: String = "''",
  val interactionId: String = "''",
  val productIds: String = "''",
  val productPageTypes: String = "''"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderConfirmationFragmentArgs {
      // The class loader must be set before reading, so the Bundle can unparcel the custom
      // attributes type.
      bundle.classLoader = OrderConfirmationFragmentArgs::class.java.classLoader
      val __roktAttributes =
          if (bundle.containsKey("roktAttributes")) {
            // This check runs at runtime against the class itself. If the type is neither
            // Parcelable nor Serializable, reading throws UnsupportedOperationException, but only
            // when the key is present.
            if (Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java) ||
                Serializable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java)) {
              // A key that is present with a null value yields null through the nullable cast,
              // with no exception.
              bundle.get("roktAttributes") as ROKTAttributesParcelable?
            } else {
              throw
                  UnsupportedOperationException(ROKTAttributesParcelable::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
          } else {
            null
          }
      val __orderId : kotlin.String
      if (bundle.containsKey("orderId")) {
        // Example: a bundle without orderId gives "''", while a bundle mapping orderId to null
        // throws instead of using the default.
        __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
      } else {
        __orderId = "''"
      }
      val __interactionId : kotlin.String
      if (bundle.containsKey("interactionId")) {
        __interactionId = bundle.getString("interactionId") ?: throw IllegalArgumentException("Argument \"interactionId\" is marked as non-null but was passed a null value.")
      } else {
        __interactionId = "''"
      }
      val __productIds : kotlin.String
      if (bundle.containsKey("productIds")) {
        __productIds = bundle.getString("productIds") ?: throw IllegalArgumentException("Argument \"productIds\" is marked as non-null but was passed a null value.")
      } else {
        __productIds = "''"
      }
      val __productPageTypes : kotlin.String
      if (bundle.containsKey("productPageTypes")) {
        __productPageTypes = bundle.getString("productPageTypes") ?: throw IllegalArgumentException("Argument \"productPageTypes\" is marked as non-null but was passed a null value.")
      } else {
        __productPageTypes = "''"
      }
      // Arguments are passed by position, so this order must follow the constructor's parameter
      // order. Swapping two string fields would still compile.
      return OrderConfirmationFragmentArgs(
			  __roktAttributes,
			  __orderId,
			  __interactionId,
			  __productIds,
			  __productPageTypes
			  )
    }
  }
}
