/*
 * Rebuilds department category navigation arguments from a Bundle: an absent key yields an empty
 * string, and a key holding null is rejected.
 */
package app.department

import android.os.Bundle
import androidx.navigation.NavArgs

data class DepartmentCategoryFragmentArgs(
    val departmentId: String = "",
    val plpSource: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepartmentCategoryFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = DepartmentCategoryFragmentArgs::class.java.classLoader
            val __departmentId : String
            if (bundle.containsKey("departmentId")) {
                // A key that is present but null throws IllegalArgumentException instead of
                // falling back to the empty string.
                __departmentId = bundle.getString("departmentId") ?: throw IllegalArgumentException("Argument \"departmentId\" is marked as non-null but was passed a null value.")
            } else {
                __departmentId = ""
            }
            val __plpSource : String
            if (bundle.containsKey("plpSource")) {
                // Same rule as departmentId: an absent key gives an empty string, and a null value
                // throws.
                __plpSource = bundle.getString("plpSource") ?: throw IllegalArgumentException("Argument \"plpSource\" is marked as non-null but was passed a null value.")
            } else {
                __plpSource = ""
            }
            return DepartmentCategoryFragmentArgs(__departmentId, __plpSource)
        }
    }
}
