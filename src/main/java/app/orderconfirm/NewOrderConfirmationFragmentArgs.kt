/*
 * Holds the navigation arguments for the order confirmation screen and rebuilds them from a
 * Bundle. fromBundle reads each key separately. A missing key leaves the constructor's default in
 * place, while a string key that is present but holds null throws IllegalArgumentException. The
 * attributes object may be absent or null, and either way it becomes null.
 */
package app.orderconfirm

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.ROKTAttributesParcelable
import java.io.Serializable
import androidx.navigation.NavArgs

data class NewOrderConfirmationFragmentArgs(

    val roktAttributes: ROKTAttributesParcelable? = null,

    val orderId: String = "''",

    val interactionId: String = "''",

    val productIds: String = "''",

    val productPageTypes: String = "''"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewOrderConfirmationFragmentArgs {
            // The class loader is set first so that the bundle can unparcel the app's own
            // parcelable class when it is read below.
            bundle.classLoader = NewOrderConfirmationFragmentArgs::class.java.classLoader
            val __roktAttributes: ROKTAttributesParcelable? = when {
                bundle.containsKey("roktAttributes") -> {
                    when {
                        // This check looks at the class, not the stored value, so its result is
                        // fixed for a given build. If the check fails, the read throws
                        // UnsupportedOperationException whenever the key exists, even if the value
                        // is null.
                        Parcelable::class.java.isAssignableFrom(ROKTAttributesParcelable::class.java) || Serializable::class.java.isAssignableFrom(
                            ROKTAttributesParcelable::class.java
                        ) ->
                            bundle.get("roktAttributes") as ROKTAttributesParcelable?

                        else ->
                            throw UnsupportedOperationException(ROKTAttributesParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }

                else -> null
            }
            // For example, a bundle with no orderId key gets the same default as the constructor,
            // but a bundle that maps orderId to null throws instead of falling back.
            val __orderId: String
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId") ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
            } else {
                __orderId = "''"
            }
            val __interactionId: String
            if (bundle.containsKey("interactionId")) {
                __interactionId = bundle.getString("interactionId") ?: throw IllegalArgumentException("Argument \"interactionId\" is marked as non-null but was passed a null value.")
            } else {
                __interactionId = "''"
            }
            val __productIds: String
            if (bundle.containsKey("productIds")) {
                __productIds = bundle.getString("productIds") ?: throw IllegalArgumentException("Argument \"productIds\" is marked as non-null but was passed a null value.")
            } else {
                __productIds = "''"
            }
            val __productPageTypes: String
            if (bundle.containsKey("productPageTypes")) {
                __productPageTypes = bundle.getString("productPageTypes") ?: throw IllegalArgumentException("Argument \"productPageTypes\" is marked as non-null but was passed a null value.")
            } else {
                __productPageTypes = "''"
            }
            // The values are passed by position, so they must follow the constructor's parameter
            // order.
            return NewOrderConfirmationFragmentArgs(__roktAttributes, __orderId, __interactionId, __productIds, __productPageTypes)
        }
    }
}
