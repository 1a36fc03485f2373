/*
 * Builds the NavDirections objects that the featured screen uses to navigate. Each private data
 * class pairs one fixed action id with an arguments Bundle that it assembles from its properties,
 * and only the companion factories construct these classes. The Nav-suffixed factories,
 * webViewLink, webViewNavigation, cardSummaryAction, departmentProductsAction and comingFromAction
 * hand off to NavigationDirections instead, and departmentsAction uses ActionOnlyNavDirections. No
 * state is shared: every factory call returns a new object, and every read of arguments builds a
 * new Bundle. Factories pass their parameters to constructors by position, so both parameter lists
 * must stay in the same order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Bundle
import app.directions.NavigationDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

// Navigation actions that start from the featured screen.
class FeaturedDirections {
    /**
     * Holds the four web-view strings for this screen's own web-view action. webViewAction is the
     * only code that builds it, and it passes url, title, screen and videoName in that order. If
     * the properties here are reordered, the same change must be made at that call, because all
     * four are Strings and a swap would still compile.
     */
    private data class ActionFeaturedDestToWebViewDest(
        val url: String = "",
        val title: String = "",
        val screen: String = "",
        val videoName: String = ""
    ) : NavDirections {
        /**
         * The id is fixed for each class, and the Bundle below carries the values for one call.
         * NavDirections exposes both of these to the navigation library.
         */
        override val actionId = R.id.action_featured_dest_to_web_view_dest
        /**
         * This is a getter, not a stored field, so each read builds a fresh Bundle from the
         * current properties. A consumer that edits one returned Bundle does not affect the next
         * read. Because the properties are vals, two reads always hold the same values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination can find each value only under this exact key string. Rename a
                // key only together with the code that reads it.
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putString("screen", this.screen)
                result.putString("videoName", this.videoName)
                return result
            }
    }

    /**
     * Carries a single nullable description to the promo prominence bottom sheet.
     * promoProminenceBottomSheetAction declares its parameter without a default and forwards it
     * directly. A null from the caller therefore reaches the Bundle as null and is not replaced by
     * an empty string.
     */
    private data class ActionFeaturedDestToPromoProminenceBottomSheetDest(
        val productDescription: String? = ""
    ) : NavDirections {
        override val actionId = R.id.action_featured_dest_to_promo_prominence_bottom_sheet_dest
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Bundle accepts a null String value, so the key is present even when
                // productDescription is null. containsKey is true in that case, but the value read
                // back is null.
                result.putString("productDescription", this.productDescription)
                return result
            }
    }

    /**
     * Wraps an optional array of DiscoverParcelable items. Its action id does not follow the
     * action_featured_dest_to_ pattern of the other classes, so a search by that prefix misses it.
     * Because this is a data class with an Array property, equals and hashCode compare the array
     * by reference. Two actions built from different arrays with the same items are therefore not
     * equal.
     */
    private data class ActionNativePeldeToDest(
        val discoverList: Array<DiscoverParcelable>? = null
    ) : NavDirections {
        override val actionId = R.id.action_native_promo_drawer_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The array is stored as a Parcelable array. With the factory default of null, the
                // key holds null rather than an empty array, so a reader must handle both cases.
                result.putParcelableArray("discoverList", this.discoverList)
                return result
            }
    }

    /**
     * Both flags default to false here and in resetPasswordAction. A call to resetPasswordAction()
     * with no arguments therefore yields a Bundle with isMustResetPassword=false and
     * showToolbar=false.
     */
    private data class ActionFeaturedDestToResetPasswordDest(
        val isMustResetPassword: Boolean = false,
        val showToolbar: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_featured_dest_to_reset_password_dest
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putBoolean stores a primitive value. Both keys are always present, and no state
                // such as "not given" can be told apart from false.
                result.putBoolean("isMustResetPassword", this.isMustResetPassword)
                result.putBoolean("showToolbar", this.showToolbar)
                return result
            }
    }

    /**
     * Six values for the store selector action. productItems is an Array, so data-class equality
     * compares it by reference, not by content. storeSelectorAction passes all six values by
     * position in the declared order.
     */
    private data class ActionFeaturedDestToStoreSelectorDest(
        val brandOverride: String? = null,
        val storeId: Int = 0,
        val skuId: String? = null,
        val productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
        val fromMyBag: Boolean = false,
        val fromPDP: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.action_featured_dest_to_store_selector_dest
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("brandOverride", this.brandOverride)
                // storeId is a primitive Int with a default of 0. When the caller passes no store,
                // the Bundle holds 0, not null, so 0 is the only marker for "none given".
                result.putInt("storeId", this.storeId)
                result.putString("skuId", this.skuId)
                // This call compiles only because MyBagUIModel.MyBagUIProductItem is Parcelable.
                // The Bundle stores the array itself as a Parcelable array, and a null array is
                // stored as null under the key.
                result.putParcelableArray("productItems", this.productItems)
                result.putBoolean("fromMyBag", this.fromMyBag)
                result.putBoolean("fromPDP", this.fromPDP)
                return result
            }
    }

    /**
     * The product list action carries 45 values: 35 nullable Strings, 7 non-null Strings, 2
     * Booleans and 1 Int. Nullable filters default to null, and the non-null strings default to
     * "", except searchType, which defaults to "natural". Many neighbouring properties share the
     * type String?, so a misordered positional call from productListAction would still compile and
     * silently move values between keys.
     */
    private data class ActionFeaturedDestToProductListDest(
        val sortByField: String? = null, val sortByDir: String? = null, val color: String? = null,
        val collection: String? = null, val style: String? = null, val size: String? = null,
        val ccsToBoost: String? = null, val occasion: String? = null, val rise: String? = null,
        val activity: String? = null, val fit: String? = null, val stretch: String? = null,
        val coverage: String? = null, val wash: String? = null, val length: String? = null,
        val legShape: String? = null, val details: String? = null, val performanceTechnology: String? = null,
        val fabricMaterial: String? = null, val destruction: String? = null, val neckline: String? = null,
        val supportType: String? = null, val braType: String? = null, val sleeveType: String? = null,
        val popularSearches: String? = null, val packageQuantity: String? = null, val pregnancyStage: String? = null,
        val panelType: String? = null, val sleeveLength: String? = null, val price: String? = null,
        val categoryId: String? = null, val keyword: String? = null, val departmentName: String = "",
        val newArrivalMenu: String = "", val childCategoryName: String = "", val departmentCategory: String = "",
        val comesFromSearch: Boolean = false, val productSource: String? = null, val departmentParentCategory: String? = null,
        val plpSource: String = "", val departmentSearch: Boolean = false, val searchType: String = "natural",
        val trendingSearchCount: Int = 0, val searchSource: String = "", val redirectEnabled: String? = null
    ) : NavDirections {
        override val actionId = R.id.action_featured_dest_to_product_list_dest
        override val arguments: Bundle
            get() {
                // Example: productListAction(keyword = "jeans") yields all 45 keys. keyword is
                // "jeans" and searchType is "natural". trendingSearchCount is 0, and
                // comesFromSearch and departmentSearch are false. departmentName, newArrivalMenu,
                // childCategoryName, departmentCategory, plpSource and searchSource are "". The
                // other 34 nullable keys are present with null values.
                val result = Bundle()
                result.putString("sortByField", this.sortByField)
                result.putString("sortByDir", this.sortByDir)
                result.putString("color", this.color)
                result.putString("collection", this.collection)
                result.putString("style", this.style)
                result.putString("size", this.size)
                result.putString("ccsToBoost", this.ccsToBoost)
                result.putString("occasion", this.occasion)
                result.putString("rise", this.rise)
                result.putString("activity", this.activity)
                result.putString("fit", this.fit)
                result.putString("stretch", this.stretch)
                result.putString("coverage", this.coverage)
                result.putString("wash", this.wash)
                result.putString("length", this.length)
                result.putString("legShape", this.legShape)
                result.putString("details", this.details)
                result.putString("performanceTechnology", this.performanceTechnology)
                result.putString("fabricMaterial", this.fabricMaterial)
                result.putString("destruction", this.destruction)
                result.putString("neckline", this.neckline)
                result.putString("supportType", this.supportType)
                result.putString("braType", this.braType)
                result.putString("sleeveType", this.sleeveType)
                result.putString("popularSearches", this.popularSearches)
                result.putString("packageQuantity", this.packageQuantity)
                result.putString("pregnancyStage", this.pregnancyStage)
                result.putString("panelType", this.panelType)
                result.putString("sleeveLength", this.sleeveLength)
                result.putString("price", this.price)
                result.putString("categoryId", this.categoryId)
                result.putString("keyword", this.keyword)
                // From here the department and source strings are non-null, so the destination
                // always gets a String under these keys. The value is "" when the caller leaves
                // them out.
                result.putString("departmentName", this.departmentName)
                result.putString("newArrivalMenu", this.newArrivalMenu)
                result.putString("childCategoryName", this.childCategoryName)
                result.putString("departmentCategory", this.departmentCategory)
                // comesFromSearch is a Boolean key, but the neighbouring productSource and
                // searchSource are Strings. The searchType and trendingSearchCount keys below must
                // be set by the caller for a search-started list to show anything but the
                // defaults.
                result.putBoolean("comesFromSearch", this.comesFromSearch)
                result.putString("productSource", this.productSource)
                result.putString("departmentParentCategory", this.departmentParentCategory)
                result.putString("plpSource", this.plpSource)
                result.putBoolean("departmentSearch", this.departmentSearch)
                // This is the only non-empty string default in the class. A caller that omits
                // searchType still sends "natural", never "" or null.
                result.putString("searchType", this.searchType)
                // This is the only Int key in the list. Its default of 0 is stored as a primitive,
                // so the reader cannot tell an omitted count from a real count of zero.
                result.putInt("trendingSearchCount", this.trendingSearchCount)
                result.putString("searchSource", this.searchSource)
                // redirectEnabled is passed as a nullable String, not a Boolean. It exists only in
                // this plain list action; the dark list action has no such key.
                result.putString("redirectEnabled", this.redirectEnabled)
                return result
            }
    }

    /**
     * The dark list action carries 43 values. It has no newArrivalMenu and no redirectEnabled.
     * fit, stretch and coverage come before occasion, rise and activity, and childCategoryName
     * comes before departmentName. Because this order differs from the plain list action, code
     * copied between the two must be rechecked one parameter at a time.
     */
    private data class ActionFeaturedDestToProductListDarkDest(
        val sortByField: String? = null, val sortByDir: String? = null, val color: String? = null,
        val collection: String? = null, val style: String? = null, val size: String? = null,
        val ccsToBoost: String? = null, val fit: String? = null, val stretch: String? = null,
        val coverage: String? = null, val occasion: String? = null, val rise: String? = null,
        val activity: String? = null, val wash: String? = null, val length: String? = null,
        val legShape: String? = null, val details: String? = null, val performanceTechnology: String? = null,
        val fabricMaterial: String? = null, val destruction: String? = null, val neckline: String? = null,
        val supportType: String? = null, val braType: String? = null, val sleeveType: String? = null,
        val popularSearches: String? = null, val packageQuantity: String? = null, val pregnancyStage: String? = null,
        val panelType: String? = null, val sleeveLength: String? = null, val price: String? = null,
        val categoryId: String? = null, val keyword: String? = null, val childCategoryName: String = "",
        val departmentName: String = "", val departmentCategory: String = "",
        val comesFromSearch: Boolean = false, val productSource: String? = null,
        val departmentParentCategory: String? = null, val plpSource: String = "",
        val departmentSearch: Boolean = false, val searchType: String = "natural",
        val trendingSearchCount: Int = 0, val searchSource: String = ""
    ) : NavDirections {
        // This class has its own action id, separate from the plain product list action. The key
        // names match the plain action wherever both define the same value.
        override val actionId = R.id.action_featured_dest_to_product_list_dark_dest
        override val arguments: Bundle
            get() {
                // Example: productListDarkAction(categoryId = "c1") yields 43 keys. categoryId is
                // "c1" and searchType is "natural". childCategoryName, departmentName,
                // departmentCategory, plpSource and searchSource are "". The other 33 nullable
                // keys are null.
                val result = Bundle()
                result.putString("sortByField", this.sortByField)
                result.putString("sortByDir", this.sortByDir)
                result.putString("color", this.color)
                result.putString("collection", this.collection)
                result.putString("style", this.style)
                result.putString("size", this.size)
                result.putString("ccsToBoost", this.ccsToBoost)
                result.putString("fit", this.fit)
                result.putString("stretch", this.stretch)
                result.putString("coverage", this.coverage)
                result.putString("occasion", this.occasion)
                result.putString("rise", this.rise)
                result.putString("activity", this.activity)
                result.putString("wash", this.wash)
                result.putString("length", this.length)
                result.putString("legShape", this.legShape)
                result.putString("details", this.details)
                result.putString("performanceTechnology", this.performanceTechnology)
                result.putString("fabricMaterial", this.fabricMaterial)
                result.putString("destruction", this.destruction)
                result.putString("neckline", this.neckline)
                result.putString("supportType", this.supportType)
                result.putString("braType", this.braType)
                result.putString("sleeveType", this.sleeveType)
                result.putString("popularSearches", this.popularSearches)
                result.putString("packageQuantity", this.packageQuantity)
                result.putString("pregnancyStage", this.pregnancyStage)
                result.putString("panelType", this.panelType)
                result.putString("sleeveLength", this.sleeveLength)
                result.putString("price", this.price)
                result.putString("categoryId", this.categoryId)
                result.putString("keyword", this.keyword)
                // childCategoryName comes before departmentName here but after it in the plain
                // class. Both are Strings, so swapping them in a positional call compiles but
                // fills each key with the other value.
                result.putString("childCategoryName", this.childCategoryName)
                result.putString("departmentName", this.departmentName)
                result.putString("departmentCategory", this.departmentCategory)
                result.putBoolean("comesFromSearch", this.comesFromSearch)
                result.putString("productSource", this.productSource)
                result.putString("departmentParentCategory", this.departmentParentCategory)
                result.putString("plpSource", this.plpSource)
                result.putBoolean("departmentSearch", this.departmentSearch)
                result.putString("searchType", this.searchType)
                result.putInt("trendingSearchCount", this.trendingSearchCount)
                result.putString("searchSource", this.searchSource)
                return result
            }
    }

    /**
     * The plain detail action carries 24 values: 16 nullable Strings and 8 Booleans. Data-class
     * equality compares all 24. Its order puts keyword and searchText before isFromSearch and
     * parentCategoryName, which is the reverse of the dark detail class.
     */
    private data class ActionFeaturedDestToProductDetailDest(
        val productId: String?, val productSource: String?, val brand: String?,
        val loadRenneMex: Boolean, val recommendationPositionInCarousel: String?,
        val recommendationSchemeId: String?, val categoryName: String?,
        val subcategoryName: String?, val subcategoryId: String?,
        val allSizePlacement: String?, val isFavorite: Boolean,
        val name: String?, val imageUrl: String?, val keyword: String?,
        val searchText: String?, val isFromSearch: Boolean,
        val parentCategoryName: String?, val fromEmptyBag: Boolean,
        val screenAppAnalytics: String?, val productIdForFavorites: String?,
        val comesFromPLP: Boolean, val comesFromColorSwatches: Boolean,
        val showModelToggleSlider: Boolean, val comesFromScreen: String?
    ) : NavDirections {
        override val actionId = R.id.action_featured_dest_to_product_detail_dest
        override val arguments: Bundle
            get() {
                // Example: productDetailAction("p1") yields 24 keys. productId is "p1",
                // loadRenneMex is true, the other seven Booleans are false, and the remaining
                // fifteen String keys are null.
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                result.putString("brand", this.brand)
                // This is the only Boolean whose factory default is true. Every other Boolean key
                // in this Bundle defaults to false in productDetailAction.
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
                // keyword and searchText are adjacent nullable Strings. A positional swap between
                // them compiles and sends each value under the other key.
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
     * The dark detail action carries 26 values. It adds imagePlacement, a non-null String, and
     * imagesId, a nullable String. It also orders isFromSearch and parentCategoryName before
     * searchText and keyword. productDetailDarkAction is the only place that builds it, and it
     * passes values by position.
     */
    private data class ActionFeaturedDestToProductDetailDarkDest(
        val productId: String?, val productSource: String?, val brand: String?,
        val loadRenneMex: Boolean, val recommendationPositionInCarousel: String?,
        val recommendationSchemeId: String?, val categoryName: String?,
        val subcategoryName: String?, val subcategoryId: String?,
        val allSizePlacement: String?, val isFavorite: Boolean,
        val name: String?, val imageUrl: String?, val isFromSearch: Boolean,
        val parentCategoryName: String?, val searchText: String?,
        val keyword: String?, val fromEmptyBag: Boolean,
        val screenAppAnalytics: String?, val productIdForFavorites: String?,
        val comesFromPLP: Boolean, val comesFromColorSwatches: Boolean,
        val showModelToggleSlider: Boolean, val imagePlacement: String,
        val comesFromScreen: String?, val imagesId: String?
    ) : NavDirections {
        override val actionId = R.id.action_featured_dest_to_product_detail_dark_dest
        override val arguments: Bundle
            get() {
                // Example: productDetailDarkAction("p1") yields 26 keys. productId is "p1",
                // loadRenneMex is true, the other seven Booleans are false, and imagePlacement is
                // "". The remaining sixteen nullable String keys are null.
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
                // imagePlacement is the only non-null String in this class, so its key never holds
                // null. Its factory default is "".
                result.putString("imagePlacement", this.imagePlacement)
                result.putString("comesFromScreen", this.comesFromScreen)
                result.putString("imagesId", this.imagesId)
                return result
            }
    }

    /**
     * The companion object is named, but callers can still reach these factories through
     * FeaturedDirections directly. Each factory returns the NavDirections interface, so callers
     * never see the private classes behind it.
     */
    companion object FeaturedActionFactory {
        /**
         * The parameter is nullable but has no default, so every caller must pass a value or an
         * explicit null.
         */
        fun promoProminenceBottomSheetAction(productDescription: String?): NavDirections = 
            ActionFeaturedDestToPromoProminenceBottomSheetDest(productDescription)

        /**
         * When called with no argument, the destination receives a null discoverList, not an empty
         * array.
         */
        fun nativePeldeToAction(discoverList: Array<DiscoverParcelable>? = null): NavDirections = 
            ActionNativePeldeToDest(discoverList)

        /**
         * Passes both flags in order. They share a type, so swapping them at this call would
         * compile and exchange their meanings.
         */
        fun resetPasswordAction(isMustResetPassword: Boolean = false, showToolbar: Boolean = false): NavDirections = 
            ActionFeaturedDestToResetPasswordDest(isMustResetPassword, showToolbar)

        /**
         * Forwards the six values by position in the class's declared order. brandOverride and
         * skuId are both String?, so they must not be swapped here.
         */
        fun storeSelectorAction(brandOverride: String? = null, storeId: Int = 0, skuId: String? = null, productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null, fromMyBag: Boolean = false, fromPDP: Boolean = false): NavDirections = 
            ActionFeaturedDestToStoreSelectorDest(brandOverride, storeId, skuId, productItems, fromMyBag, fromPDP)

        /**
         * Forwards all 45 parameters by position into the plain list class. The parameter order
         * and defaults here repeat the class exactly, so adding or moving a value means editing
         * the class, its arguments getter and this list together. Callers should use named
         * arguments, because most parameters share a type.
         */
        fun productListAction(
            sortByField: String? = null, sortByDir: String? = null, color: String? = null, collection: String? = null,
            style: String? = null, size: String? = null, ccsToBoost: String? = null, occasion: String? = null,
            rise: String? = null, activity: String? = null, fit: String? = null, stretch: String? = null,
            coverage: String? = null, wash: String? = null, length: String? = null, legShape: String? = null,
            details: String? = null, performanceTechnology: String? = null, fabricMaterial: String? = null,
            destruction: String? = null, neckline: String? = null, supportType: String? = null,
            braType: String? = null, sleeveType: String? = null, popularSearches: String? = null,
            packageQuantity: String? = null, pregnancyStage: String? = null, panelType: String? = null,
            sleeveLength: String? = null, price: String? = null, categoryId: String? = null,
            keyword: String? = null, departmentName: String = "", newArrivalMenu: String = "",
            childCategoryName: String = "", departmentCategory: String = "", comesFromSearch: Boolean = false,
            productSource: String? = null, departmentParentCategory: String? = null, plpSource: String = "",
            departmentSearch: Boolean = false, searchType: String = "natural", trendingSearchCount: Int = 0,
            searchSource: String = "", redirectEnabled: String? = null
        ): NavDirections = ActionFeaturedDestToProductListDest(
            sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion, rise, activity,
            fit, stretch, coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial,
            destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
            pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
            newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
            departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
            searchSource, redirectEnabled
        )

        /**
         * Defaults to false. The returned object comes from NavigationDirections.toWallet, so its
         * action id and keys are defined there, not in this file.
         */
        fun cardSummaryAction(isCardSummaryDeeplink: Boolean = false): NavDirections = 
            NavigationDirections.toWallet(isCardSummaryDeeplink)

        /**
         * ActionOnlyNavDirections carries only the action id, and its arguments Bundle is empty.
         * The departments destination therefore gets no values from this action.
         */
        fun departmentsAction(): NavDirections = ActionOnlyNavDirections(R.id.action_featured_dest_to_departments_dest)

        /**
         * Both strings default to "", so a bare call forwards two empty strings to
         * NavigationDirections.toCategories, not nulls.
         */
        fun departmentProductsAction(departmentId: String = "", plpSource: String = ""): NavDirections = 
            NavigationDirections.toCategories(departmentId, plpSource)

        /**
         * Forwards the same four web-view strings to NavigationDirections.toDestToWebView, with ""
         * defaults. It does not use this file's own web-view action id.
         */
        fun webViewLink(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = 
            NavigationDirections.toDestToWebView(url, title, screen, videoName)

        /**
         * This is the only web-view factory that uses the action id local to the featured screen.
         * It has no defaults, so all four strings must be passed.
         */
        fun webViewAction(url: String, title: String, screen: String, videoName: String): NavDirections = 
            ActionFeaturedDestToWebViewDest(url, title, screen, videoName)
        
        /**
         * This is a third web-view route, through NavigationDirections.toWebViewDest, and it has
         * the same four parameters and "" defaults as webViewLink. The three web-view factories
         * differ only in which action object they return.
         */
        fun webViewNavigation(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = 
            NavigationDirections.toWebViewDest(url, title, screen, videoName)

        /**
         * The comingFromType value is forwarded unchanged. How it is stored is decided by
         * NavigationDirections.toLannoTraDest.
         */
        fun comingFromAction(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections = 
            NavigationDirections.toLannoTraDest(comingFromType)

        /**
         * Forwards 26 values by position in the dark detail order, where isFromSearch and
         * parentCategoryName come before searchText and keyword. productId has no default, so
         * every caller must supply it, even if only as null. loadRenneMex defaults to true and
         * every other Boolean to false.
         */
        fun productDetailDarkAction(
            productId: String?, productSource: String? = null, brand: String? = null,
            loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null,
            recommendationSchemeId: String? = null, categoryName: String? = null,
            subcategoryName: String? = null, subcategoryId: String? = null,
            allSizePlacement: String? = null, isFavorite: Boolean = false,
            name: String? = null, imageUrl: String? = null, isFromSearch: Boolean = false,
            parentCategoryName: String? = null, searchText: String? = null, keyword: String? = null,
            fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null,
            productIdForFavorites: String? = null, comesFromPLP: Boolean = false,
            comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false,
            imagePlacement: String = "", comesFromScreen: String? = null, imagesId: String? = null
        ): NavDirections = ActionFeaturedDestToProductDetailDarkDest(
            productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel,
            recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
            isFavorite, name, imageUrl, isFromSearch, parentCategoryName, searchText, keyword,
            fromEmptyBag, screenAppAnalytics, productIdForFavorites, comesFromPLP,
            comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId
        )

        /**
         * This is positional too. Here keyword, searchText, isFromSearch and parentCategoryName
         * follow the plain constructor's order, not the dark one's. The detail class declares no
         * defaults, so they live only here: loadRenneMex starts as true and every
         * other flag as false.
         */
        fun productDetailAction(
            productId: String?, productSource: String? = null, brand: String? = null,
            loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null,
            recommendationSchemeId: String? = null, categoryName: String? = null,
            subcategoryName: String? = null, subcategoryId: String? = null,
            allSizePlacement: String? = null, isFavorite: Boolean = false,
            name: String? = null, imageUrl: String? = null, keyword: String? = null,
            searchText: String? = null, isFromSearch: Boolean = false,
            parentCategoryName: String? = null, fromEmptyBag: Boolean = false,
            screenAppAnalytics: String? = null, productIdForFavorites: String? = null,
            comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false,
            showModelToggleSlider: Boolean = false, comesFromScreen: String? = null
        ): NavDirections = ActionFeaturedDestToProductDetailDest(
            productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel,
            recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
            isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
            fromEmptyBag, screenAppAnalytics, productIdForFavorites, comesFromPLP,
            comesFromColorSwatches, showModelToggleSlider, comesFromScreen
        )

        /**
         * Forwards 43 values by position in the dark list order. The defaults match the class,
         * with searchType "natural", trendingSearchCount 0 and "" for the non-null strings.
         * Callers that switch between the plain and dark list factories should use named
         * arguments, because the two orders differ.
         */
        fun productListDarkAction(
            sortByField: String? = null, sortByDir: String? = null, color: String? = null,
            collection: String? = null, style: String? = null, size: String? = null,
            ccsToBoost: String? = null, fit: String? = null, stretch: String? = null,
            coverage: String? = null, occasion: String? = null, rise: String? = null,
            activity: String? = null, wash: String? = null, length: String? = null,
            legShape: String? = null, details: String? = null, performanceTechnology: String? = null,
            fabricMaterial: String? = null, destruction: String? = null, neckline: String? = null,
            supportType: String? = null, braType: String? = null, sleeveType: String? = null,
            popularSearches: String? = null, packageQuantity: String? = null,
            pregnancyStage: String? = null, panelType: String? = null, sleeveLength: String? = null,
            price: String? = null, categoryId: String? = null, keyword: String? = null,
            childCategoryName: String = "", departmentName: String = "", departmentCategory: String = "",
            comesFromSearch: Boolean = false, productSource: String? = null,
            departmentParentCategory: String? = null, plpSource: String = "",
            departmentSearch: Boolean = false, searchType: String = "natural",
            trendingSearchCount: Int = 0, searchSource: String = ""
        ): NavDirections = ActionFeaturedDestToProductListDarkDest(
            sortByField, sortByDir, color, collection, style, size, ccsToBoost, fit, stretch, coverage,
            occasion, rise, activity, wash, length, legShape, details, performanceTechnology,
            fabricMaterial, destruction, neckline, supportType, braType, sleeveType, popularSearches,
            packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId, keyword,
            childCategoryName, departmentName, departmentCategory, comesFromSearch, productSource,
            departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
            searchSource
        )

        /**
         * Has the same parameters and defaults as productDetailDarkAction but hands them to
         * NavigationDirections.toProductDetailDark instead of the local class. A change to either
         * list has to be mirrored in the other, or the two routes will send different values.
         */
        fun productDetailDarkNav(
            productId: String?, productSource: String? = null, brand: String? = null,
            loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null,
            recommendationSchemeId: String? = null, categoryName: String? = null,
            subcategoryName: String? = null, subcategoryId: String? = null,
            allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null,
            imageUrl: String? = null, isFromSearch: Boolean = false, parentCategoryName: String? = null,
            searchText: String? = null, keyword: String? = null, fromEmptyBag: Boolean = false,
            screenAppAnalytics: String? = null, productIdForFavorites: String? = null,
            comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false,
            showModelToggleSlider: Boolean = false, imagePlacement: String = "",
            comesFromScreen: String? = null, imagesId: String? = null
        ): NavDirections = NavigationDirections.toProductDetailDark(
            productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel,
            recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
            isFavorite, name, imageUrl, isFromSearch, parentCategoryName, searchText, keyword,
            fromEmptyBag, screenAppAnalytics, productIdForFavorites, comesFromPLP,
            comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId
        )

        /**
         * Mirrors productDetailAction's parameter order and defaults, but delegates to
         * NavigationDirections.toProductDetail. loadRenneMex again defaults to true here.
         */
        fun productDetailNav(
            productId: String?, productSource: String? = null, brand: String? = null,
            loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null,
            recommendationSchemeId: String? = null, categoryName: String? = null,
            subcategoryName: String? = null, subcategoryId: String? = null,
            allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null,
            imageUrl: String? = null, keyword: String? = null, searchText: String? = null,
            isFromSearch: Boolean = false, parentCategoryName: String? = null,
            fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null,
            productIdForFavorites: String? = null, comesFromPLP: Boolean = false,
            comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false,
            comesFromScreen: String? = null
        ): NavDirections = NavigationDirections.toProductDetail(
            productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel,
            recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
            isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
            fromEmptyBag, screenAppAnalytics, productIdForFavorites, comesFromPLP,
            comesFromColorSwatches, showModelToggleSlider, comesFromScreen
        )

        /**
         * Mirrors productListDarkAction's 43 parameters and order, but delegates to
         * NavigationDirections.toProductListDark instead of using this screen's dark list action
         * id.
         */
        fun productListDarkNav(
            sortByField: String? = null, sortByDir: String? = null, color: String? = null,
            collection: String? = null, style: String? = null, size: String? = null,
            ccsToBoost: String? = null, fit: String? = null, stretch: String? = null,
            coverage: String? = null, occasion: String? = null, rise: String? = null,
            activity: String? = null, wash: String? = null, length: String? = null,
            legShape: String? = null, details: String? = null, performanceTechnology: String? = null,
            fabricMaterial: String? = null, destruction: String? = null, neckline: String? = null,
            supportType: String? = null, braType: String? = null, sleeveType: String? = null,
            popularSearches: String? = null, packageQuantity: String? = null,
            pregnancyStage: String? = null, panelType: String? = null, sleeveLength: String? = null,
            price: String? = null, categoryId: String? = null, keyword: String? = null,
            childCategoryName: String = "", departmentName: String = "", departmentCategory: String = "",
            comesFromSearch: Boolean = false, productSource: String? = null,
            departmentParentCategory: String? = null, plpSource: String = "",
            departmentSearch: Boolean = false, searchType: String = "natural",
            trendingSearchCount: Int = 0, searchSource: String = ""
        ): NavDirections = NavigationDirections.toProductListDark(
            sortByField, sortByDir, color, collection, style, size, ccsToBoost, fit, stretch, coverage,
            occasion, rise, activity, wash, length, legShape, details, performanceTechnology,
            fabricMaterial, destruction, neckline, supportType, braType, sleeveType, popularSearches,
            packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId, keyword,
            childCategoryName, departmentName, departmentCategory, comesFromSearch, productSource,
            departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
            searchSource
        )

        /**
         * Mirrors productListAction's 45 parameters, including newArrivalMenu and redirectEnabled,
         * and delegates to NavigationDirections.toProductList. It forwards them by position, so
         * the order must match that function's parameters.
         */
        fun productListNav(
            sortByField: String? = null, sortByDir: String? = null, color: String? = null,
            collection: String? = null, style: String? = null, size: String? = null,
            ccsToBoost: String? = null, occasion: String? = null, rise: String? = null,
            activity: String? = null, fit: String? = null, stretch: String? = null,
            coverage: String? = null, wash: String? = null, length: String? = null,
            legShape: String? = null, details: String? = null, performanceTechnology: String? = null,
            fabricMaterial: String? = null, destruction: String? = null, neckline: String? = null,
            supportType: String? = null, braType: String? = null, sleeveType: String? = null,
            popularSearches: String? = null, packageQuantity: String? = null,
            pregnancyStage: String? = null, panelType: String? = null, sleeveLength: String? = null,
            price: String? = null, categoryId: String? = null, keyword: String? = null,
            departmentName: String = "", newArrivalMenu: String = "", childCategoryName: String = "",
            departmentCategory: String = "", comesFromSearch: Boolean = false,
            productSource: String? = null, departmentParentCategory: String? = null,
            plpSource: String = "", departmentSearch: Boolean = false, searchType: String = "natural",
            trendingSearchCount: Int = 0, searchSource: String = "", redirectEnabled: String? = null
        ): NavDirections = NavigationDirections.toProductList(
            sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion, rise, activity,
            fit, stretch, coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial,
            destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
            pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
            newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
            departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
            searchSource, redirectEnabled
        )
    }
}
