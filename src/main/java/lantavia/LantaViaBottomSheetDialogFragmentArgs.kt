/*
 * Carries the one required title argument for the bottom sheet and rebuilds it from a navigation
 * Bundle, rejecting a Bundle whose title is missing or null.
 */
package lantavia

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args received to start LantaViaBottomSheetDialogFragment
 */
data class LantaViaBottomSheetDialogFragmentArgs(
    val title: String,
) : NavArgs {
    override fun toString(): String {
        return "LantaViaBottomSheetDialogFragmentArgs(" +
            "title=$title" +
            ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LantaViaBottomSheetDialogFragmentArgs {
            // The Bundle's class loader is set before any read, so its values are unparcelled with
            // this class's loader.
            bundle.classLoader = LantaViaBottomSheetDialogFragmentArgs::class.java.classLoader
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                // A title key that maps to null and a missing key both throw
                // IllegalArgumentException, each with its own message.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return LantaViaBottomSheetDialogFragmentArgs(__title)
        }
    }
}
