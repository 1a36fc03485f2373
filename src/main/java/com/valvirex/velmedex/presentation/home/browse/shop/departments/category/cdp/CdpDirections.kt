/*
 * Builds the navigation directions used to leave a category product list: a filter bottom sheet,
 * gift card info, card apply, customer service, two product detail variants and search. Companion
 * factories fill in defaults and pass every argument positionally into private data classes. Each
 * data class pairs a fixed action id with an arguments getter that copies its properties into a
 * new Bundle, keyed by strings equal to the property names. A key renamed here must change
 * wherever it is read, or the value arrives missing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.mobile.bananarepublic.R
import app.directions.NavigationDirections

/**
 * The class itself holds no state; every factory sits in the companion, so callers use
 * CdpDirections.filterBottomDest() and so on without an instance.
 */
class CdpDirections {
    companion object {
        /**
         * Both flags default to false and both facet strings to "". The strings are still written
         * to the Bundle, so the destination gets the key with an empty value rather than no key at
         * all.
         */
        fun filterBottomDest(preselectDepartment: Boolean = false, comesFromSearch:
                Boolean = false, facetId: String = "", facetTitle: String = ""): NavDirections =
                ActionFilterBottomDest(preselectDepartment, comesFromSearch, facetId, facetTitle)

        /**
         * Action-only directions carry just the action id and an empty argument Bundle.
         */
        fun giftCardsInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_gift_cards_info)

        /**
         * The action id and argument packing for this route live in
         * NavigationDirections.toLannoTraDest; only comingFromType is forwarded from here.
         */
        fun cardApplyDirections(comingFromType: CardApplyDataHelperImpl.ComingFromType):
                NavDirections = NavigationDirections.toLannoTraDest(comingFromType)

