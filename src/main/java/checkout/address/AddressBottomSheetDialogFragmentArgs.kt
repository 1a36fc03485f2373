/*
 * Holds the shipping-method id and type id passed to the address bottom sheet through navigation,
 * and rebuilds them from a Bundle in fromBundle. Both fields default to empty strings, so the
 * no-argument constructor matches what fromBundle returns for a bundle with neither key.
 */
package checkout.address

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddressBottomSheetDialogFragmentArgs(
    val idShippingMethod: String = "",
    val typeIdShippingMethod: String = ""
) : NavArgs {

    companion object ArgsParser {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressBottomSheetDialogFragmentArgs {

            // apply returns the same bundle, so the caller's bundle gets its class loader replaced
            // before any key is read.
            val data = bundle.apply { classLoader = AddressBottomSheetDialogFragmentArgs::class.java.classLoader }

            // A missing key falls back to "", but an explicit null value is rejected.
            val idShippingMethod: String = if (data.containsKey("idShippingMethod")) {
                data.getString("idShippingMethod")
                    ?: throw IllegalArgumentException("Argument \"idShippingMethod\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            // Follows the same rule as idShippingMethod. A null value for either key throws and
            // aborts the whole parse.
            val typeIdShippingMethod: String = if (data.containsKey("typeIdShippingMethod")) {
                data.getString("typeIdShippingMethod")
                    ?: throw IllegalArgumentException("Argument \"typeIdShippingMethod\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            return AddressBottomSheetDialogFragmentArgs(
                idShippingMethod,
                typeIdShippingMethod
            )
        }
    }

}
