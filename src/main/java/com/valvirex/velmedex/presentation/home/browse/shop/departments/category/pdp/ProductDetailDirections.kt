/*
 * Builds the navigation requests that leave the product detail screen, one per outgoing action.
 * Each private data class pairs a fixed action id from R with an arguments getter that copies its
 * constructor fields into a Bundle under fixed string keys. Callers never see these classes. They
 * call a companion factory, get back a plain NavDirections and hand it to a navigation controller.
 * The controller reads actionId to choose the route and arguments to pass data to the destination,
 * so each key string written here must match the name the destination reads back.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.directions.NavigationDirections
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R

/**
 * The private constructor means the outer class is never instantiated; it only serves as a
 * namespace for the companion factories and the private direction classes.
 */
class ProductDetailDirections private constructor() {

    /**
     * Direction to the promo bottom sheet, carrying one nullable text argument. A null description
     * is written to the Bundle as a null value under its key rather than being left out.
     */
    private data class ActionProductDetailDestToPromoProminenceBottomSheetDest(val productDescription: String? = "") : NavDirections {
        override val actionId: Int
            get() = R.id.action_product_detail_dest_to_promo_prominence_bottom_sheet_dest
        /**
         * A new Bundle is built on every read, so changes a receiver makes to one returned Bundle
         * never reach later reads or the data class fields.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productDescription", productDescription)
                return result
            }
    }

    /**
     * Direction from the product detail screen back to itself, used to open another product in
     * place. Its fields mirror the parameters of actionSelf one for one and in the same order,
     * because actionSelf passes them positionally; reordering either list without the other would
     * silently swap same-typed values.
     */
    private data class ActionProductDetailDestSelf(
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
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_product_detail_dest_self
        /**
         * All 24 keys are written unconditionally. Booleans always carry a concrete value. A null
         * String still creates its key with a null value, so the destination sees the key as
         * present and must handle null itself.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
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
     * Direction to the product info screen, taking the tab models as an array so they can be
     * stored with putParcelableArray. That call only compiles because InfoTabsModel is Parcelable.
     */
    private data class ActionProductDetailDestToProductInfoDest(val infoTabs: Array<InfoTabsModel>, val mergeType: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_product_detail_dest_to_product_info_dest
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("infoTabs", this.infoTabs)
                result.putString("mergeType", this.mergeType)
                return result
            }
    }

    /**
     * Direction to the reviews screen. Its constructor defaults are never applied through the
     * companion, because actionToProductReviews always supplies all seven values.
     */
    private data class ActionProductDetailDestToProductReviewsDest(
        val productId: String = "",
        val styleId: String = "",
        val shareLink: String? = null,
        val productTitle: String = "",
        val productImageUrl: String = "",
        val productName: String = "\"\"",
        val pageNameApp: String = "\"\""
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_product_detail_dest_to_product_reviews_dest
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putString("styleId", this.styleId)
                // shareLink is the only nullable field in this class, so it is the only key here
                // whose value can be null.
                result.putString("shareLink", this.shareLink)
                result.putString("productTitle", this.productTitle)
                result.putString("productImageUrl", this.productImageUrl)
                result.putString("productName", this.productName)
                result.putString("pageNameApp", this.pageNameApp)
                return result
            }
    }

