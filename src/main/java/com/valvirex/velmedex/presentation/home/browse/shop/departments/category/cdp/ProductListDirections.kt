/*
 * Builds the navigation actions available from the product list screen, each as a NavDirections
 * value that pairs an action id with a Bundle of arguments. Callers use only the companion's
 * factory functions. Each one does one of three things: wraps a bare action id in
 * ActionOnlyNavDirections, hands off to the shared NavigationDirections object, or fills one of
 * the private data classes below. Each data class holds its arguments as constructor properties
 * and copies them into a fresh Bundle whenever arguments is read. The string keys, not the Kotlin
 * parameter names, carry the data, so a key changed here must also change where the destination
 * reads it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import app.directions.NavigationDirections

/**
 * The private constructor leaves the companion object as the only entry point; no instance of this
 * class is ever created.
 */
class ProductListDirections private constructor() {
    public companion object {
        /**
         * Carries only an action id, so the target receives no arguments at all.
         */
        public fun giftCardsInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_gift_cards_info)

        /**
         * Passes comingFromType through unchanged to NavigationDirections, which decides the
         * action id and argument keys for this route.
         */
        public fun cardApply(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
            NavigationDirections.toLannoTraDest(comingFromType)

        /**
         * All four strings default to empty and are forwarded in the same order, so
         * videoPlayer(url = u) sends u followed by three empty strings.
         */
        public fun videoPlayer(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections =
            NavigationDirections.toWebViewDest(url, title, screen, videoName)

        /**
         * Like giftCardsInfo, an id-only action that sends no arguments.
         */
        public fun customerService(): NavDirections = ActionOnlyNavDirections(R.id.action_product_list_dest_to_customer_service_dest)

        /**
         * None of the four parameters has a default here, although the data class gives them
         * defaults, so every caller must supply all four values.
         */
        public fun filterBottom(
            preselectDepartment: Boolean,
            comesFromSearch: Boolean,
            facetId: String,
            facetTitle: String
        ): NavDirections = ActionProductListDestToFilterBottomDest(preselectDepartment, comesFromSearch, facetId, facetTitle)

        /**
         * Called with no arguments, this sends comesFromPLP = false and a null comesFromScreen.
         */
        public fun myFavorites(comesFromPLP: Boolean = false, comesFromScreen: String? = null): NavDirections =
            ActionProductListDestToMyFavoritesDest(comesFromPLP, comesFromScreen)

        /**
         * Shares its leading parameters with productDetail but adds imagePlacement and imagesId.
         * It also orders isFromSearch, parentCategoryName, searchText and keyword differently, so
         * a call switched between the two functions should pass everything after imageUrl by name.
         * The function used decides which action id, and so which destination, is reached.
         */
        public fun productDetailDark(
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
            imagesId: String? = null
        ): NavDirections =
            ActionProductListDestToProductDetailDarkDest(productId, productSource,
                brand, loadRenneMex, recommendationPositionInCarousel,
                recommendationSchemeId, categoryName, subcategoryName, subcategoryId,
                allSizePlacement, isFavorite, name, imageUrl, isFromSearch,
                parentCategoryName, searchText, keyword, fromEmptyBag,
                screenAppAnalytics, productIdForFavorites, comesFromPLP,
                comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId)

        /**
         * Every argument after productId has a default, so a call with only productId sends
         * loadRenneMex = true and false or null for the rest.
         */
        public fun productDetail(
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
        ): NavDirections = ActionProductListDestToProductDetailDest(productId, productSource,
            brand, loadRenneMex, recommendationPositionInCarousel,
            recommendationSchemeId, categoryName, subcategoryName, subcategoryId,
            allSizePlacement, isFavorite, name, imageUrl, keyword,
            searchText, isFromSearch, parentCategoryName, fromEmptyBag,
            screenAppAnalytics, productIdForFavorites, comesFromPLP,
            comesFromColorSwatches, showModelToggleSlider, comesFromScreen)

        /**
         * The value is passed as given, so a null reaches the Bundle as null; the data class's
         * empty-string default applies only when it is constructed without this argument.
         */
        public fun promoProminence(productDescription: String?): NavDirections =
            ActionProductListDestToPromoProminenceBottomSheetDest(productDescription)

        /**
         * Both values are required and end up under the keys fromProductList and searchSource.
         */
        public fun search(fromProductList: Boolean, searchSource: String): NavDirections =
            ActionProductListDestToSearchDest(fromProductList, searchSource)

        /**
         * storeId defaults to 0 and every other parameter to null or false, so storeSelector()
         * with no arguments still builds a complete argument set.
         */
        public fun storeSelector(
            brandOverride: String? = null,
            storeId: Int = 0,
            skuId: String? = null,
            productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
            fromMyBag: Boolean = false,
            fromPDP: Boolean = false
        ): NavDirections = ActionProductListDestToStoreSelectorDest(brandOverride, storeId, skuId, productItems, fromMyBag, fromPDP)
    }

    /**
     * equals and hashCode come from the four constructor properties only; actionId sits outside
     * the constructor and is the same for every instance.
     */
    private data class ActionProductListDestToFilterBottomDest(
        private val preselectDepartment: Boolean = false,
        private val comesFromSearch: Boolean = false,
        private val facetId: String = "",
        private val facetTitle: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_product_list_dest_to_filter_bottom_dest

        /**
         * A getter, not a stored value: each read builds a new Bundle from the current properties,
         * so changes made to a returned Bundle do not carry into later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Values are looked up by key on the receiving side, so these literal strings must
                // stay exactly as the destination expects them, even if the Kotlin property is
                // renamed.
                result.putBoolean("preselectDepartment", this.preselectDepartment)
                result.putBoolean("comesFromSearch", this.comesFromSearch)
                result.putString("facetId", this.facetId)
                result.putString("facetTitle", this.facetTitle)
                return result
            }
    }

    /**
     * comesFromScreen stays nullable; putString with null still writes the key, holding a null
     * value, rather than leaving the key out.
     */
    private data class ActionProductListDestToMyFavoritesDest(
        private val comesFromPLP: Boolean = false,
        private val comesFromScreen: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_product_list_dest_to_my_favorites_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("comesFromPLP", this.comesFromPLP)
                result.putString("comesFromScreen", this.comesFromScreen)
                return result
            }
    }

    /**
     * Holds the 26 values of productDetailDark in the same order the factory passes them, with no
     * defaults, so the factory call and this list must be edited together.
     */
    private data class ActionProductListDestToProductDetailDarkDest(
        private val productId: String?,
        private val productSource: String?,
        private val brand: String?,
        private val loadRenneMex: Boolean,
        private val recommendationPositionInCarousel: String?,
        private val recommendationSchemeId: String?,
        private val categoryName: String?,
        private val subcategoryName: String?,
        private val subcategoryId: String?,
        private val allSizePlacement: String?,
        private val isFavorite: Boolean,
        private val name: String?,
        private val imageUrl: String?,
        private val isFromSearch: Boolean,
        private val parentCategoryName: String?,
        private val searchText: String?,
        private val keyword: String?,
        private val fromEmptyBag: Boolean,
        private val screenAppAnalytics: String?,
        private val productIdForFavorites: String?,
        private val comesFromPLP: Boolean,
        private val comesFromColorSwatches: Boolean,
        private val showModelToggleSlider: Boolean,
        private val imagePlacement: String,
        private val comesFromScreen: String?,
        private val imagesId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_product_list_dest_to_product_detail_dark_dest

        override val arguments: Bundle
            get() {
                // Writes one entry per property, Booleans with putBoolean and every other value
                // with putString, so the Bundle always ends with 26 keys whether or not the
                // strings are null.
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                result.putString("brand", this.brand)
                // loadRenneMex is the only Boolean here whose factory default is true; every other
                // Boolean defaults to false.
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
                // imagePlacement is non-null and defaults to empty in the factory, so this key
                // always holds a string, unlike the nullable entries around it.
                result.putString("imagePlacement", this.imagePlacement)
                result.putString("comesFromScreen", this.comesFromScreen)
                result.putString("imagesId", this.imagesId)
                return result
            }
    }

    /**
     * Same shape as the dark variant, minus imagePlacement and imagesId, giving 24 properties,
     * with keyword and searchText placed before isFromSearch to match productDetail's parameter
     * order.
     */
    private data class ActionProductListDestToProductDetailDest(
        private val productId: String?,
        private val productSource: String?,
        private val brand: String?,
        private val loadRenneMex: Boolean,
        private val recommendationPositionInCarousel: String?,
        private val recommendationSchemeId: String?,
        private val categoryName: String?,
        private val subcategoryName: String?,
        private val subcategoryId: String?,
        private val allSizePlacement: String?,
        private val isFavorite: Boolean,
        private val name: String?,
        private val imageUrl: String?,
        private val keyword: String?,
        private val searchText: String?,
        private val isFromSearch: Boolean,
        private val parentCategoryName: String?,
        private val fromEmptyBag: Boolean,
        private val screenAppAnalytics: String?,
        private val productIdForFavorites: String?,
        private val comesFromPLP: Boolean,
        private val comesFromColorSwatches: Boolean,
        private val showModelToggleSlider: Boolean,
        private val comesFromScreen: String?
    ) : NavDirections {
        /**
         * A separate action id from the dark variant, which is what routes the two factories to
         * different destinations.
         */
        override val actionId: Int = R.id.action_product_list_dest_to_product_detail_dest

        override val arguments: Bundle
            get() {
                // The key set matches the dark variant's except for imagePlacement and imagesId;
                // the order of the put calls has no effect on lookup.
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
     * The constructor default is an empty string, yet the type stays nullable, so both an empty
     * and a null description can reach the Bundle.
     */
    private data class ActionProductListDestToPromoProminenceBottomSheetDest(private val
            productDescription: String? = "") : NavDirections {
        override val actionId: Int = R.id.action_product_list_dest_to_promo_prominence_bottom_sheet_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productDescription", this.productDescription)
                return result
            }
    }

    /**
     * The false and empty defaults apply only when constructed directly; the search factory always
     * passes both values.
     */
    private data class ActionProductListDestToSearchDest(
        private val fromProductList: Boolean = false,
        private val searchSource: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_product_list_dest_to_search_dest

        /**
         * Rebuilt on every read, like the other actions in this file.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromProductList", this.fromProductList)
                result.putString("searchSource", this.searchSource)
                return result
            }
    }

    /**
     * Because productItems is an array, the generated equals and hashCode compare it by reference
     * rather than by contents, so two instances holding equal items in different arrays are not
     * equal.
     */
    private data class ActionProductListDestToStoreSelectorDest(
        private val brandOverride: String? = null,
        private val storeId: Int = 0,
        private val skuId: String? = null,
        private val productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
        private val fromMyBag: Boolean = false,
        private val fromPDP: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_product_list_dest_to_store_selector_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("brandOverride", this.brandOverride)
                // Written with putInt, so the default 0 reaches the destination as an ordinary
                // value; nothing in the Bundle marks it as unset.
                result.putInt("storeId", this.storeId)
                result.putString("skuId", this.skuId)
                // putParcelableArray accepts only Parcelable elements, so MyBagUIProductItem must
                // implement Parcelable for this call to compile; a null array is stored as a null
                // entry under the key.
                result.putParcelableArray("productItems", this.productItems)
                // fromMyBag and fromPDP are independent flags; nothing here stops both from being
                // true.
                result.putBoolean("fromMyBag", this.fromMyBag)
                result.putBoolean("fromPDP", this.fromPDP)
                return result
            }
    }
}
