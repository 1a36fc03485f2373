/*
 * Builds the navigation actions that lead from the shop destination to product detail, product
 * list, store selector and web view screens, each as an androidx NavDirections. Callers go through
 * the shared factory, whose methods take mostly defaulted arguments and pass them by position into
 * private data classes. Each data class reports a fixed action resource id and, on every read of
 * arguments, copies its fields into a new Bundle keyed by string literals that repeat the property
 * names. The data classes are private to the object, so outside code can only hold them as
 * NavDirections and use actionId, arguments or toString.
 */
package app.analytics2

import android.os.Bundle
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import androidx.navigation.NavDirections

/**
 * Navigation directions leading away from the shop destination.
 */
object ShopDirections {
    /**
     * Single shared instance, created the first time the object is accessed. The factory has no
     * fields, so every call builds a fresh, independent action from its arguments alone.
     */
    val factory = ShopDirectionsFactory()

    /**
     * A public nested class, so it can also be created directly. Its methods only construct
     * actions and never navigate. Each method passes its parameters by position, so every call's
     * argument order must match the target constructor exactly. Many of these parameters are
     * String?, so a swapped pair would still compile and put a value under the wrong key.
     */
    class ShopDirectionsFactory {

        // Builds the dark product detail action. Only productId lacks a default, and it still
        // accepts null. Compared with productDetail, it adds imagePlacement (a non-null String
        // defaulting to empty) and imagesId, and it orders isFromSearch, parentCategoryName,
        // searchText and keyword differently. Callers using named arguments are unaffected by that
        // order, but positional callers are not. For example, productDetailDark("A1") yields a
        // 26-key bundle: productId "A1", loadRenneMex true, every other Boolean false,
        // imagePlacement empty and all remaining strings null.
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
            imagesId: String? = null
        ): NavDirections = ActionToProductDetailDark(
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

        // Builds the non-dark product detail action with 24 arguments: the dark set minus
        // imagePlacement and imagesId. Here keyword and searchText come before isFromSearch. A
        // call such as productDetail("A1", isFavorite = true) gives a bundle where isFavorite is
        // true and loadRenneMex keeps its default of true. Every nullable string, including
        // comesFromScreen, is still stored as a null value under its key.
        fun productDetail(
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
        ): NavDirections = ActionToProductDetail(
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

        // Builds the dark product list action from 43 optional filters and context values. Filter
        // strings default to null. childCategoryName, departmentName, departmentCategory,
        // plpSource and searchSource default to an empty string, and searchType defaults to
        // "natural". Unlike productList, it has no newArrivalMenu or redirectEnabled. It also
        // places fit, stretch and coverage before occasion, rise and activity, matching its own
        // constructor.
        fun productListDark(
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
        ): NavDirections = ActionToProductListDark(
            sortByField, sortByDir, color, collection, style, size, ccsToBoost,
            fit, stretch, coverage, occasion, rise, activity, wash, length, legShape,
            details, performanceTechnology, fabricMaterial, destruction, neckline,
            supportType, braType, sleeveType, popularSearches, packageQuantity,
            pregnancyStage, panelType, sleeveLength, price, categoryId, keyword,
            childCategoryName, departmentName, departmentCategory, comesFromSearch,
            productSource, departmentParentCategory, plpSource, departmentSearch,
            searchType, trendingSearchCount, searchSource
        )

        // Builds the non-dark product list action with 45 values: the dark set plus newArrivalMenu
        // and redirectEnabled. The positional call must follow ActionToProductList's order, where
        // occasion, rise and activity precede fit, stretch and coverage, and departmentName
        // precedes newArrivalMenu and childCategoryName. Copying the dark method's call here would
        // put a fit value under the occasion key. With no arguments, the bundle holds null
        // filters, empty department strings, searchType "natural" and trendingSearchCount 0.
        fun productList(
            sortByField: String? = null,
            sortByDir: String? = null,
            color: String? = null,
            collection: String? = null,
            style: String? = null,
            size: String? = null,
            ccsToBoost: String? = null,
            occasion: String? = null,
            rise: String? = null,
            activity: String? = null,
            fit: String? = null,
            stretch: String? = null,
            coverage: String? = null,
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
            departmentName: String = "",
            newArrivalMenu: String = "",
            childCategoryName: String = "",
            departmentCategory: String = "",
            comesFromSearch: Boolean = false,
            productSource: String? = null,
            departmentParentCategory: String? = null,
            plpSource: String = "",
            departmentSearch: Boolean = false,
            searchType: String = "natural",
            trendingSearchCount: Int = 0,
            searchSource: String = "",
            redirectEnabled: String? = null
        ): NavDirections = ActionToProductList(
            sortByField, sortByDir, color, collection, style, size, ccsToBoost,
            occasion, rise, activity, fit, stretch, coverage, wash, length, legShape,
            details, performanceTechnology, fabricMaterial, destruction, neckline,
            supportType, braType, sleeveType, popularSearches, packageQuantity,
            pregnancyStage, panelType, sleeveLength, price, categoryId, keyword,
            departmentName, newArrivalMenu, childCategoryName, departmentCategory,
            comesFromSearch, productSource, departmentParentCategory, plpSource,
            departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled
        )

        // Builds the store selector action. storeId defaults to 0 and travels as an Int, and
        // productItems may be null or an array of bag items. fromMyBag and fromPDP are separate
        // flags, and nothing here prevents both from being true.
        fun storeSelector(
            brandOverride: String? = null,
            storeId: Int = 0,
            skuId: String? = null,
            productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
            fromMyBag: Boolean = false,
            fromPDP: Boolean = false
        ): NavDirections = ActionToStoreSelector(brandOverride, storeId, skuId, productItems, fromMyBag, fromPDP)

        // Builds the web view action. Unlike the other methods, all four strings are required and
        // non-null, so every key in the resulting bundle holds a non-null string.
        fun webView(
            url: String,
            title: String,
            screen: String,
            videoName: String
        ): NavDirections = ActionToWebView(url, title, screen, videoName)
    }

    /**
     * Carries the dark product detail arguments. As a data class, it gets equals and hashCode over
     * all 26 properties, so two actions built from the same values compare equal. toString is
     * overridden below, so its text differs from the generated form.
     */
    private data class ActionToProductDetailDark(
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
         * Fixed action resource id. The navigation library reads it only when the action is passed
         * to navigate, so an id the graph does not know fails at that point, not when the action
         * is built.
         */
        override val actionId: Int
            get() = R.id.action_shop_dest_to_product_detail_dark_dest

        /**
         * Recomputed on every read: each access allocates a new Bundle, so a caller's changes to
         * one returned bundle never reach the action or later reads. Keys are string literals, so
         * renaming a property leaves its key unchanged. Renaming a key requires the receiving
         * screen's argument name to change with it.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()

                // Nullable strings are still put, so the key is present with a null value;
                // containsKey reports it even when productId was null.
                bundle.putString("productId", productId)
                bundle.putString("productSource", productSource)
                bundle.putString("brand", brand)
                // Booleans go in as primitives, so the reader must fetch them with getBoolean;
                // getString on this key would return null.
                bundle.putBoolean("loadRenneMex", loadRenneMex)
                bundle.putString("recommendationPositionInCarousel", recommendationPositionInCarousel)
                bundle.putString("recommendationSchemeId", recommendationSchemeId)
                bundle.putString("categoryName", categoryName)
                bundle.putString("subcategoryName", subcategoryName)
                bundle.putString("subcategoryId", subcategoryId)
                bundle.putString("allSizePlacement", allSizePlacement)

                bundle.putBoolean("isFavorite", isFavorite)
                bundle.putString("name", name)
                bundle.putString("imageUrl", imageUrl)

                bundle.putBoolean("isFromSearch", isFromSearch)
                bundle.putString("parentCategoryName", parentCategoryName)
                bundle.putString("searchText", searchText)
                bundle.putString("keyword", keyword)

                bundle.putBoolean("fromEmptyBag", fromEmptyBag)
                bundle.putString("screenAppAnalytics", screenAppAnalytics)
                bundle.putString("productIdForFavorites", productIdForFavorites)
                bundle.putBoolean("comesFromPLP", comesFromPLP)
                bundle.putBoolean("comesFromColorSwatches", comesFromColorSwatches)

                bundle.putBoolean("showModelToggleSlider", showModelToggleSlider)
                // imagePlacement is non-null, so this key always carries a string, empty by
                // default, unlike the nullable keys around it.
                bundle.putString("imagePlacement", imagePlacement)
                bundle.putString("comesFromScreen", comesFromScreen)
                // imagesId and imagePlacement are the two keys written here that the non-dark
                // detail bundle never writes.
                bundle.putString("imagesId", imagesId)

                return bundle
            }

        /**
         * Hand-written text that prints the name ActionShopDestToProductDetailDarkDest and all 26
         * fields in declaration order. It replaces the generated text, which would use the class
         * name ActionToProductDetailDark.
         */
        override fun toString(): String =
            "ActionShopDestToProductDetailDarkDest(productId=$productId, productSource=$productSource, " +
                "brand=$brand, loadRenneMex=$loadRenneMex, " +
                "recommendationPositionInCarousel=$recommendationPositionInCarousel, " +
                "recommendationSchemeId=$recommendationSchemeId, categoryName=$categoryName, " +
                "subcategoryName=$subcategoryName, subcategoryId=$subcategoryId, " +
                "allSizePlacement=$allSizePlacement, isFavorite=$isFavorite, name=$name, " +
                "imageUrl=$imageUrl, isFromSearch=$isFromSearch, parentCategoryName=$parentCategoryName, " +
                "searchText=$searchText, keyword=$keyword, fromEmptyBag=$fromEmptyBag, " +
                "screenAppAnalytics=$screenAppAnalytics, productIdForFavorites=$productIdForFavorites, " +
                "comesFromPLP=$comesFromPLP, comesFromColorSwatches=$comesFromColorSwatches, " +
                "showModelToggleSlider=$showModelToggleSlider, imagePlacement=$imagePlacement, " +
                "comesFromScreen=$comesFromScreen, imagesId=$imagesId)"
    }

    /**
     * Carries the non-dark product detail arguments: 24 properties in the order the productDetail
     * factory method passes them. Equality and hashing come from the data class and cover all of
     * them.
     */
    private data class ActionToProductDetail(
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
         * A separate action id from the dark variant. Which variant a caller builds decides which
         * action the navigation library looks up.
         */
        override val actionId: Int
            get() = R.id.action_shop_dest_to_product_detail_dest

        /**
         * Same scheme as the dark detail bundle: one fresh Bundle per read and one key per
         * property, 24 keys in all.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()

                // Keys shared with the dark bundle use identical literals, so a reader finds each
                // shared value under the same name whichever variant was built.
                bundle.putString("productId", productId)
                bundle.putString("productSource", productSource)
                bundle.putString("brand", brand)
                bundle.putBoolean("loadRenneMex", loadRenneMex)
                bundle.putString("recommendationPositionInCarousel", recommendationPositionInCarousel)
                bundle.putString("recommendationSchemeId", recommendationSchemeId)
                bundle.putString("categoryName", categoryName)
                bundle.putString("subcategoryName", subcategoryName)
                bundle.putString("subcategoryId", subcategoryId)
                bundle.putString("allSizePlacement", allSizePlacement)

                bundle.putBoolean("isFavorite", isFavorite)
                bundle.putString("name", name)
                bundle.putString("imageUrl", imageUrl)

                // keyword and searchText are written before isFromSearch here, following this
                // class's property order. Lookups are by key, so the order of these puts does not
                // affect readers.
                bundle.putString("keyword", keyword)
                bundle.putString("searchText", searchText)
                bundle.putBoolean("isFromSearch", isFromSearch)
                bundle.putString("parentCategoryName", parentCategoryName)

                bundle.putBoolean("fromEmptyBag", fromEmptyBag)
                bundle.putString("screenAppAnalytics", screenAppAnalytics)
                bundle.putString("productIdForFavorites", productIdForFavorites)
                bundle.putBoolean("comesFromPLP", comesFromPLP)
                bundle.putBoolean("comesFromColorSwatches", comesFromColorSwatches)

                bundle.putBoolean("showModelToggleSlider", showModelToggleSlider)
                // Last key written. No imagePlacement or imagesId is ever put here, so getString
                // on either key returns null for this bundle.
                bundle.putString("comesFromScreen", comesFromScreen)

                return bundle
            }

        /**
         * Prints the name ActionShopDestToProductDetailDest, which differs from the class name,
         * followed by the fields in declaration order.
         */
        override fun toString(): String =
            "ActionShopDestToProductDetailDest(productId=$productId, productSource=$productSource, " +
                "brand=$brand, loadRenneMex=$loadRenneMex, " +
                "recommendationPositionInCarousel=$recommendationPositionInCarousel, " +
                "recommendationSchemeId=$recommendationSchemeId, categoryName=$categoryName, " +
                "subcategoryName=$subcategoryName, subcategoryId=$subcategoryId, " +
                "allSizePlacement=$allSizePlacement, isFavorite=$isFavorite, name=$name, " +
                "imageUrl=$imageUrl, keyword=$keyword, searchText=$searchText, isFromSearch=$isFromSearch, " +
                "parentCategoryName=$parentCategoryName, fromEmptyBag=$fromEmptyBag, " +
                "screenAppAnalytics=$screenAppAnalytics, productIdForFavorites=$productIdForFavorites, " +
                "comesFromPLP=$comesFromPLP, comesFromColorSwatches=$comesFromColorSwatches, " +
                "showModelToggleSlider=$showModelToggleSlider, comesFromScreen=$comesFromScreen)"
    }

    /**
     * Store selector arguments. This is the only action here carrying an Int id, an array of bag
     * items and two source flags. Its constructor defaults match the factory's, and the factory
     * always passes all six values.
     */
    private data class ActionToStoreSelector(
        val brandOverride: String? = null,
        val storeId: Int = 0,
        val skuId: String? = null,
        val productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
        val fromMyBag: Boolean = false,
        val fromPDP: Boolean = false
    ) : NavDirections {
        /**
         * Fixed action id for the store selector; it does not change with any of the flags.
         */
        override val actionId: Int
            get() = R.id.action_shop_dest_to_store_selector_dest

        /**
         * Writes six keys per read. storeId goes in with putInt, so a reader must use getInt,
         * which returns 0 both for the default and for a missing key.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("brandOverride", brandOverride)
                bundle.putInt("storeId", storeId)
                bundle.putString("skuId", skuId)
                // putParcelableArray accepts this array only because the bag item type is
                // Parcelable. A null array is stored as a null value under the key, not skipped.
                bundle.putParcelableArray("productItems", productItems)
                bundle.putBoolean("fromMyBag", fromMyBag)
                bundle.putBoolean("fromPDP", fromPDP)
                return bundle
            }

        /**
         * Uses contentToString so the text shows each bag item rather than the array's identity
         * hash; a null array prints as "null".
         */
        override fun toString(): String =
            "ActionShopDestToStoreSelectorDest(brandOverride=$brandOverride, storeId=$storeId, skuId=$skuId, " +
                "productItems=${productItems.contentToString()}, fromMyBag=$fromMyBag, fromPDP=$fromPDP)"
    }

    /**
     * Web view arguments: four strings, each written under the key of the same name.
     */
    private data class ActionToWebView(
        val url: String = "",
        val title: String = "",
        val screen: String = "",
        val videoName: String = ""
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_shop_dest_to_web_view_dest

        /**
         * Four putString calls on a new Bundle per read. Every property is non-null, so no key in
         * this bundle ever holds null.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putString("title", title)
                bundle.putString("screen", screen)
                bundle.putString("videoName", videoName)
                return bundle
            }

        /**
         * Prints all four values in declaration order under the name ActionShopDestToWebViewDest.
         */
        override fun toString(): String =
            "ActionShopDestToWebViewDest(url=$url, title=$title, screen=$screen, videoName=$videoName)"
    }

    /**
     * Non-dark product list arguments: 45 properties in the order the productList factory passes
     * them. Most filters are nullable strings. The department names, plpSource and searchSource
     * are non-null and default to empty, and trendingSearchCount is the only Int.
     */
    private data class ActionToProductList(
        val sortByField: String? = null,
        val sortByDir: String? = null,
        val color: String? = null,
        val collection: String? = null,
        val style: String? = null,
        val size: String? = null,
        val ccsToBoost: String? = null,
        val occasion: String? = null,
        val rise: String? = null,
        val activity: String? = null,
        val fit: String? = null,
        val stretch: String? = null,
        val coverage: String? = null,
        val wash: String? = null,
        val length: String? = null,
        val legShape: String? = null,
        val details: String? = null,
        val performanceTechnology: String? = null,
        val fabricMaterial: String? = null,
        val destruction: String? = null,
        val neckline: String? = null,
        val supportType: String? = null,
        val braType: String? = null,
        val sleeveType: String? = null,
        val popularSearches: String? = null,
        val packageQuantity: String? = null,
        val pregnancyStage: String? = null,
        val panelType: String? = null,
        val sleeveLength: String? = null,
        val price: String? = null,
        val categoryId: String? = null,
        val keyword: String? = null,
        val departmentName: String = "",
        val newArrivalMenu: String = "",
        val childCategoryName: String = "",
        val departmentCategory: String = "",
        val comesFromSearch: Boolean = false,
        val productSource: String? = null,
        val departmentParentCategory: String? = null,
        val plpSource: String = "",
        val departmentSearch: Boolean = false,
        val searchType: String = "natural",
        val trendingSearchCount: Int = 0,
        val searchSource: String = "",
        val redirectEnabled: String? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_shop_dest_to_product_list_dest

        // Writes all 45 properties in declaration order under matching keys. A null filter still
        // produces its key, holding a null value, rather than being left out.
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("sortByField", sortByField)
                bundle.putString("sortByDir", sortByDir)
                bundle.putString("color", color)
                bundle.putString("collection", collection)
                bundle.putString("style", style)
                bundle.putString("size", size)
                bundle.putString("ccsToBoost", ccsToBoost)
                bundle.putString("occasion", occasion)
                bundle.putString("rise", rise)
                bundle.putString("activity", activity)
                bundle.putString("fit", fit)
                bundle.putString("stretch", stretch)
                bundle.putString("coverage", coverage)
                bundle.putString("wash", wash)
                bundle.putString("length", length)
                bundle.putString("legShape", legShape)
                bundle.putString("details", details)
                bundle.putString("performanceTechnology", performanceTechnology)
                bundle.putString("fabricMaterial", fabricMaterial)
                bundle.putString("destruction", destruction)
                bundle.putString("neckline", neckline)
                bundle.putString("supportType", supportType)
                bundle.putString("braType", braType)
                bundle.putString("sleeveType", sleeveType)
                bundle.putString("popularSearches", popularSearches)
                bundle.putString("packageQuantity", packageQuantity)
                bundle.putString("pregnancyStage", pregnancyStage)
                bundle.putString("panelType", panelType)
                bundle.putString("sleeveLength", sleeveLength)
                bundle.putString("price", price)
                bundle.putString("categoryId", categoryId)
                bundle.putString("keyword", keyword)
                // departmentName precedes newArrivalMenu and childCategoryName here. The dark
                // bundle starts this group with childCategoryName and has no newArrivalMenu at
                // all.
                bundle.putString("departmentName", departmentName)
                bundle.putString("newArrivalMenu", newArrivalMenu)
                bundle.putString("childCategoryName", childCategoryName)
                bundle.putString("departmentCategory", departmentCategory)
                bundle.putBoolean("comesFromSearch", comesFromSearch)
                bundle.putString("productSource", productSource)
                bundle.putString("departmentParentCategory", departmentParentCategory)
                bundle.putString("plpSource", plpSource)
                bundle.putBoolean("departmentSearch", departmentSearch)
                // searchType defaults to "natural" rather than null, so a reader gets that text
                // when the caller left it unset.
                bundle.putString("searchType", searchType)
                // The count goes in as an Int, so reading it with getString would give null
                // instead of the number.
                bundle.putInt("trendingSearchCount", trendingSearchCount)
                bundle.putString("searchSource", searchSource)
                // redirectEnabled is kept as a nullable String, not a Boolean; with no argument,
                // this key holds null.
                bundle.putString("redirectEnabled", redirectEnabled)
                return bundle
            }

        // Prints every property in declaration order under the name
        // ActionShopDestToProductListDest, replacing the generated data class text.
        override fun toString(): String =
            "ActionShopDestToProductListDest(sortByField=$sortByField, sortByDir=$sortByDir, color=$color, " +
                "collection=$collection, style=$style, size=$size, ccsToBoost=$ccsToBoost, occasion=$occasion, " +
                "rise=$rise, activity=$activity, fit=$fit, stretch=$stretch, coverage=$coverage, " +
                "wash=$wash, length=$length, legShape=$legShape, details=$details, " +
                "performanceTechnology=$performanceTechnology, fabricMaterial=$fabricMaterial, " +
                "destruction=$destruction, neckline=$neckline, supportType=$supportType, braType=$braType, " +
                "sleeveType=$sleeveType, popularSearches=$popularSearches, packageQuantity=$packageQuantity, " +
                "pregnancyStage=$pregnancyStage, panelType=$panelType, sleeveLength=$sleeveLength, " +
                "price=$price, categoryId=$categoryId, keyword=$keyword, departmentName=$departmentName, " +
                "newArrivalMenu=$newArrivalMenu, childCategoryName=$childCategoryName, " +
                "departmentCategory=$departmentCategory, comesFromSearch=$comesFromSearch, " +
                "productSource=$productSource, departmentParentCategory=$departmentParentCategory, " +
                "plpSource=$plpSource, departmentSearch=$departmentSearch, searchType=$searchType, " +
                "trendingSearchCount=$trendingSearchCount, searchSource=$searchSource, " +
                "redirectEnabled=$redirectEnabled)"
    }