    /**
     * Direction to the size guide, identified by sizeGuideId, with an optional brand that is
     * stored as null when absent.
     */
    private data class ActionProductDetailDestToSizeGuideDest(
        val sizeGuideId: String = "",
        val brand: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_product_detail_dest_to_size_guide_dest
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sizeGuideId", this.sizeGuideId)
                result.putString("brand", this.brand)
                return result
            }
    }

    /**
     * Direction to the store selector. Every field has a default, so all of them can be omitted,
     * and fromMyBag and fromPDP tell the destination which screen opened it.
     */
    private data class ActionProductDetailDestToStoreSelectorDest(
        val brandOverride: String? = null,
        val storeId: Int = 0,
        val skuId: String? = null,
        val productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
        val fromMyBag: Boolean = false,
        val fromPDP: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_product_detail_dest_to_store_selector_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("brandOverride", this.brandOverride)
                // storeId is stored as a primitive Int, so "no store" cannot be null and comes
                // through as 0 when the caller leaves it out.
                result.putInt("storeId", this.storeId)
                result.putString("skuId", this.skuId)
                // A null productItems array is stored as a null value under the key, unlike
                // storeId, which always has a number.
                result.putParcelableArray("productItems", this.productItems)
                result.putBoolean("fromMyBag", this.fromMyBag)
                result.putBoolean("fromPDP", this.fromPDP)
                return result
            }
    }

    /**
     * Direction to the web view screen. All four arguments are non-null Strings, so the
     * destination never receives null for these keys.
     */
    private data class ActionProductDetailDestToWebViewDest(
        val url: String = "",
        val title: String = "",
        val screen: String = "",
        val videoName: String = ""
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_product_detail_dest_to_web_view_dest
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putString("screen", this.screen)
                result.putString("videoName", this.videoName)
                return result
            }
    }

    /**
     * The factories are the only public way to get these directions, and each returns the
     * NavDirections interface so callers stay independent of the concrete classes.
     */
    companion object {
        /**
         * Builds no direction class of its own. It forwards its four arguments to
         * NavigationDirections.toWriteReview in the order title, image, id, style, which differs
         * from the order actionToProductReviews takes its arguments.
         */
        fun productDetailOf(
            productTitle: String,
            productImageUrl: String,
            productId: String,
            styleId: String
        ): NavDirections = NavigationDirections.toWriteReview(
            productTitle,
            productImageUrl,
            productId,
            styleId
        )

        /**
         * Only productId is required. loadRenneMex defaults to true, unlike every
         * other Boolean here. A self-navigation with no other arguments therefore still requests
         * recommendations.
         */
        fun actionSelf(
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
            comesFromScreen: String? = null
        ): NavDirections = ActionProductDetailDestSelf(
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

        /**
         * The customer service route needs no data. ActionOnlyNavDirections carries only the
         * action id, and its arguments are an empty Bundle.
         */
        fun actionToCustomerService(): NavDirections =
            ActionOnlyNavDirections(R.id.action_product_detail_dest_to_customer_service_dest)

        /**
         * Both arguments are required, and the array reference is kept as passed until arguments
         * is read and the array is written into the Bundle.
         */
        fun actionToProductInfo(infoTabs: Array<InfoTabsModel>, mergeType: String): NavDirections =
            ActionProductDetailDestToProductInfoDest(infoTabs, mergeType)

        /**
         * Unlike the class it builds, this factory has no defaults, so every call must give all
         * seven values; only shareLink may be null.
         */
        fun actionToProductReviews(
            productId: String,
            styleId: String,
            shareLink: String?,
            productTitle: String,
            productImageUrl: String,
            productName: String,
            pageNameApp: String
        ): NavDirections = ActionProductDetailDestToProductReviewsDest(
            productId,
            styleId,
            shareLink,
            productTitle,
            productImageUrl,
            productName,
            pageNameApp
        )

        /**
         * The description is passed through unchanged, so a null here reaches the bottom sheet as
         * a null value under productDescription.
         */
        fun actionToPromoProminenceBottomSheet(productDescription: String?): NavDirections =
            ActionProductDetailDestToPromoProminenceBottomSheetDest(productDescription)

        /**
         * The defaults match those of the class, so calling this with no arguments gives the same
         * direction as building the class with no arguments.
         */
        fun actionToSizeGuide(
            sizeGuideId: String = "",
            brand: String? = null
        ): NavDirections = ActionProductDetailDestToSizeGuideDest(
            sizeGuideId,
            brand
        )

        /**
         * Arguments are forwarded by name, so reordering the class fields would not misroute
         * values here, unlike the positional calls in actionSelf.
         */
        fun actionToStoreSelector(
            brandOverride: String? = null,
            storeId: Int = 0,
            skuId: String? = null,
            productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
            fromMyBag: Boolean = false,
            fromPDP: Boolean = false
        ): NavDirections = ActionProductDetailDestToStoreSelectorDest(
            brandOverride = brandOverride,
            storeId = storeId,
            skuId = skuId,
            productItems = productItems,
            fromMyBag = fromMyBag,
            fromPDP = fromPDP
        )

        /**
         * Each argument defaults independently, so callers can set only url, and the rest are
         * written to the Bundle as their String defaults.
         */
        fun actionToWebView(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections = ActionProductDetailDestToWebViewDest(
            url,
            title,
            screen,
            videoName
        )
    }
}
