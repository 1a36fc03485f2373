/*
 * Holds the navigation argument for the prominence details bottom sheet and rebuilds it from a
 * Bundle.
 */
package app.prominence

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProminenceDetailsBottomSheetArgs(val productDescription: String? = "") :
    NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProminenceDetailsBottomSheetArgs {
            bundle.classLoader = ProminenceDetailsBottomSheetArgs::class.java.classLoader
            // A missing key gives an empty string, but a key that is present with a null value
            // passes null through.
            val description = if (bundle.containsKey("productDescription")) {
                bundle.getString("productDescription")
            } else {
                ""
            }

            return ProminenceDetailsBottomSheetArgs(description)
        }
    }
}
