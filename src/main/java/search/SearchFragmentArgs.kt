/*
 * Holds the search screen's two navigation arguments and rebuilds them from a Bundle.
 */
package search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val fromProductList: Boolean = false,
    val searchSource: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __fromProductList: Boolean
            // A missing key falls back to the constructor's default, so an empty bundle yields
            // (false, "").
            if (bundle.containsKey("fromProductList")) {
                __fromProductList = bundle.getBoolean("fromProductList")
            } else {
                __fromProductList = false
            }
            val __searchSource : String
            if (bundle.containsKey("searchSource")) {
                // A key that is present but holds null is rejected instead of defaulted, because
                // the property cannot hold null.
                __searchSource = bundle.getString("searchSource")?:throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value.")
            } else {
                __searchSource = ""
            }
            return SearchFragmentArgs(__fromProductList, __searchSource)
        }
    }
}
