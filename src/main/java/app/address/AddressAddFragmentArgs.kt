/*
 * Holds the single navigation argument for the address-add screen, a flag that fromBundle rebuilds
 * from a Bundle.
 */
package app.address

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddressAddFragmentArgs(
    val isAddAddressBottomSheet: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : AddressAddFragmentArgs {
            bundle.classLoader = AddressAddFragmentArgs::class.java.classLoader
            // A missing key yields false, which matches the constructor default.
            val isAddAddressBottomSheet = if (bundle.containsKey("isAddAddressBottomSheet")) {
                bundle.getBoolean("isAddAddressBottomSheet")
            } else {
                false
            }
            return AddressAddFragmentArgs(isAddAddressBottomSheet)
        }
    }
}
