/*
 * Holds the navigation arguments for the product reviews screen, rebuilt from a Bundle by
 * fromBundle. Every key is optional: a missing key falls back to the same default as the
 * constructor. A key that is present must hold a non-null string, except shareLink, which may be
 * null. The result is a data class, so equality and copy cover all seven fields.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductReviewsFragmentArgs(
    val productId: String = "",
    val styleId: String = "",
    val shareLink: String? = null,
    val productTitle: String = "",
    val productImageUrl: String = "",
    val productName: String = "\"\"",
    val pageNameApp: String = "\"\""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductReviewsFragmentArgs {
            // Set before any get call, since a Bundle unparcels its contents with its class loader
            // on first read.
            bundle.classLoader = ProductReviewsFragmentArgs::class.java.classLoader
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                // A key that is present with a null value is rejected rather than replaced by the
                // default, so a caller cannot clear a field by putting null.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __productId = ""
            }
            val __styleId : String?
            if (bundle.containsKey("styleId")) {
                __styleId = bundle.getString("styleId")
                if (__styleId == null) {
                    throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __styleId = ""
            }
            val __shareLink : String?
            if (bundle.containsKey("shareLink")) {
                // shareLink alone accepts null, both when the key is missing and when it maps to
                // null.
                __shareLink = bundle.getString("shareLink")
            } else {
                __shareLink = null
            }
            val __productTitle : String?
            if (bundle.containsKey("productTitle")) {
                __productTitle = bundle.getString("productTitle")
                if (__productTitle == null) {
                    throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                __productTitle = ""
            }
            val __productImageUrl : String?
            if (bundle.containsKey("productImageUrl")) {
                __productImageUrl = bundle.getString("productImageUrl")
                if (__productImageUrl == null) {
                    throw IllegalArgumentException("Argument \"productImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                __productImageUrl = ""
            }
            val __productName : String?
            if (bundle.containsKey("productName")) {
                __productName = bundle.getString("productName")
                if (__productName == null) {
                    throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Matches the constructor default, so a missing key and an omitted constructor
                // argument give the same value.
                __productName = "\"\""
            }
            val __pageNameApp : String?
            if (bundle.containsKey("pageNameApp")) {
                __pageNameApp = bundle.getString("pageNameApp")
                if (__pageNameApp == null) {
                    throw IllegalArgumentException("Argument \"pageNameApp\" is marked as non-null but was passed a null value.")
                }
            } else {
                __pageNameApp = "\"\""
            }
            // The positional order must match the constructor's parameters, since all seven are
            // passed without names.
            return ProductReviewsFragmentArgs(__productId, __styleId, __shareLink, __productTitle, __productImageUrl, __productName, __pageNameApp)
        }
    }
}
