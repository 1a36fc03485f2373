/*
 * Holds the navigation arguments for the add-address bottom sheet. This is a single flag that
 * fromBundle reads from a Bundle, using false when the key is absent.
 */
package app.navargs2

import android.os.Bundle

import androidx.navigation.NavArgs

data class AddAddressBottomSheetDialogFragmentArgs(
    val disableBackNavFromUPS: Boolean =
        false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAddressBottomSheetDialogFragmentArgs {
            bundle.setClassLoader(AddAddressBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __disableBackNavFromUPS : Boolean
            // An absent key and a stored false both give false, so a caller cannot tell them
            // apart.
            if (bundle.containsKey("disableBackNavFromUPS")) {
                __disableBackNavFromUPS = bundle.getBoolean("disableBackNavFromUPS")
            } else {
                __disableBackNavFromUPS = false
            }
            return AddAddressBottomSheetDialogFragmentArgs(__disableBackNavFromUPS)
        }
    }
}
