/*
 * Holds the two string arguments of a navigation destination and rebuilds them from a Bundle,
 * reading each key on its own and falling back to the constructor's default literal when a key is
 * absent.
 */
package featured3

import android.os.Bundle
import androidx.navigation.NavArgs

data class PopupHotspotDialogFragmentArgs(
    val hotspotType: String = "\"\"", 
    val hotspotValue: String = "\"\""
)
 : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromBundle(bundle: Bundle): PopupHotspotDialogFragmentArgs {
            // The bundle is given this class's loader before any value is read from it.
            bundle.setClassLoader(PopupHotspotDialogFragmentArgs::class.java.classLoader)
            val __hotspotType : String
            // A key that is present but maps to null is rejected with IllegalArgumentException,
            // while a missing key gets the default; hotspotValue below follows the same rule.
            if (bundle.containsKey("hotspotType")) {
                __hotspotType = bundle.getString("hotspotType") ?:
                        throw IllegalArgumentException("Argument \"hotspotType\" is marked as non-null but was passed a null value.")
            } else {
                __hotspotType = "\"\""
            }
            val __hotspotValue : String
            if (bundle.containsKey("hotspotValue")) {
                __hotspotValue = bundle.getString("hotspotValue") ?:
                        throw IllegalArgumentException("Argument \"hotspotValue\" is marked as non-null but was passed a null value.")
            } else {
                __hotspotValue = "\"\""
            }
            // Arguments are passed by position, so this order must match the constructor.
            return PopupHotspotDialogFragmentArgs(__hotspotType, __hotspotValue)
        }
    }
}