        fun customerServiceDest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_product_list_dest_to_customer_service_dest)

        /**
         * Only productId is required, and it may be null. loadRenneMex defaults to true, every
         * other Boolean to false, imagePlacement to "" and the remaining Strings to null. The
         * constructor call is positional and several neighbours share the type String?, so
         * swapping two arguments still compiles but crosses their values. The order here
         * (isFromSearch, parentCategoryName, searchText, keyword) differs from the non-dark
         * variant below, and each list must follow its own data class.
         */
        fun productListToProductDetailDarkDest(productId: String?, productSource: String? = null,
                brand: String? = null, loadRenneMex: Boolean = true,
                recommendationPositionInCarousel: String? = null, recommendationSchemeId: String?
                = null, categoryName: String? = null, subcategoryName: String? = null,
                subcategoryId: String? = null, allSizePlacement: String? = null, isFavorite: Boolean
                = false, name: String? = null, imageUrl: String? = null, isFromSearch: Boolean = false,
                parentCategoryName: String? = null, searchText: String? = null, keyword: String?
                = null, fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null,
                productIdForFavorites: String? = null, comesFromPLP: Boolean = false,
                comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false,
                imagePlacement: String = "", comesFromScreen: String? = null, imagesId: String? =
                null): NavDirections = ActionProductListDestToProductDetailDarkDest(productId,
                productSource, brand, loadRenneMex, recommendationPositionInCarousel,
                recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
                isFavorite, name, imageUrl, isFromSearch, parentCategoryName, searchText, keyword,
                fromEmptyBag, screenAppAnalytics, productIdForFavorites, comesFromPLP,
                comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen,
                imagesId)

        /**
         * Same defaults as the dark variant, minus imagePlacement and imagesId. Here keyword and
         * searchText come before isFromSearch and parentCategoryName, matching
         * ActionProductListDestToProductDetailDest's field order.
         */
        fun productListToProductDetailDest(productId: String?, productSource: String? = null,
                brand: String? = null, loadRenneMex: Boolean = true,
                recommendationPositionInCarousel: String? = null, recommendationSchemeId: String?
                = null, categoryName: String? = null, subcategoryName: String? = null,
                subcategoryId: String? = null, allSizePlacement: String? = null, isFavorite: Boolean
                = false, name: String? = null, imageUrl: String? = null, keyword: String? = null,
                searchText: String? = null, isFromSearch: Boolean = false, parentCategoryName:
                String? = null, fromEmptyBag: Boolean = false, screenAppAnalytics: String? =
                null, productIdForFavorites: String? = null, comesFromPLP: Boolean = false,
                comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false,
                comesFromScreen: String? = null): NavDirections =
                ActionProductListDestToProductDetailDest(productId, productSource, brand,
                loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
                categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name,
                imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag,
                screenAppAnalytics, productIdForFavorites, comesFromPLP, comesFromColorSwatches,
                showModelToggleSlider, comesFromScreen)

        /**
         * Both arguments are required here even though the target data class declares defaults for
         * them.
         */
        fun productListToSearchDarkDest(fromProductList: Boolean, searchSource: String):
                NavDirections = ActionProductListDestToSearchDarkDest(fromProductList, searchSource)
    }

    /**
     * Being a data class, two instances with equal field values compare equal and share a
     * hashCode.
     */
    private data class ActionFilterBottomDest(
    	val preselectDepartment: Boolean = false,
    	val comesFromSearch: Boolean = false,
    	val facetId: String = "",
    	val facetTitle: String = ""
    ) : NavDirections {
    	/**
    	 * Fixed per class; it does not depend on any argument.
    	 */
    	override val actionId: Int = R.id.action_filter_bottom_dest
    
    	/**
    	 * The getter builds a fresh Bundle on every access, so changes a caller makes to one
    	 * returned Bundle never show up in a later read.
    	 */
    	override val arguments: Bundle
    			get() {
    				val result = Bundle()
    				result.putBoolean("preselectDepartment", this.preselectDepartment)
    				result.putBoolean("comesFromSearch", this.comesFromSearch)
    				result.putString("facetId", this.facetId)
    				result.putString("facetTitle", this.facetTitle)
    				return result
    			}
    }
    
    /**
     * Holds the 26 values for the dark product detail route, in the same order the factory passes
     * them.
     */
    private data class ActionProductListDestToProductDetailDarkDest(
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
    	val imagesId: String?
    ) : NavDirections {
    	/**
    	 * This action id is what separates this route from the non-dark product detail route; the
    	 * argument keys overlap almost entirely.
    	 */
    	override val actionId: Int = R.id.action_product_list_dest_to_product_detail_dark_dest
    
    	override val arguments: Bundle
    			get() {
    				// Nullable Strings are written with putString even when null, so the key
    				// exists with a null value. getString on the destination side then returns
    				// null for these, not a default.
    				val result = Bundle()
    				result.putString("productId", this.productId)
    				result.putString("productSource", this.productSource)
    				result.putString("brand", this.brand)
    				// This is the only Boolean whose factory default is true, so an omitted
    				// argument yields true here.
    				result.putBoolean("loadRenneMex", this.loadRenneMex
    				)
    				result.putString("recommendationPositionInCarousel",
    				this.recommendationPositionInCarousel)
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
    				// imagePlacement is non-nullable, so this key always holds a string, "" when
    				// not supplied.
    				result.putString("imagePlacement", this.imagePlacement)
    				result.putString("comesFromScreen", this.comesFromScreen)
    				// imagesId is written only by this dark variant; the non-dark Bundle has no
    				// such key.
    				result.putString("imagesId", this.imagesId)
    				return result
    			}
    }
    
    /**
     * Same shape as the dark variant without imagePlacement and imagesId, and with keyword and
     * searchText placed earlier in the field order.
     */
    private data class ActionProductListDestToProductDetailDest(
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
    	/**
    	 * A different action id from the dark variant, so the two reach different destinations
    	 * with mostly identical arguments.
    	 */
    	override val actionId: Int = R.id.action_product_list_dest_to_product_detail_dest
    
    	override val arguments: Bundle
    			get() {
    				// As in the dark variant, null Strings become present-but-null entries.
    				// Example: productListToProductDetailDest(productId = "42") yields productId
    				// "42", loadRenneMex true, three other Booleans... in fact every remaining
    				// Boolean false and every other String key null.
    				val result = Bundle()
    				result.putString("productId", this.productId)
    				result.putString("productSource", this.productSource)
    				result.putString("brand", this.brand)
    				result.putBoolean("loadRenneMex", this.loadRenneMex
    				)
    				result.putString("recommendationPositionInCarousel",
    				this.recommendationPositionInCarousel)
    				result.putString("recommendationSchemeId", this.recommendationSchemeId)
    				result.putString("categoryName", this.categoryName)
    				result.putString("subcategoryName", this.subcategoryName)
    				result.putString("subcategoryId", this.subcategoryId)
    				result.putString("allSizePlacement", this.allSizePlacement)
    				result.putBoolean("isFavorite", this.isFavorite)
    				result.putString("name", this.name)
    				result.putString("imageUrl", this.imageUrl)
    				// keyword and searchText are written before isFromSearch here. Insertion order
    				// has no effect on lookups by key.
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
     * The data class defaults are never used by productListToSearchDarkDest, which always passes
     * both values.
     */
    private data class ActionProductListDestToSearchDarkDest(
    	val fromProductList: Boolean = false,
    	val searchSource: String = ""
    ) : NavDirections {
    	/**
    	 * Fixed action id for the product list to dark search route.
    	 */
    	override val actionId: Int = R.id.action_product_list_dest_to_search_dark_dest
    
    	override val arguments: Bundle
    			get() {
    				val result = Bundle()
    				// fromProductList and searchSource are the only two keys in this Bundle.
    				// searchSource is non-nullable and is always written as a string.
    				result.putBoolean("fromProductList", this.fromProductList)
    				result.putString("searchSource", this.searchSource)
    				return result
    			}
    }
}
