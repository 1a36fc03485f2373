/*
 * Rebuilds the typed arguments for an order-details screen from an Android Bundle. The companion's
 * readBundle reads each key in a fixed order: the five required values come first, then the
 * optional shipping flag. A required key that is absent, or present but null, stops the read with
 * an IllegalArgumentException before any later key is looked at. Only when every check passes is
 * the data class constructed, so callers either get a fully populated instance or an exception.
 */
package tw

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.velmedex.presentation.home.profile.account.customer.CustomerServiceEmailParcelable
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsParcelable
import java.io.Serializable
import androidx.navigation.NavArgs

/**
 * Implements NavArgs so the values can be handed to a destination as one object; every property
 * except isShippingAddressUpdated must come from the bundle.
 */
data class MyOrderDetailsFragmentArgs(
    val orderDetailsParcelable: MyOrderDetailsParcelable,
    val customerServicePhoneNumber: String,
    val customerServiceEmailParcelable: CustomerServiceEmailParcelable,
    val brandName: String,
    val zipcode: String,
    val isShippingAddressUpdated: Boolean,
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers invoke this without going through Companion; it just
         * delegates to readBundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyOrderDetailsFragmentArgs = readBundle(bundle)

        fun readBundle(bundle: Bundle): MyOrderDetailsFragmentArgs {
            // The class loader is set first so the parcelable values below can be unmarshalled
            // with this app's classes.
            bundle.classLoader = MyOrderDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("orderDetailsParcelable")) throw IllegalArgumentException("Required argument \"orderDetailsParcelable\" is missing and does not have an android:defaultValue")
            // The reflective check passes only if the class is Parcelable or Serializable;
            // otherwise UnsupportedOperationException is thrown. A stored value of another type
            // fails the cast with ClassCastException.
            val orderDetailsParcelable = if (Parcelable::class.java.isAssignableFrom(MyOrderDetailsParcelable::class.java) || Serializable::class.java.isAssignableFrom(
                    MyOrderDetailsParcelable::class.java
                )
            ) bundle.get("orderDetailsParcelable") as MyOrderDetailsParcelable?
                ?: throw IllegalArgumentException("Argument \"orderDetailsParcelable\" is marked as non-null but was passed a null value.")
            else throw UnsupportedOperationException(MyOrderDetailsParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            if (!bundle.containsKey("customerServicePhoneNumber")) throw IllegalArgumentException("Required argument \"customerServicePhoneNumber\" is missing and does not have an android:defaultValue")
            // Bundle.getString yields null both for a stored null and for a non-String value under
            // this key, and either case throws.
            val customerServicePhoneNumber = bundle.getString("customerServicePhoneNumber")
                ?: throw IllegalArgumentException("Argument \"customerServicePhoneNumber\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("customerServiceEmailParcelable")) throw IllegalArgumentException("Required argument \"customerServiceEmailParcelable\" is missing and does not have an android:defaultValue")
            // Follows the same present, supported-type and non-null checks as
            // orderDetailsParcelable.
            val customerServiceEmailParcelable =
                if (Parcelable::class.java.isAssignableFrom(CustomerServiceEmailParcelable::class.java) || Serializable::class.java.isAssignableFrom(
                        CustomerServiceEmailParcelable::class.java
                    )
                ) bundle.get("customerServiceEmailParcelable") as CustomerServiceEmailParcelable?
                    ?: throw IllegalArgumentException("Argument \"customerServiceEmailParcelable\" is marked as non-null but was passed a null value.")
                else throw UnsupportedOperationException(CustomerServiceEmailParcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            if (!bundle.containsKey("brandName")) throw IllegalArgumentException("Required argument \"brandName\" is missing and does not have an android:defaultValue")
            val brandName = bundle.getString("brandName")
                ?: throw IllegalArgumentException("Argument \"brandName\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("zipcode")) throw IllegalArgumentException("Required argument \"zipcode\" is missing and does not have an android:defaultValue")
            val zipcode = bundle.getString("zipcode")
                ?: throw IllegalArgumentException("Argument \"zipcode\" is marked as non-null but was passed a null value.")
            // This is the only optional argument: a bundle without the key gives false, while one
            // holding true under it gives true.
            val isShippingAddressUpdated = if (bundle.containsKey("isShippingAddressUpdated")) {
                bundle.getBoolean("isShippingAddressUpdated")
            } else {
                false
            }

            // Arguments are positional, so this order must match the constructor's property order.
            return MyOrderDetailsFragmentArgs(
                orderDetailsParcelable,
                customerServicePhoneNumber,
                customerServiceEmailParcelable,
                brandName,
                zipcode,
                isShippingAddressUpdated
            )
        }
    }
}
