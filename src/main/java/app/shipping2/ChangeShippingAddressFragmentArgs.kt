/*
 * Rebuilds the navigation arguments for the change-shipping-address screen from a Bundle.
 * fromBundle reads the four string keys and then the address object, in a fixed order. It throws
 * on the first key that is missing or holds null, so a partly filled args object is never created.
 */
package app.shipping2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import java.io.Serializable

data class ChangeShippingAddressFragmentArgs(
    val shippingId: String,
    val orderId: String,
    val etag: String,
    val changeShippingAddressWindowLimit: String,
    val addressParcelable: MyOrderAddressParcelable
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeShippingAddressFragmentArgs {
            // Uses this class's loader so the Bundle can rebuild app-defined values, such as the
            // address, when they are read.
            bundle.classLoader = ChangeShippingAddressFragmentArgs::class.java.classLoader
            val __shippingId : String?
            if (bundle.containsKey("shippingId")) {
                __shippingId = bundle.getString("shippingId")
                if (__shippingId == null) {
                    throw IllegalArgumentException("Argument \"shippingId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shippingId\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __etag : String?
            if (bundle.containsKey("etag")) {
                __etag = bundle.getString("etag")
                if (__etag == null) {
                    throw IllegalArgumentException("Argument \"etag\" is marked as non-null but " +
                            "was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"etag\" is missing and does not " +
                        "have an android:defaultValue")
            }
            // The window limit is carried as a String and is not parsed here, like the other
            // string arguments.
            val __changeShippingAddressWindowLimit : String?
            if (bundle.containsKey("changeShippingAddressWindowLimit")) {
                __changeShippingAddressWindowLimit =
                        bundle.getString("changeShippingAddressWindowLimit")
                if (__changeShippingAddressWindowLimit == null) {
                    throw IllegalArgumentException("Argument " +
                            "\"changeShippingAddressWindowLimit\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument " +
                        "\"changeShippingAddressWindowLimit\" is missing and does not have an " +
                        "android:defaultValue")
            }
            val __addressParcelable : MyOrderAddressParcelable?
            if (bundle.containsKey("addressParcelable")) {
                // This test checks the declared class, not the stored value, so it gives the same
                // result on every call.
                if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)
                ) {
                    // If the key holds an object of another type, the cast fails with
                    // ClassCastException rather than IllegalArgumentException.
                    __addressParcelable = bundle.get("addressParcelable") as MyOrderAddressParcelable?
                    if (__addressParcelable == null) {
                        throw IllegalArgumentException("Argument \"addressParcelable\" is marked as " +
                        "non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(MyOrderAddressParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"addressParcelable\" is missing " +
                        "and does not have an android:defaultValue")
            }
            // Reaching here means all five locals hold non-null values, which lets them pass as
            // the non-null constructor parameters.
            return ChangeShippingAddressFragmentArgs(__shippingId, __orderId, __etag,
            __changeShippingAddressWindowLimit, __addressParcelable)
        }
    }
}
