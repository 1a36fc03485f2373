/*
 * Reads the product-reviews sheet's five string arguments from a Bundle. Only shareLink is
 * required. productId, productTitle and productImageUrl fall back to an empty string when their
 * key is missing, and pageNameApp falls back to a string of two quote characters. Any key that is
 * present but holds null is rejected.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductReviewsBottomSheetArgs(
    val shareLink: String,
    val productId: String,
    val productTitle: String,
    val productImageUrl: String,
    val pageNameApp: String,
) : NavArgs {
    companion object ProductReviewsBottomSheetArgsCompanion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductReviewsBottomSheetArgs {
            bundle.classLoader = ProductReviewsBottomSheetArgs::class.java.classLoader
            // Keys are read in a different order from the constructor parameters. Each read is
            // independent, so the order only decides which error comes first, e.g. a null
            // productId throws before a missing shareLink is checked.
            val productIdValue: String
            if (bundle.containsKey("productId")) {
                productIdValue = bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                productIdValue = ""
            }
            val shareLinkValue: String
            if (bundle.containsKey("shareLink")) {
                shareLinkValue = bundle.getString("shareLink") ?: throw IllegalArgumentException("Argument \"shareLink\" is marked as non-null but was passed a null value.")
            } else {
                // shareLink is the only key whose absence fails the whole parse.
                throw IllegalArgumentException("Required argument \"shareLink\" is missing and does not have an android:defaultValue")
            }
            val productTitleValue: String
            if (bundle.containsKey("productTitle")) {
                productTitleValue = bundle.getString("productTitle") ?: throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value.")
            } else {
                productTitleValue = ""
            }
            val productImageUrlValue: String
            if (bundle.containsKey("productImageUrl")) {
                productImageUrlValue = bundle.getString("productImageUrl") ?: throw IllegalArgumentException("Argument \"productImageUrl\" is marked as non-null but was passed a null value.")
            } else {
                productImageUrlValue = ""
            }
            val pageNameAppValue: String
            if (bundle.containsKey("pageNameApp")) {
                pageNameAppValue = bundle.getString("pageNameApp") ?: throw IllegalArgumentException("Argument \"pageNameApp\" is marked as non-null but was passed a null value.")
            } else {
                // This default is the literal two quote characters, not an empty string, so an
                // isEmpty() check on it returns false.
                pageNameAppValue = "\"\""
            }
            // Named arguments map each value to its field regardless of the read order above.
            return ProductReviewsBottomSheetArgs(shareLink = shareLinkValue, productId = productIdValue, productTitle = productTitleValue, productImageUrl = productImageUrlValue, pageNameApp = pageNameAppValue)
        }
    }
}
