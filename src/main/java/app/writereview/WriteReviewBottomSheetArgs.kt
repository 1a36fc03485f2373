/*
 * Carries the four string arguments of the write-review bottom sheet and rebuilds them from a
 * Bundle. fromBundle reads each key on its own: an absent key gives the default empty string,
 * while a key that is present but holds null makes it throw IllegalArgumentException. So a caller
 * may leave arguments out but may not pass null ones.
 */
package app.writereview

import android.os.Bundle
import androidx.navigation.NavArgs

data class WriteReviewBottomSheetArgs(
    val productTitle: String = "",
    val productImageUrl: String = "",
    val productId: String = "",
    val styleId: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WriteReviewBottomSheetArgs {
            // Set before any key is read, so the bundle unpacks its stored values with this
            // class's loader.
            bundle.classLoader = WriteReviewBottomSheetArgs::class.java.classLoader
            return WriteReviewBottomSheetArgs(
                if (bundle.containsKey("productTitle")) {
                    // Example: a bundle holding productTitle mapped to null throws here, while a
                    // bundle with no productTitle key gives "".
                    bundle.getString("productTitle") ?: throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("productImageUrl")) {
                    bundle.getString("productImageUrl") ?: throw IllegalArgumentException("Argument \"productImageUrl\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("productId")) {
                    bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                if (bundle.containsKey("styleId")) {
                    bundle.getString("styleId") ?: throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }
}
