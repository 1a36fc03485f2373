/*
 * Rebuilds the address edit screen's two navigation arguments from a Bundle, and both keys must be
 * present with non-null values. Each argument is read in its own run block on the same bundle. The
 * first block sets the class loader, so the order of the two blocks matters for reading the
 * address.
 */
package app.address.args

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import java.io.Serializable
import androidx.navigation.NavArgs

data class AddressEditFragmentArgs(
    val addressId: String,
    val address: FormAddress,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddressEditFragmentArgs(
            addressId = bundle.run {
                // This is set before any read so that the later get("address") can resolve the
                // FormAddress class when unparcelling.
                classLoader = AddressEditFragmentArgs::class.java.classLoader

                // A missing key fails here, while a key that is present but holds null fails on
                // the elvis operator below.
                if (!containsKey("addressId")) throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")

                getString("addressId")
                    ?: throw IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.")
            },
            address = bundle.run {
                if (!containsKey("address")) throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")

                val type = FormAddress::class.java
                when {
                    Parcelable::class.java.isAssignableFrom(type) ||
                        Serializable::class.java.isAssignableFrom(type) -> get("address") as FormAddress?
                    else -> throw UnsupportedOperationException("${type.name} must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
            },
        )
    }
}
