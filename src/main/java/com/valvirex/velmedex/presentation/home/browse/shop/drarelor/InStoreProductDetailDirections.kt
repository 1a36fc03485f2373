/*
 * Builds the navigation actions that leave the in-store product detail screen for four
 * destinations: dark product detail, regular product detail, product reviews and customer service.
 * Each companion factory wraps its parameters in a private data class that implements
 * NavDirections, and the navigation component reads its actionId and arguments when navigating.
 * The arguments getter builds a new Bundle on each read, so a direction object holds only its
 * constructor values and can be passed around or compared by value before use. The customer
 * service action carries no arguments and reuses the library's ActionOnlyNavDirections.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import android.os.Bundle
import com.valvirex.mobile.bananarepublic.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Holds no state of its own; callers reach the factories through the named companion, for example
 * InStoreProductDetailDirections.productDetailDest(id).
 */
class InStoreProductDetailDirections {
    /**
     * Each factory returns the NavDirections interface, so callers never see or build the private
     * data classes directly.
     */
    companion object ActionFactory {
        /**
         * productId has no default, so every caller must pass it, but null is accepted and stored
         * as-is. loadRenneMex is the only flag that defaults to true. Unlike
         * productDetailDest, this action also carries imagePlacement, which is non-null with a
         * default of "", and imagesId.
         */
        fun productDetailDark(
            productId: String?,
            productSource: String? = null,
            brand: String? = null,
            loadRenneMex: Boolean = true,
            recommendationPositionInCarousel: String? = null,
            recommendationSchemeId: String? = null,
            categoryName: String? = null,
            subcategoryName: String? = null,
            subcategoryId: String? = null,
            allSizePlacement: String? = null,
            isFavorite: Boolean = false,
            name: String? = null,
            imageUrl: String? = null,
            isFromSearch: Boolean = false,
            parentCategoryName: String? = null,
            searchText: String? = null,
            keyword: String? = null,
            fromEmptyBag: Boolean = false,
            screenAppAnalytics: String? = null,
            productIdForFavorites: String? = null,
            comesFromPLP: Boolean = false,
            comesFromColorSwatches: Boolean = false,
            showModelToggleSlider: Boolean = false,
            imagePlacement: String = "",
            comesFromScreen: String? = null,
            imagesId: String? = null,
        ): NavDirections =
            ActionInStoreProductDetailToProductDetailDarkDest(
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
                isFromSearch,
                parentCategoryName,
                searchText,
                keyword,
                fromEmptyBag,
                screenAppAnalytics,
                productIdForFavorites,
                comesFromPLP,
                comesFromColorSwatches,
                showModelToggleSlider,
                imagePlacement,
                comesFromScreen,
                imagesId,
            )

        /**
         * Same argument set as productDetailDark minus imagePlacement and imagesId, but the
         * parameter order differs: keyword and searchText come before isFromSearch here, while the
         * dark variant lists isFromSearch, parentCategoryName, searchText, keyword. Callers that
         * pass these positionally would silently swap String values between the two calls, so
         * named arguments are the way to pass them. productId must be given but may be null, and
         * loadRenneMex is the only flag that defaults to true.
         */
        fun productDetailDest(
            productId: String?,
            productSource: String? = null,
            brand: String? = null,
            loadRenneMex: Boolean = true,
            recommendationPositionInCarousel: String? = null,
            recommendationSchemeId: String? = null,
            categoryName: String? = null,
            subcategoryName: String? = null,
            subcategoryId: String? = null,
            allSizePlacement: String? = null,
            isFavorite: Boolean = false,
            name: String? = null,
            imageUrl: String? = null,
            keyword: String? = null,
            searchText: String? = null,
            isFromSearch: Boolean = false,
            parentCategoryName: String? = null,
            fromEmptyBag: Boolean = false,
            screenAppAnalytics: String? = null,
            productIdForFavorites: String? = null,
            comesFromPLP: Boolean = false,
            comesFromColorSwatches: Boolean = false,
            showModelToggleSlider: Boolean = false,
            comesFromScreen: String? = null,
        ): NavDirections =
            ActionInStoreProductDetailToProductDetailDest(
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
                comesFromScreen,
            )

        /**
         * Unlike the product detail factories, every argument here has a default, so
         * productReviews() with no arguments is valid. productId, styleId, productTitle and
         * productImageUrl default to an empty string, while productName and pageNameApp default to
         * a two-character string of double quotes, which is not empty. Only shareLink may be null.
         */
        fun productReviews(
            productId: String = "",
            styleId: String = "",
            shareLink: String? = null,
            productTitle: String = "",
            productImageUrl: String = "",
            productName: String = "\"\"",
            pageNameApp: String = "\"\"",
        ): NavDirections =
            ActionInStoreProductDetailToProductReviewsDest(
                productId,
                styleId,
                shareLink,
                productTitle,
                productImageUrl,
                productName,
                pageNameApp,
            )

        /**
         * Carries only the action id, with no arguments for the destination.
         */
        fun customerServiceDest(): NavDirections = ActionOnlyNavDirections(R.id.action_in_store_product_detail_dest_to_customer_service_dest)
    }