    /**
     * Dark product list arguments: 43 properties, the non-dark set minus newArrivalMenu and
     * redirectEnabled. Here fit, stretch and coverage come before occasion, rise and activity.
     */
    private data class ActionToProductListDark(
        val sortByField: String? = null,
        val sortByDir: String? = null,
        val color: String? = null,
        val collection: String? = null,
        val style: String? = null,
        val size: String? = null,
        val ccsToBoost: String? = null,
        val fit: String? = null,
        val stretch: String? = null,
        val coverage: String? = null,
        val occasion: String? = null,
        val rise: String? = null,
        val activity: String? = null,
        val wash: String? = null,
        val length: String? = null,
        val legShape: String? = null,
        val details: String? = null,
        val performanceTechnology: String? = null,
        val fabricMaterial: String? = null,
        val destruction: String? = null,
        val neckline: String? = null,
        val supportType: String? = null,
        val braType: String? = null,
        val sleeveType: String? = null,
        val popularSearches: String? = null,
        val packageQuantity: String? = null,
        val pregnancyStage: String? = null,
        val panelType: String? = null,
        val sleeveLength: String? = null,
        val price: String? = null,
        val categoryId: String? = null,
        val keyword: String? = null,
        val childCategoryName: String = "",
        val departmentName: String = "",
        val departmentCategory: String = "",
        val comesFromSearch: Boolean = false,
        val productSource: String? = null,
        val departmentParentCategory: String? = null,
        val plpSource: String = "",
        val departmentSearch: Boolean = false,
        val searchType: String = "natural",
        val trendingSearchCount: Int = 0,
        val searchSource: String = ""
    ) : NavDirections {
        // Action id for the dark product list, distinct from the non-dark list's id.
        override val actionId: Int
            get() = R.id.action_shop_dest_to_product_list_dark_dest

        // Same bundle scheme as the non-dark list, writing 43 keys. newArrivalMenu and
        // redirectEnabled are never written, so reading either from this bundle returns null.
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("sortByField", sortByField)
                bundle.putString("sortByDir", sortByDir)
                bundle.putString("color", color)
                bundle.putString("collection", collection)
                bundle.putString("style", style)
                bundle.putString("size", size)
                bundle.putString("ccsToBoost", ccsToBoost)
                bundle.putString("fit", fit)
                bundle.putString("stretch", stretch)
                bundle.putString("coverage", coverage)
                bundle.putString("occasion", occasion)
                bundle.putString("rise", rise)
                bundle.putString("activity", activity)
                bundle.putString("wash", wash)
                bundle.putString("length", length)
                bundle.putString("legShape", legShape)
                bundle.putString("details", details)
                bundle.putString("performanceTechnology", performanceTechnology)
                bundle.putString("fabricMaterial", fabricMaterial)
                bundle.putString("destruction", destruction)
                bundle.putString("neckline", neckline)
                bundle.putString("supportType", supportType)
                bundle.putString("braType", braType)
                bundle.putString("sleeveType", sleeveType)
                bundle.putString("popularSearches", popularSearches)
                bundle.putString("packageQuantity", packageQuantity)
                bundle.putString("pregnancyStage", pregnancyStage)
                bundle.putString("panelType", panelType)
                bundle.putString("sleeveLength", sleeveLength)
                bundle.putString("price", price)
                bundle.putString("categoryId", categoryId)
                bundle.putString("keyword", keyword)
                // childCategoryName comes first in this group, following the dark class's property
                // order. Puts are keyed, so this order matters only for checking the list against
                // the constructor.
                bundle.putString("childCategoryName", childCategoryName)
                bundle.putString("departmentName", departmentName)
                bundle.putString("departmentCategory", departmentCategory)
                bundle.putBoolean("comesFromSearch", comesFromSearch)
                bundle.putString("productSource", productSource)
                bundle.putString("departmentParentCategory", departmentParentCategory)
                bundle.putString("plpSource", plpSource)
                bundle.putBoolean("departmentSearch", departmentSearch)
                bundle.putString("searchType", searchType)
                bundle.putInt("trendingSearchCount", trendingSearchCount)
                bundle.putString("searchSource", searchSource)
                return bundle
            }

