/*
 * Builds the NavDirections objects that leave a favorites screen: a global jump to a product list,
 * two product-detail actions and a promo bottom sheet. Callers use the companion's factory
 * functions, which take named, mostly defaulted arguments and wrap them in private immutable data
 * classes, so only the NavDirections interface escapes this file. Each data class pairs a fixed
 * R.id action id with an arguments getter that writes every field into a fresh Bundle under a
 * string key spelled like the field. A receiver reads values back by those same strings, so
 * renaming a key here breaks any lookup that still uses the old name.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R
import app.directions.NavigationDirections

/**
 * The outer class holds no state and is never instantiated by anything shown. All entry points are
 * in the companion, and the three nested classes are private.
 */
class FavoritesNavDirections {

    /**
     * The companion is named, so callers can reach its members as FavoritesNavDirections.con or
     * FavoritesNavDirections.FavoritesDirections.con. con passes every argument by position to
     * NavigationDirections.toProductListDark. As a result, only the defaults declared here take
     * effect, such as searchType "natural" and trendingSearchCount 0, and the argument order must
     * match that function's parameter order.
     */
    companion object FavoritesDirections {

        // Global action, delegated to the navigation graph's directions
        @Suppress("LongParameterList")
        fun con(
            sortByField: String? = null,
            sortByDir: String? = null,
            color: String? = null,
            collection: String? = null,
            style: String? = null,
            size: String? = null,
            ccsToBoost: String? = null,
            fit: String? = null,
            stretch: String? = null,
            coverage: String? = null,
            occasion: String? = null,
            rise: String? = null,
            activity: String? = null,
            wash: String? = null,
            length: String? = null,
            legShape: String? = null,
            details: String? = null,
            performanceTechnology: String? = null,
            fabricMaterial: String? = null,
            destruction: String? = null,
            neckline: String? = null,
            supportType: String? = null,
            braType: String? = null,
            sleeveType: String? = null,
            popularSearches: String? = null,
            packageQuantity: String? = null,
            pregnancyStage: String? = null,
            panelType: String? = null,
            sleeveLength: String? = null,
            price: String? = null,
            categoryId: String? = null,
            keyword: String? = null,
            childCategoryName: String = "",
            departmentName: String = "",
            departmentCategory: String = "",
            comesFromSearch: Boolean = false,
            productSource: String? = null,
            departmentParentCategory: String? = null,
            plpSource: String = "",
            departmentSearch: Boolean = false,
            searchType: String = "natural",
            trendingSearchCount: Int = 0,
            searchSource: String = ""
        ): NavDirections = NavigationDirections.toProductListDark(
            sortByField,
            sortByDir,
            color,
            collection,
            style,
            size,
            ccsToBoost,
            fit,
            stretch,
            coverage,
            occasion,
            rise,
            activity,
            wash,
            length,
            legShape,
            details,
            performanceTechnology,
            fabricMaterial,
            destruction,
            neckline,
            supportType,
            braType,
            sleeveType,
            popularSearches,
            packageQuantity,
            pregnancyStage,
            panelType,
            sleeveLength,
            price,
            categoryId,
            keyword,
            childCategoryName,
            departmentName,
            departmentCategory,
            comesFromSearch,
            productSource,
            departmentParentCategory,
            plpSource,
            departmentSearch,
            searchType,
            trendingSearchCount,
            searchSource
        )

        /**
         * productId is the only parameter without a default, so it must be passed even when null.
         * The values go by position into the data class, whose parameter order matches this list
         * exactly. Swapping two same-typed parameters in only one of the two lists would still
         * compile but would silently mix up their values. Example: calling with just "123" yields
         * loadRenneMex true, every other Boolean false, imagePlacement "" and every other String
         * null.
         */
        @Suppress("LongParameterList", "LongMethod")
        fun actionFavoriteDestToProductDetailDarkDest(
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
        ): NavDirections = ActionFavoriteDestToProductDetailDarkDest(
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
            imagesId
        )

        /**
         * Takes the same parameters as the dark variant, minus imagePlacement and imagesId. It
         * also puts keyword and searchText before isFromSearch and parentCategoryName, which the
         * dark variant does the other way round. Because the orders differ, call sites that use
         * named arguments stay correct when switching between the two functions.
         */
        @Suppress("LongParameterList", "LongMethod")
        fun actionFavoriteDestToProductDetailDest(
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
        ): NavDirections = ActionFavoriteDestToProductDetailDest(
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
         * productDescription has no default in this factory, and this factory always passes it to
         * the constructor. The data class's "" default therefore never applies on this path, and a
         * null argument reaches the Bundle as null.
         */
        fun actionFavoritesDestToPromoProminenceBottomSheetDest(
            productDescription: String?
        ): NavDirections =
            ActionFavoritesDestToPromoProminenceBottomSheetDest(productDescription)
    }

    /**
     * Being a data class, equality and hashCode cover all 26 fields, so two directions built from
     * identical values compare equal. Every property is private, so the values are only reachable
     * through the arguments Bundle.
     */
    private data class ActionFavoriteDestToProductDetailDarkDest(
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
        /**
         * Resolves to the generated resource id of the dark product-detail action. NavController
         * matches it against the actions defined for the current destination.
         */
        override val actionId = R.id.action_favorite_dest_to_product_detail_dark_dest

        /**
         * A new Bundle is built on every read, so changes a caller makes to one returned Bundle do
         * not show up in later reads. Every field is written even when null, so each key is always
         * present.
         */
        @Suppress("CognitiveComplexMethod", "LongMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null productId is stored as a null mapping. containsKey("productId") is then
                // true, but getString returns null.
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                result.putString("brand", this.brand)
                // Unlike the other flags, loadRenneMex defaults to true in the
                // factory, so a caller that leaves it out still sends true here.
                result.putBoolean("loadRenneMex", this.loadRenneMex)
                result.putString(
                    "recommendationPositionInCarousel",
                    this.recommendationPositionInCarousel
                )
                result.putString("recommendationSchemeId", this.recommendationSchemeId)
                result.putString("categoryName", this.categoryName)
                result.putString("subcategoryName", this.subcategoryName)
                result.putString("subcategoryId", this.subcategoryId)
                result.putString("allSizePlacement", this.allSizePlacement)
                // Booleans are always written, with false as the factory default. A reader
                // therefore cannot tell an omitted flag from an explicit false.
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
                // imagePlacement is non-null, so this key always holds a String, "" when the
                // caller omits it.
                result.putString("imagePlacement", this.imagePlacement)
                result.putString("comesFromScreen", this.comesFromScreen)
                // imagesId and imagePlacement are the only two keys that the non-dark variant
                // never writes.
                result.putString("imagesId", this.imagesId)
                return result
            }
    }

    /**
     * Same shape as the dark variant with 24 fields. The put order and constructor order do not
     * affect the Bundle, since lookups go by key name.
     */
    private data class ActionFavoriteDestToProductDetailDest(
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
         * The only other difference from the dark variant: this id selects the non-dark
         * product-detail action.
         */
        override val actionId = R.id.action_favorite_dest_to_product_detail_dest

        /**
         * As in the dark variant, each access builds a fresh Bundle with every key present, nulls
         * included.
         */
        @Suppress("CognitiveComplexMethod", "LongMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                result.putString("brand", this.brand)
                // The factory's true default for loadRenneMex applies here too, so omitting it
                // still sends true.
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
                // keyword and searchText are written in this variant's constructor order, which
                // has no effect on the resulting keys.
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
                // No imagePlacement or imagesId keys are written, so a receiver looking them up
                // finds them absent rather than null.
                result.putString("comesFromScreen", this.comesFromScreen)
                return result
            }
    }

    /**
     * The "" default only applies to direct construction without an argument. The companion
     * factory always supplies a value.
     */
    private data class ActionFavoritesDestToPromoProminenceBottomSheetDest(
        private val productDescription: String? = ""
    ) : NavDirections {
        /**
         * Selects the action that opens the promo bottom sheet from the favorites destination.
         */
        override val actionId =
            R.id.action_favorites_dest_to_promo_prominence_bottom_sheet_dest

        /**
         * A single-key Bundle, rebuilt on every read like the other classes.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null productDescription is stored as a null mapping rather than left out, so
                // the key exists even when there is no text.
                result.putString("productDescription", this.productDescription)
                return result
            }
    }
}
