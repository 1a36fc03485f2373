/*
 * Parses the bottom-sheet editor's navigation arguments from a Bundle using the same rules:
 * addressId and address must both be present and non-null, or an IllegalArgumentException is
 * thrown. The class loader set while reading addressId stays on the bundle for the address lookup
 * that follows.
 */
package app.address.args

import android.os.Bundle
import android.os.Parcelable
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import java.io.Serializable
import androidx.navigation.NavArgs

data class EditAddressBottomSheetFragmentArgs(
    val addressId: String,
    val address: FormAddress,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditAddressBottomSheetFragmentArgs(
            addressId = bundle.run {
                classLoader = EditAddressBottomSheetFragmentArgs::class.java.classLoader

                if (!containsKey("addressId")) throw IllegalArgumentException("Required argument \"addressId\" is missing and does not have an android:defaultValue")

                getString("addressId")
                    ?: throw IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.")
            },
            address = bundle.run {
                // This is the same two-step check as for addressId: an absent key throws here, and
                // a null value throws after the when.
                if (!containsKey("address")) throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")

                val type = FormAddress::class.java
                // The branch depends only on FormAddress's declared type, so it resolves the same
                // way on every call. The cast throws ClassCastException if the stored value is
                // some other type.
                when {
                    Parcelable::class.java.isAssignableFrom(type) ||
                        Serializable::class.java.isAssignableFrom(type) -> get("address") as FormAddress?
                    else -> throw UnsupportedOperationException("${type.name} must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
            },
        )
    }
}