        // Prints all 43 properties in declaration order under the name
        // ActionShopDestToProductListDarkDest.
        override fun toString(): String =
            "ActionShopDestToProductListDarkDest(sortByField=$sortByField, sortByDir=$sortByDir, color=$color, " +
                "collection=$collection, style=$style, size=$size, ccsToBoost=$ccsToBoost, fit=$fit, " +
                "stretch=$stretch, coverage=$coverage, occasion=$occasion, rise=$rise, activity=$activity, " +
                "wash=$wash, length=$length, legShape=$legShape, details=$details, " +
                "performanceTechnology=$performanceTechnology, fabricMaterial=$fabricMaterial, " +
                "destruction=$destruction, neckline=$neckline, supportType=$supportType, braType=$braType, " +
                "sleeveType=$sleeveType, popularSearches=$popularSearches, packageQuantity=$packageQuantity, " +
                "pregnancyStage=$pregnancyStage, panelType=$panelType, sleeveLength=$sleeveLength, " +
                "price=$price, categoryId=$categoryId, keyword=$keyword, childCategoryName=$childCategoryName, " +
                "departmentName=$departmentName, departmentCategory=$departmentCategory, " +
                "comesFromSearch=$comesFromSearch, productSource=$productSource, " +
                "departmentParentCategory=$departmentParentCategory, plpSource=$plpSource, " +
                "departmentSearch=$departmentSearch, searchType=$searchType, " +
                "trendingSearchCount=$trendingSearchCount, searchSource=$searchSource)"
    }
}
