/*
 * Rebuilds the product detail screen's navigation arguments from a Bundle. fromBundle reads every
 * key with a fixed default when it is absent, requires only productId to be present, and passes
 * the values positionally into the data class constructor.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Data class, so equality, hashCode and copy cover all 26 arguments; only imagePlacement is a
 * non-null String.
 */
data class ProductDetailDarkFragmentArgs(
    val productId: String?,
    val productSource: String?,
    val brand: String?,
    val loadRenneMex: Boolean,
    val recommendationPositionInCarousel: String?,
    val recommendationSchemeId: String?,
    val categoryName: String?,
    val subcategoryName: String?,
    val subcategoryId: String?,
    val allSizePlacement: String?,
    val isFavorite: Boolean,
    val name: String?,
    val imageUrl: String?,
    val isFromSearch: Boolean,
    val parentCategoryName: String?,
    val searchText: String?,
    val keyword: String?,
    val fromEmptyBag: Boolean,
    val screenAppAnalytics: String?,
    val productIdForFavorites: String?,
    val comesFromPLP: Boolean,
    val comesFromColorSwatches: Boolean,
    val showModelToggleSlider: Boolean,
    val imagePlacement: String,
    val comesFromScreen: String?,
    val imagesId: String?,
) : NavArgs {
    companion object {
        /**
         * JvmStatic makes this callable from Java as a static method. Example: a bundle holding
         * only productId "123" yields productId "123", all nullable strings null, loadRenneMex
         * true, the other six booleans false and imagePlacement "".
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailDarkFragmentArgs {
            // The class loader is set before any value is read so that the bundle is unparcelled
            // with this class's loader.
            bundle.classLoader = ProductDetailDarkFragmentArgs::class.java.classLoader
            // Only the key must be present: a productId key holding null passes this check and
            // gives a null productId.
            if (!bundle.containsKey("productId")) {
                throw IllegalArgumentException(
                    "Required argument \"productId\" is missing and does not " +
                        "have an android:defaultValue"
                )
            }
            val productId = bundle.getString("productId")
            // Optional strings come out null when the key is absent, when it holds null, and when
            // it holds a non-String value, since getString returns null in each case.
            val productSource = if (bundle.containsKey("productSource")) {
                bundle.getString("productSource")
            } else {
                null
            }
            val brand = if (bundle.containsKey("brand")) {
                bundle.getString("brand")
            } else {
                null
            }
            // loadRenneMex is the only boolean whose absent default is true; every other boolean
            // here defaults to false.
            val loadRenneMex = if (bundle.containsKey("loadRenneMex")) {
                bundle.getBoolean("loadRenneMex")
            } else {
                true
            }
            val recommendationPositionInCarousel =
                if (bundle.containsKey("recommendationPositionInCarousel")) {
                    bundle.getString("recommendationPositionInCarousel")
                } else {
                    null
                }
            val recommendationSchemeId = if (bundle.containsKey("recommendationSchemeId")) {
                bundle.getString("recommendationSchemeId")
            } else {
                null
            }
            val categoryName = if (bundle.containsKey("categoryName")) {
                bundle.getString("categoryName")
            } else {
                null
            }
            val subcategoryName = if (bundle.containsKey("subcategoryName")) {
                bundle.getString("subcategoryName")
            } else {
                null
            }
            val subcategoryId = if (bundle.containsKey("subcategoryId")) {
                bundle.getString("subcategoryId")
            } else {
                null
            }
            val allSizePlacement = if (bundle.containsKey("allSizePlacement")) {
                bundle.getString("allSizePlacement")
            } else {
                null
            }
            // getBoolean also returns false when the key holds a non-Boolean value, so a mistyped
            // entry reads the same as false.
            val isFavorite = if (bundle.containsKey("isFavorite")) {
                bundle.getBoolean("isFavorite")
            } else {
                false
            }
            val name = if (bundle.containsKey("name")) {
                bundle.getString("name")
            } else {
                null
            }
            val imageUrl = if (bundle.containsKey("imageUrl")) {
                bundle.getString("imageUrl")
            } else {
                null
            }
            val isFromSearch = if (bundle.containsKey("isFromSearch")) {
                bundle.getBoolean("isFromSearch")
            } else {
                false
            }
            val parentCategoryName = if (bundle.containsKey("parentCategoryName")) {
                bundle.getString("parentCategoryName")
            } else {
                null
            }
            val searchText = if (bundle.containsKey("searchText")) {
                bundle.getString("searchText")
            } else {
                null
            }
            val keyword = if (bundle.containsKey("keyword")) {
                bundle.getString("keyword")
            } else {
                null
            }
            val fromEmptyBag = if (bundle.containsKey("fromEmptyBag")) {
                bundle.getBoolean("fromEmptyBag")
            } else {
                false
            }
            val screenAppAnalytics = if (bundle.containsKey("screenAppAnalytics")) {
                bundle.getString("screenAppAnalytics")
            } else {
                null
            }
            val productIdForFavorites = if (bundle.containsKey("productIdForFavorites")) {
                bundle.getString("productIdForFavorites")
            } else {
                null
            }
            val comesFromPLP = if (bundle.containsKey("comesFromPLP")) {
                bundle.getBoolean("comesFromPLP")
            } else {
                false
            }
            val comesFromColorSwatches = if (bundle.containsKey("comesFromColorSwatches")) {
                bundle.getBoolean("comesFromColorSwatches")
            } else {
                false
            }
            val showModelToggleSlider = if (bundle.containsKey("showModelToggleSlider")) {
                bundle.getBoolean("showModelToggleSlider")
            } else {
                false
            }
            // Unlike the other strings, imagePlacement separates absent from null: an absent key
            // gives the empty string, while a present key holding null, or a value getString
            // cannot return as a String, throws.
            val imagePlacement = if (bundle.containsKey("imagePlacement")) {
                bundle.getString("imagePlacement") ?: throw IllegalArgumentException(
                    "Argument \"imagePlacement\" is marked as non-null but was passed a null value."
                )
            } else {
                ""
            }
            val comesFromScreen = if (bundle.containsKey("comesFromScreen")) {
                bundle.getString("comesFromScreen")
            } else {
                null
            }
            val imagesId = if (bundle.containsKey("imagesId")) {
                bundle.getString("imagesId")
            } else {
                null
            }
            // Arguments are positional, and many neighbouring parameters are String?, so a change
            // to the field order compiles without error but shifts values; the order here must
            // match the declaration.
            return ProductDetailDarkFragmentArgs(
                productId, productSource, brand, loadRenneMex,
                recommendationPositionInCarousel, recommendationSchemeId, categoryName,
                subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
                isFromSearch, parentCategoryName, searchText, keyword, fromEmptyBag,
                screenAppAnalytics, productIdForFavorites, comesFromPLP, comesFromColorSwatches,
                showModelToggleSlider, imagePlacement, comesFromScreen, imagesId
            )
        }
    }
}
