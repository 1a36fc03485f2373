/*
 * Reads the size guide navigation arguments from a Bundle, giving defaults when keys are absent.
 */
package sizeguide

import android.os.Bundle
import androidx.navigation.NavArgs

data class SizeGuideFragmentArgs(
    val sizeGuideId: String = "",
    val brand: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SizeGuideFragmentArgs {
            bundle.classLoader = SizeGuideFragmentArgs::class.java.classLoader
            // A missing sizeGuideId becomes an empty string, but a key mapped to null throws
            // IllegalArgumentException.
            val __sizeGuideId: String = if (bundle.containsKey("sizeGuideId")) {
                bundle.getString("sizeGuideId") ?: throw IllegalArgumentException("Argument \"sizeGuideId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            // brand is null whether its key is absent or holds null.
            val __brand: String? = if (bundle.containsKey("brand")) {
                bundle.getString("brand")
            } else {
                null
            }
            return SizeGuideFragmentArgs(__sizeGuideId, __brand)
        }
    }
}
