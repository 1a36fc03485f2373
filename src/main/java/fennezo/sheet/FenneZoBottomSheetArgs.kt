/*
 * Reads the one required string argument of a bottom sheet out of a navigation Bundle into an
 * immutable NavArgs holder; fromBundle is the only way in, and it throws rather than falling back
 * to a default.
 */
package fennezo.sheet

import android.os.Bundle

import androidx.navigation.NavArgs

data class FenneZoBottomSheetArgs(
    val fspageSource: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FenneZoBottomSheetArgs {
            bundle.setClassLoader(FenneZoBottomSheetArgs::class.java.classLoader)
            // Stays unassigned only on paths that throw, so the constructor below always gets a
            // non-null string.
            val __fspageSource : String?
            if (bundle.containsKey("fspage_source")) {
                __fspageSource = bundle.getString("fspage_source")
                if (__fspageSource == null) {
                    throw IllegalArgumentException("Argument \"fspage_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fspage_source\" is missing and does not have an android:defaultValue")
            }
            return FenneZoBottomSheetArgs(__fspageSource)
        }
    }
}
