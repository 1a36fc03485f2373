/*
 * Rebuilds the single navigation argument of the out-of-time shipping screen from a Bundle. It
 * requires a non-null address under the addressParcelable key and throws otherwise.
 */
package app.shipping2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderAddressParcelable
import java.io.Serializable

data class ChangeShippingOutOfTimeFragmentArgs(
    val addressParcelable: MyOrderAddressParcelable
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeShippingOutOfTimeFragmentArgs {
            // Set before any read, so the address value is unparcelled with this class's loader.
            bundle.classLoader = ChangeShippingOutOfTimeFragmentArgs::class.java.classLoader
            val __addressParcelable : MyOrderAddressParcelable?
            if (bundle.containsKey("addressParcelable")) {
                // The type check looks at the declared class, so it passes or fails the same way
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java) ||
                        Serializable::class.java.isAssignableFrom(MyOrderAddressParcelable::class.java)
                ) {
                    __addressParcelable = bundle.get("addressParcelable") as MyOrderAddressParcelable?
                    if (__addressParcelable == null) {
                        throw IllegalArgumentException("Argument \"addressParcelable\" is marked " +
                            "as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        MyOrderAddressParcelable::class.java.name + " must implement Parcelable " +
                            "or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a stored null both throw IllegalArgumentException; only their
                // messages tell them apart.
                throw IllegalArgumentException("Required argument \"addressParcelable\" is " +
                    "missing and does not have an android:defaultValue")
            }
            // Only the address is carried here; no order or shipping identifiers are read.
            return ChangeShippingOutOfTimeFragmentArgs(__addressParcelable)
        }
    }
}