    /**
     * Constructor order must match the positional call in productDetailDark exactly; reordering a
     * parameter here without also changing that call would move values between same-typed fields
     * without any compile error.
     */
    private data class ActionInStoreProductDetailToProductDetailDarkDest(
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
    ) : NavDirections {
        /**
         * Fixed per class, so every instance targets the same action regardless of its arguments.
         */
        override val actionId: Int = R.id.action_in_store_product_detail_to_product_detail_dark_dest

        /**
         * Suppresses a static-analysis rule for this long getter and has no effect at runtime.
         */
        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                // A fresh Bundle on every access means changes a receiver makes to one bundle
                // never reach the direction object or later reads.
                val result = Bundle()
                // Keys must match the argument names the destination declares; the order of the
                // put calls does not matter. Nullable strings are stored even when null, so the
                // key is still present in the bundle with a null value.
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                result.putString("brand", this.brand)
                result.putBoolean("loadRenneMex", this.loadRenneMex)
                result.putString("recommendationPositionInCarousel", this.recommendationPositionInCarousel)
                result.putString("recommendationSchemeId", this.recommendationSchemeId)
                result.putString("categoryName", this.categoryName)
                result.putString("subcategoryName", this.subcategoryName)
                result.putString("subcategoryId", this.subcategoryId)
                result.putString("allSizePlacement", this.allSizePlacement)
                result.putBoolean("isFavorite", this.isFavorite)
                result.putString("name", this.name)
                result.putString("imageUrl", this.imageUrl)
                result.putBoolean("isFromSearch", this.isFromSearch)
                result.putString("parentCategoryName", this.parentCategoryName)
                result.putString("searchText", this.searchText)
                result.putString("keyword", this.keyword)
                result.putBoolean("fromEmptyBag", this.fromEmptyBag)
                result.putString("screenAppAnalytics", this.screenAppAnalytics)
                result.putString("productIdForFavorites", this.productIdForFavorites)
                result.putBoolean("comesFromPLP", this.comesFromPLP)
                result.putBoolean("comesFromColorSwatches", this.comesFromColorSwatches)
                result.putBoolean("showModelToggleSlider", this.showModelToggleSlider)
                // Never null here because the parameter is non-null and defaults to "", so the
                // destination always receives a string for this key.
                result.putString("imagePlacement", this.imagePlacement)
                result.putString("comesFromScreen", this.comesFromScreen)
                result.putString("imagesId", this.imagesId)
                return result
            }
    }

    /**
     * Constructor order must match the positional call in productDetailDest; it follows that
     * factory's order, not the dark variant's.
     */
    private data class ActionInStoreProductDetailToProductDetailDest(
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
        val comesFromScreen: String?,
    ) : NavDirections {
        /**
         * Separate action id from the dark variant, although both start from the in-store product
         * detail screen.
         */
        override val actionId: Int = R.id.action_in_store_product_detail_to_product_detail_dest

        /**
         * Suppresses a static-analysis rule for this long getter and has no effect at runtime.
         */
        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Writes the same keys as the dark variant except imagePlacement and imagesId; a
                // destination that reads those keys gets nothing from this action.
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                result.putString("brand", this.brand)
                result.putBoolean("loadRenneMex", this.loadRenneMex)
                result.putString("recommendationPositionInCarousel", this.recommendationPositionInCarousel)
                result.putString("recommendationSchemeId", this.recommendationSchemeId)
                result.putString("categoryName", this.categoryName)
                result.putString("subcategoryName", this.subcategoryName)
                result.putString("subcategoryId", this.subcategoryId)
                result.putString("allSizePlacement", this.allSizePlacement)
                result.putBoolean("isFavorite", this.isFavorite)
                result.putString("name", this.name)
                result.putString("imageUrl", this.imageUrl)
                result.putString("keyword", this.keyword)
                result.putString("searchText", this.searchText)
                result.putBoolean("isFromSearch", this.isFromSearch)
                result.putString("parentCategoryName", this.parentCategoryName)
                result.putBoolean("fromEmptyBag", this.fromEmptyBag)
                result.putString("screenAppAnalytics", this.screenAppAnalytics)
                result.putString("productIdForFavorites", this.productIdForFavorites)
                result.putBoolean("comesFromPLP", this.comesFromPLP)
                result.putBoolean("comesFromColorSwatches", this.comesFromColorSwatches)
                result.putBoolean("showModelToggleSlider", this.showModelToggleSlider)
                result.putString("comesFromScreen", this.comesFromScreen)
                return result
            }
    }

    /**
     * The defaults repeat the factory's defaults but are never used from this file, because
     * productReviews always passes all seven values.
     */
    private data class ActionInStoreProductDetailToProductReviewsDest(
        val productId: String = "",
        val styleId: String = "",
        val shareLink: String? = null,
        val productTitle: String = "",
        val productImageUrl: String = "",
        val productName: String = "\"\"",
        val pageNameApp: String = "\"\"",
    ) : NavDirections {
        /**
         * Fixed per class, so every reviews action targets the same destination whatever its
         * arguments.
         */
        override val actionId: Int = R.id.action_in_store_product_detail_to_product_reviews_dest

        /**
         * Builds a new Bundle on each read, as the other actions do, so receivers cannot change
         * the stored values through it.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putString("styleId", this.styleId)
                // shareLink is the only nullable value in this bundle; the key is still written
                // when it is null.
                result.putString("shareLink", this.shareLink)
                result.putString("productTitle", this.productTitle)
                result.putString("productImageUrl", this.productImageUrl)
                // Unless the caller overrides them, productName and pageNameApp arrive as the
                // two-quote string rather than as empty strings, so a receiver checking isEmpty()
                // on them will see a non-empty value.
                result.putString("productName", this.productName)
                result.putString("pageNameApp", this.pageNameApp)
                return result
            }
    }
}
