/*
 * Holds the arguments passed to the product detail screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. productId must be present. Every other key falls back to null
 * for strings, false for most booleans and true for loadRenneMex. The values are then passed by
 * position to the constructor.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Booleans are non-null, while every string is nullable, including productId even though its key
 * is required.
 */
data class ProductDetailFragmentArgs(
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
    val keyword: String?,
    val searchText: String?,
    val isFromSearch: Boolean,
    val parentCategoryName: String?,
    val fromEmptyBag: Boolean,
    val screenAppAnalytics: String?,
    val productIdForFavorites: String?,
    val comesFromPLP: Boolean,
    val comesFromColorSwatches: Boolean,
    val showModelToggleSlider: Boolean,
    val comesFromScreen: String?
) : NavArgs {
    companion object ProductDetailArgsCompanion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // Set before any read, so that values stored in parceled form are rebuilt with this
            // class's loader.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            // Only the key's presence is checked. A present key that holds null, or holds a value
            // that is not a string, still yields a null productId without an error.
            val productId: String?
            if (bundle.containsKey("productId")) {
                productId = bundle.getString("productId")
            } else {
                // Thrown when the key is absent, so a caller must always put productId into the
                // bundle, even if only as null.
                throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
            }
            // An absent key gives null, the same result as a present key whose value is null, so
            // the two cases cannot be told apart afterwards.
            val productSource = if (bundle.containsKey("productSource")) {
                bundle.getString("productSource")
            } else null
            val brand: String? = if (bundle.containsKey("brand")) {
                bundle.getString("brand")
            } else {
                null
            }
            // The only argument whose default is true; every other boolean defaults to false when
            // its key is absent.
            val loadRenneMex = if (bundle.containsKey("loadRenneMex")) {
                bundle.getBoolean("loadRenneMex")
            } else {
                true
            }
            val recommendationPositionInCarousel: String? = if (bundle.containsKey("recommendationPositionInCarousel")) {
                bundle.getString("recommendationPositionInCarousel")
            } else {
                null
            }
            val recommendationSchemeId: String? = if (bundle.containsKey("recommendationSchemeId")) {
                bundle.getString("recommendationSchemeId")
            } else {
                null
            }
            val categoryName: String? = if (bundle.containsKey("categoryName")) {
                bundle.getString("categoryName")
            } else {
                null
            }
            val subcategoryName: String? = if (bundle.containsKey("subcategoryName")) {
                bundle.getString("subcategoryName")
            } else {
                null
            }
            val subcategoryId: String? = if (bundle.containsKey("subcategoryId")) {
                bundle.getString("subcategoryId")
            } else {
                null
            }
            val allSizePlacement: String? = if (bundle.containsKey("allSizePlacement")) {
                bundle.getString("allSizePlacement")
            } else {
                null
            }
            // A key that holds a non-boolean value reads as false, the same as an absent key.
            val isFavorite: Boolean = if (bundle.containsKey("isFavorite")) {
                bundle.getBoolean("isFavorite")
            } else {
                false
            }
            val name: String? = if (bundle.containsKey("name")) {
                bundle.getString("name")
            } else {
                null
            }
            val imageUrl: String? = if (bundle.containsKey("imageUrl")) {
                bundle.getString("imageUrl")
            } else {
                null
            }
            val keyword: String? = if (bundle.containsKey("keyword")) {
                bundle.getString("keyword")
            } else {
                null
            }
            val searchText: String? = if (bundle.containsKey("searchText")) {
                bundle.getString("searchText")
            } else {
                null
            }
            val isFromSearch: Boolean = if (bundle.containsKey("isFromSearch")) {
                bundle.getBoolean("isFromSearch")
            } else {
                false
            }
            val parentCategoryName: String? = if (bundle.containsKey("parentCategoryName")) {
                bundle.getString("parentCategoryName")
            } else {
                null
            }
            val fromEmptyBag: Boolean = if (bundle.containsKey("fromEmptyBag")) {
                bundle.getBoolean("fromEmptyBag")
            } else {
                false
            }
            val screenAppAnalytics: String? = if (bundle.containsKey("screenAppAnalytics")) {
                bundle.getString("screenAppAnalytics")
            } else {
                null
            }
            val productIdForFavorites: String? = if (bundle.containsKey("productIdForFavorites")) {
                bundle.getString("productIdForFavorites")
            } else {
                null
            }
            val comesFromPLP: Boolean = if (bundle.containsKey("comesFromPLP")) {
                bundle.getBoolean("comesFromPLP")
            } else {
                false
            }
            val comesFromColorSwatches: Boolean = if (bundle.containsKey("comesFromColorSwatches")) {
                bundle.getBoolean("comesFromColorSwatches")
            } else {
                false
            }
            val showModelToggleSlider: Boolean = if (bundle.containsKey("showModelToggleSlider")) {
                bundle.getBoolean("showModelToggleSlider")
            } else {
                false
            }
            val comesFromScreen: String? = if (bundle.containsKey("comesFromScreen")) {
                bundle.getString("comesFromScreen")
            } else {
                null
            }
            // Arguments are positional and must follow the declaration order. Most of them are
            // String?, so swapping two still compiles and silently mixes the values up.
            return ProductDetailFragmentArgs(
                productId,
                productSource,
                brand,
                loadRenneMex,
                recommendationPositionInCarousel,
                recommendationSchemeId,
                categoryName,
                subcategoryName,
                subcategoryId,
                allSizePlacement,
                isFavorite,
                name,
                imageUrl,
                keyword,
                searchText,
                isFromSearch,
                parentCategoryName,
                fromEmptyBag,
                screenAppAnalytics,
                productIdForFavorites,
                comesFromPLP,
                comesFromColorSwatches,
                showModelToggleSlider,
                comesFromScreen
            )
        }
    }
}
