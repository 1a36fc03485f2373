/*
 * Builds the typed navigation requests for the app's global actions. Each private nested data
 * class pairs one fixed action id with a Bundle built from its constructor properties. The
 * companion Factory is the only way code outside this class gets one, and it always returns it as
 * the NavDirections interface. A caller invokes a Factory method and passes the result to a
 * navigation call, which reads actionId and then arguments. Every property is a val and arguments
 * is rebuilt on each read, so instances share no mutable state. Destinations that need no data use
 * ActionOnlyNavDirections instead of a nested class.
 */
package app.directions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.mobile.bananarepublic.R
import java.io.Serializable

/**
 * The private constructor means NavigationDirections itself is never instantiated. The nested
 * classes are private too, so code outside sees only NavDirections. It can neither construct a
 * specific direction directly nor test for one with an is check.
 */
class NavigationDirections private constructor() {
    /**
     * Carries a single Int under the key "action". Nothing checks its range, so zero, negative or
     * any other value reaches the receiver unchanged. Being a data class, two instances built with
     * the same Int compare equal.
     */
    private data class ActionGlobalWalletGapCashSuperCashDest(val action: Int) : NavDirections {
        /**
         * A constant getter: every instance of this class requests the same action, whatever its
         * action value.
         */
        override val actionId: Int
            get() = R.id.action_global_wallet_gap_cash_super_cash_dest

        /**
         * A getter, not a stored property. Each read allocates a fresh Bundle and fills it from
         * the constructor values, so mutating a returned Bundle never affects a later read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key string is what the receiver must look up. Renaming it here without
                // changing the reader makes the value read as missing.
                result.putInt("action",this.action)
                return result
            }
    }

    /**
     * All four Strings are non-null and default to "". The receiver therefore always finds the
     * four keys, and an absent value arrives as an empty string, never null. A reader testing for
     * "no url" must check for empty.
     */
    private data class ActionGlobalDestToWebViewDest(val url: String = "", val title: String = "", val screen: String = "", val videoName: String = "") :
            NavDirections {

        /**
         * This action id is the only thing separating this class from ActionGlobalWebViewDest
         * below. Both build identical Bundles.
         */
        override val actionId: Int
            get() = R.id.action_global_dest_to_web_view_dest

        override val arguments: Bundle
            get() {
                // Keys are written under the same names as the properties. The order of the put
                // calls has no effect, since the Bundle is looked up by key.
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putString("screen", this.screen)
                result.putString("videoName", this.videoName)
                return result
            }
    }

    /**
     * Same four keys, types and defaults as the class above, under a different action id. Choosing
     * one class over the other changes where navigation goes, not the Bundle contents.
     */
    private data class ActionGlobalWebViewDest(val url: String = "", val title: String = "", val screen: String = "", val videoName: String = "") :
            NavDirections {

        override val actionId: Int
            get() = R.id.action_global_web_view_dest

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
     * Holds 43 values: 34 nullable Strings defaulting to null, and six non-null Strings defaulting
     * to "" except searchType, which defaults to "natural". It also has two Booleans defaulting to
     * false and one Int defaulting to 0. Compared with ActionGlobalProductListDest it lacks
     * newArrivalMenu and redirectEnabled, and lists fit, stretch and coverage before occasion.
     */
    private data class ActionGlobalProductListDarkDest(val sortByField: String? = null,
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
                                                  val searchSource: String = "") : NavDirections {
        // Data-class equality uses only the primary constructor properties. Two product list
        // directions are equal exactly when all 43 values match, and the body-declared actionId
        // plays no part beyond the class check.
        override val actionId: Int
            get() = R.id.action_global_product_list_dark_dest

        // Writes all 43 keys on every read. Null properties are still put, so a key such as
        // "color" is present with a null value rather than absent. The receiver cannot distinguish
        // a filter the caller omitted from one passed as null.
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sortByField",this.sortByField)
                result.putString("sortByDir",this.sortByDir)
                result.putString("color",this.color)
                result.putString("collection",this.collection)
                result.putString("style",this.style)
                result.putString("size",this.size)
                result.putString("ccsToBoost",this.ccsToBoost)
                result.putString("fit",this.fit)
                result.putString("stretch",this.stretch)
                result.putString("coverage",this.coverage)
                result.putString("occasion",this.occasion)
                result.putString("rise",this.rise)
                result.putString("activity",this.activity)
                result.putString("wash",this.wash)
                result.putString("length",this.length)
                result.putString("legShape",this.legShape)
                result.putString("details",this.details)
                result.putString("performanceTechnology",this.performanceTechnology)
                result.putString("fabricMaterial",this.fabricMaterial)
                result.putString("destruction",this.destruction)
                result.putString("neckline",this.neckline)
                result.putString("supportType",this.supportType)
                result.putString("braType",this.braType)
                result.putString("sleeveType",this.sleeveType)
                result.putString("popularSearches",this.popularSearches)
                result.putString("packageQuantity",this.packageQuantity)
                result.putString("pregnancyStage",this.pregnancyStage)
                result.putString("panelType",this.panelType)
                result.putString("sleeveLength",this.sleeveLength)
                result.putString("price",this.price)
                result.putString("categoryId",this.categoryId)
                result.putString("keyword",this.keyword)
                result.putString("childCategoryName",this.childCategoryName)
                result.putString("departmentName",this.departmentName)
                result.putString("departmentCategory",this.departmentCategory)
                // Booleans go in with putBoolean, so the receiver must read "comesFromSearch" with
                // a Boolean getter. A String getter on this key would not return the flag.
                result.putBoolean("comesFromSearch",this.comesFromSearch)
                result.putString("productSource",this.productSource)
                result.putString("departmentParentCategory",this.departmentParentCategory)
                result.putString("plpSource",this.plpSource)
                result.putBoolean("departmentSearch",this.departmentSearch)
                // searchType falls back to "natural" rather than "" or null. A caller that never
                // mentions it still sends "natural".
                result.putString("searchType",this.searchType)
                // Stored with putInt. The default 0 is written like any other value, so the key
                // exists even when no count was supplied.
                result.putInt("trendingSearchCount",this.trendingSearchCount)
                result.putString("searchSource",this.searchSource)
                return result
            }
    }

    /**
     * Same role as the dark product list class, with 45 values. It adds newArrivalMenu (non-null,
     * default "") and redirectEnabled (nullable, default null), and places fit, stretch and
     * coverage after activity. Because the two classes order their parameters differently, a
     * positional argument list copied from one to the other shifts values into the wrong keys.
     */
    private data class ActionGlobalProductListDest(val sortByField: String? = null,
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
                                              val redirectEnabled: String? = null) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_product_list_dest

        // Writes all 45 keys on each read, including explicit nulls, in the same manner as the
        // dark variant's getter.
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("sortByField",this.sortByField)
                result.putString("sortByDir",this.sortByDir)
                result.putString("color",this.color)
                result.putString("collection",this.collection)
                result.putString("style",this.style)
                result.putString("size",this.size)
                result.putString("ccsToBoost",this.ccsToBoost)
                result.putString("occasion",this.occasion)
                result.putString("rise",this.rise)
                result.putString("activity",this.activity)
                result.putString("fit",this.fit)
                result.putString("stretch",this.stretch)
                result.putString("coverage",this.coverage)
                result.putString("wash",this.wash)
                result.putString("length",this.length)
                result.putString("legShape",this.legShape)
                result.putString("details",this.details)
                result.putString("performanceTechnology",this.performanceTechnology)
                result.putString("fabricMaterial",this.fabricMaterial)
                result.putString("destruction",this.destruction)
                result.putString("neckline",this.neckline)
                result.putString("supportType",this.supportType)
                result.putString("braType",this.braType)
                result.putString("sleeveType",this.sleeveType)
                result.putString("popularSearches",this.popularSearches)
                result.putString("packageQuantity",this.packageQuantity)
                result.putString("pregnancyStage",this.pregnancyStage)
                result.putString("panelType",this.panelType)
                result.putString("sleeveLength",this.sleeveLength)
                result.putString("price",this.price)
                result.putString("categoryId",this.categoryId)
                result.putString("keyword",this.keyword)
                result.putString("departmentName",this.departmentName)
                // Present only in this class and not in the dark variant. A reader that serves
                // both actions finds "newArrivalMenu" and "redirectEnabled" missing when the dark
                // action was used.
                result.putString("newArrivalMenu",this.newArrivalMenu)
                result.putString("childCategoryName",this.childCategoryName)
                result.putString("departmentCategory",this.departmentCategory)
                result.putBoolean("comesFromSearch",this.comesFromSearch)
                result.putString("productSource",this.productSource)
                result.putString("departmentParentCategory",this.departmentParentCategory)
                result.putString("plpSource",this.plpSource)
                result.putBoolean("departmentSearch",this.departmentSearch)
                result.putString("searchType",this.searchType)
                result.putInt("trendingSearchCount",this.trendingSearchCount)
                result.putString("searchSource",this.searchSource)
                // redirectEnabled is a nullable String, not a Boolean. Whatever text the caller
                // supplied, or null by default, reaches the receiver as is.
                result.putString("redirectEnabled",this.redirectEnabled)
                return result
            }
    }

    /**
     * fallbackUrl is nullable and defaults to null. toMyBag() with no argument still writes the
     * "fallbackUrl" key, holding null.
     */
    private data class ActionGlobalMyBagDest(val fallbackUrl: String? = null) : NavDirections {

        override val actionId: Int
            get() = R.id.action_global_my_bag_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fallbackUrl", fallbackUrl)
                return result
            }
    }

    /**
     * 26 properties with no defaults at class level, so every value must be given. imagePlacement
     * is its only non-null String, and there are seven Booleans and eighteen nullable Strings.
     * Compared with the non-dark detail class, it adds imagePlacement and imagesId and places
     * isFromSearch and parentCategoryName before searchText and keyword.
     */
    private data class ActionGlobalProductDetailDarkDest(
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
            val comesFromColorSwatches : Boolean,
            val showModelToggleSlider : Boolean,
            val imagePlacement : String,
            val comesFromScreen: String?,
            val imagesId: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_product_detail_dark_dest

        /**
         * Writes all 26 keys. The seven Booleans go through putBoolean and the other nineteen
         * values through putString, with nulls stored as null entries.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId",this.productId)
                result.putString("productSource",this.productSource)
                result.putString("brand",this.brand)
                result.putBoolean("loadRenneMex",this.loadRenneMex)
                result.putString("recommendationPositionInCarousel",this.recommendationPositionInCarousel)
                result.putString("recommendationSchemeId",this.recommendationSchemeId)
                result.putString("categoryName",this.categoryName)
                result.putString("subcategoryName",this.subcategoryName)
                result.putString("subcategoryId",this.subcategoryId)
                result.putString("allSizePlacement",this.allSizePlacement)
                result.putBoolean("isFavorite",this.isFavorite)
                result.putString("name",this.name)
                result.putString("imageUrl",this.imageUrl)
                result.putBoolean("isFromSearch",this.isFromSearch)
                result.putString("parentCategoryName",this.parentCategoryName)
                result.putString("searchText",this.searchText)
                result.putString("keyword",this.keyword)
                result.putBoolean("fromEmptyBag",this.fromEmptyBag)
                result.putString("screenAppAnalytics",this.screenAppAnalytics)
                result.putString("productIdForFavorites",this.productIdForFavorites)
                result.putBoolean("comesFromPLP",this.comesFromPLP)
                result.putBoolean("comesFromColorSwatches",this.comesFromColorSwatches)
                result.putBoolean("showModelToggleSlider",this.showModelToggleSlider)
                // imagePlacement can never be written as null here because its type forbids it. An
                // empty string is the smallest value it can carry.
                result.putString("imagePlacement",this.imagePlacement)
                result.putString("comesFromScreen",this.comesFromScreen)
                result.putString("imagesId",this.imagesId)
                return result
            }
    }

    /**
     * 24 properties: the dark detail set without imagePlacement and imagesId, with keyword and
     * searchText placed before isFromSearch and parentCategoryName. Seven are Booleans and
     * seventeen are nullable Strings.
     */
    private data class ActionGlobalProductDetailDest(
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
            val comesFromScreen: String?) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_product_detail_dest

        /**
         * Keys and value types match ActionGlobalDeeplinkPdpFragment one for one. Only actionId
         * differs, so the same product arguments can open either action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId",this.productId)
                result.putString("productSource",this.productSource)
                result.putString("brand",this.brand)
                result.putBoolean("loadRenneMex",this.loadRenneMex)
                result.putString("recommendationPositionInCarousel",this.recommendationPositionInCarousel)
                result.putString("recommendationSchemeId",this.recommendationSchemeId)
                result.putString("categoryName",this.categoryName)
                result.putString("subcategoryName",this.subcategoryName)
                result.putString("subcategoryId",this.subcategoryId)
                result.putString("allSizePlacement",this.allSizePlacement)
                result.putBoolean("isFavorite",this.isFavorite)
                result.putString("name",this.name)
                result.putString("imageUrl",this.imageUrl)
                result.putString("keyword",this.keyword)
                result.putString("searchText",this.searchText)
                result.putBoolean("isFromSearch",this.isFromSearch)
                result.putString("parentCategoryName",this.parentCategoryName)
                result.putBoolean("fromEmptyBag",this.fromEmptyBag)
                result.putString("screenAppAnalytics",this.screenAppAnalytics)
                result.putString("productIdForFavorites",this.productIdForFavorites)
                result.putBoolean("comesFromPLP",this.comesFromPLP)
                result.putBoolean("comesFromColorSwatches",this.comesFromColorSwatches)
                result.putBoolean("showModelToggleSlider",this.showModelToggleSlider)
                result.putString("comesFromScreen",this.comesFromScreen)
                return result
            }
    }

    /**
     * Same 24 properties, order and types as ActionGlobalProductDetailDest. Its factory also
     * carries the same defaults, so toProductDetail and toDeeplinkPdp differ only in the action id
     * of what they return.
     */
    private data class ActionGlobalDeeplinkPdpFragment(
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
            val comesFromScreen: String?) : NavDirections {
        /**
         * This action id is what separates a deeplink product request from an ordinary one, since
         * the Bundles are built identically.
         */
        override val actionId: Int
            get() = R.id.action_global_deeplink_pdp_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId",this.productId)
                result.putString("productSource",this.productSource)
                result.putString("brand",this.brand)
                result.putBoolean("loadRenneMex",this.loadRenneMex)
                result.putString("recommendationPositionInCarousel", this.recommendationPositionInCarousel)
                result.putString("recommendationSchemeId",this.recommendationSchemeId)
                result.putString("categoryName",this.categoryName)
                result.putString("subcategoryName",this.subcategoryName)
                result.putString("subcategoryId",this.subcategoryId)
                result.putString("allSizePlacement",this.allSizePlacement)
                result.putBoolean("isFavorite",this.isFavorite)
                result.putString("name",this.name)
                result.putString("imageUrl",this.imageUrl)
                result.putString("keyword",this.keyword)
                result.putString("searchText",this.searchText)
                result.putBoolean("isFromSearch",this.isFromSearch)
                result.putString("parentCategoryName",this.parentCategoryName)
                result.putBoolean("fromEmptyBag",this.fromEmptyBag)
                result.putString("screenAppAnalytics",this.screenAppAnalytics)
                result.putString("productIdForFavorites",this.productIdForFavorites)
                result.putBoolean("comesFromPLP",this.comesFromPLP)
                result.putBoolean("comesFromColorSwatches",this.comesFromColorSwatches)
                result.putBoolean("showModelToggleSlider",this.showModelToggleSlider)
                result.putString("comesFromScreen",this.comesFromScreen)
                return result
            }
    }

    /**
     * Mirrors ActionGlobalProductDetailDarkDest in its 26 properties, their order and their types.
     * It differs in its action id and in that its factory, toDeeplinkPdpDark, supplies defaults.
     */
    private data class ActionGlobalDeeplinkPdpDarkFragment(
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

        override val actionId: Int
            get() = R.id.action_global_deeplink_pdp_dark_fragment

        /**
         * Writes the same 26 keys with the same getter types as the dark detail class. A receiver
         * written for one can read the other's Bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productId",this.productId)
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
                result.putString("name",this.name)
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
                result.putString("imagePlacement", this.imagePlacement)
                result.putString("comesFromScreen",this.comesFromScreen)
                result.putString("imagesId",this.imagesId)
                return result
            }
    }

    /**
     * Two values, both defaulted, so toSearch() writes fromProductList = false and searchSource =
     * "". By data-class equality, toSearch() equals toSearch(false, "").
     */
    private data class ActionGlobalSearchDest(val fromProductList: Boolean = false,
                                                val searchSource: String = "") : NavDirections {

        override val actionId: Int
            get() = R.id.action_global_search_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromProductList",this.fromProductList)
                result.putString("searchSource",this.searchSource)
                return result
            }
    }

    /**
     * Same keys, types and defaults as ActionGlobalSearchDest, under a different action id.
     */
    private data class ActionGlobalSearchDarkDest(val fromProductList: Boolean = false,
                                                val searchSource: String = "") : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_search_dark_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromProductList",this.fromProductList)
                result.putString("searchSource",this.searchSource)
                return result
            }
    }

    /**
     * This class and the next two share one Boolean key, "isCardSummaryDeeplink", and differ only
     * in action id. The flag is written even when false, so the receiver always finds the key.
     */
    private data class ActionGlobalAccount(val isCardSummaryDeeplink: Boolean = false) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_account


        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCardSummaryDeeplink",this.isCardSummaryDeeplink)
                return result
            }
    }

    /**
     * Same single-flag Bundle as ActionGlobalAccount, for the wallet action.
     */
    private data class ActionGlobalWallet(val isCardSummaryDeeplink: Boolean = false) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_wallet


        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCardSummaryDeeplink",this.isCardSummaryDeeplink)
                return result
            }
    }

    /**
     * Same single-flag Bundle again, for the redesigned account action.
     */
    private data class ActionGlobalAccountRedesign(val isCardSummaryDeeplink: Boolean = false) : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_account_redesign


        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCardSummaryDeeplink",this.isCardSummaryDeeplink)
                return result
            }
    }

    /**
     * comingFromType is non-null and has no default, so every caller of toLannoTraDest must
     * supply a value.
     */
    private data class ActionGlobalToLannoTraDest(val comingFromType: CardApplyDataHelperImpl.ComingFromType) :
            NavDirections {
        /**
         * Requests the action whose id is action_global_to_email_triage_dest. Within this class,
         * this is the only pairing of toLannoTraDest with that id.
         */
        override val actionId: Int
            get() = R.id.action_global_to_email_triage_dest


        /**
         * Picks the storage form for comingFromType by reflecting on the declared class, not on
         * the instance. The check runs on every read of arguments, but its answer depends only on
         * the type, so every read takes the same branch.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type that implements both Parcelable and
                // Serializable is stored with putParcelable. Kotlin enum classes extend
                // java.lang.Enum, which is Serializable, so an enum type that is not Parcelable
                // reaches the next branch.
                if (Parcelable::class.java.isAssignableFrom(CardApplyDataHelperImpl.ComingFromType::class.java)) {
                    // The cast cannot fail: isAssignableFrom has just shown that the declared
                    // type, and so every instance of it, implements Parcelable.
                    result.putParcelable("comingFromType", this.comingFromType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CardApplyDataHelperImpl.ComingFromType::class.java)) {
                    // In this branch the receiver must read "comingFromType" with a Serializable
                    // getter. A Parcelable getter on the same key would not find it.
                    result.putSerializable("comingFromType", this.comingFromType as Serializable)
                } else {
                    // Nothing is checked when the direction is built. An unsupported type fails
                    // only when arguments is read, which happens at navigation time rather than at
                    // the call to toLannoTraDest.
                    throw UnsupportedOperationException(CardApplyDataHelperImpl.ComingFromType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Holds exactly one entry, "comingFromType", when either branch succeeds.
                return result
            }

    }

    /**
     * The class default of "" applies only when the constructor is called without an argument. The
     * Factory always passes a value, so a null from the caller is what gets stored.
     */
    private data class ActionDepartmentDestToPromoProminenceBottomSheetDest(val productDescription: String? = "") : NavDirections {
        override val actionId: Int
            get() = R.id.action_department_dest_to_promo_prominence_bottom_sheet_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null productDescription is stored as a null entry, not replaced with "".
                result.putString("productDescription", this.productDescription)
                return result
            }
    }

    /**
     * All four values are non-null Strings defaulting to "". productId here is String, unlike the
     * nullable productId of the detail classes, so a nullable id must be converted before it is
     * passed.
     */
    private data class ActionGlobalWriteReviewBottomSheetDest
(val productTitle: String = "", val productImageUrl: String = "", val productId : String = "", val styleId : String = "") : NavDirections {
        override val actionId: Int
            get() = R.id.action_global_write_review_bottom_sheet_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("productTitle",this.productTitle)
                result.putString("productImageUrl",this.productImageUrl)
                result.putString("productId",this.productId)
                result.putString("styleId",this.styleId)
                return result
            }
    }

    /**
     * Both values default to "", so toCategories() with no arguments sends an empty departmentId
     * and plpSource rather than nulls.
     */
    private data class ActionGlobalCategoriesDest(val departmentId: String = "", val plpSource: String = "") :
        NavDirections {

        override val actionId: Int
            get() = R.id.action_global_categories_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("departmentId", this.departmentId)
                result.putString("plpSource", this.plpSource)
                return result
            }
    }

    /**
     * title and description are non-null, while bodyTitle and bodySubtitle accept null. None has a
     * default, so an absent body title or subtitle must be passed explicitly as null.
     */
    private data class ActionLegalContentDest(val title: String, val description: String, val
    bodyTitle: String?, val bodySubtitle: String?) : NavDirections {

        override val actionId: Int
            get() = R.id.action_legal_content_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("bodyTitle", this.bodyTitle)
                result.putString("bodySubtitle", this.bodySubtitle)
                return result
            }
    }

    /**
     * Because the companion is named Factory and has no JvmStatic or JvmOverloads annotations,
     * Java callers write NavigationDirections.Factory.toSearch(...) and must supply every
     * parameter. Kotlin callers write NavigationDirections.toSearch(...) and may rely on defaults.
     * Every method returns the NavDirections interface, keeping the concrete class hidden.
     */
    companion object Factory {
        /**
         * Passes both values through without validation. An empty searchSource is sent as "", not
         * omitted.
         */
        fun toSearch(
            fromProductList: Boolean = false,
            searchSource: String = ""
        ): NavDirections {
            return NavigationDirections.ActionGlobalSearchDest(fromProductList,
                searchSource)
        }
        /**
         * Same defaults and Bundle as toSearch, leading to the dark search action.
         */
        fun toSearchDark(
            fromProductList: Boolean = false,
            searchSource: String = ""
        ): NavDirections {
            return NavigationDirections.ActionGlobalSearchDarkDest(fromProductList,
                searchSource)
        }

        /**
         * No default here even though the class declares one, so every caller must pass a
         * description. The value is passed even when it is null.
         */
        fun toPromoProminence(productDescription: String?): NavDirections {
            return NavigationDirections.ActionDepartmentDestToPromoProminenceBottomSheetDest(productDescription)
        }

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle. The
         * destination receives no values from this call.
         */
        fun toOrderDetails(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.action_global_order_details_dest
            )
        }

        /**
         * Action-only as well: navigating this way passes no arguments.
         */
        fun toOrderHistory(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.action_global_order_history_dest
            )
        }

        /**
         * Action-only, with an empty argument Bundle.
         */
        fun toGiftCardsLanding(): NavDirections {
            return ActionOnlyNavDirections(
                R.id.action_gift_Cards_landing_page
            )
        }

        /**
         * All four parameters are required here, unlike toWebViewDest, whose parameters all
         * default to "". The two factories target different action ids even though their Bundles
         * are identical.
         */
        fun toDestToWebView(url: String, title: String, screen: String, videoName: String):NavDirections {
            return ActionGlobalDestToWebViewDest(url, title, screen, videoName)
        }

        /**
         * With every parameter defaulted, toWebViewDest() sends four empty strings. The receiver
         * sees "" for url, never null.
         */
        fun toWebViewDest(url: String = "", title: String = "",screen:String="" , videoName:String= ""):NavDirections {
            return ActionGlobalWebViewDest(url, title, screen, videoName)
        }

        /**
         * The Int goes through untouched under "action". Nothing in this class interprets or
         * bounds it.
         */
        fun toGapCashSuperCash(action: Int): NavDirections {
            return ActionGlobalWalletGapCashSuperCashDest(action)
        }

        /**
         * Two calls with equal comingFromType values return equal directions, since data-class
         * equality compares that single property.
         */
        fun toLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections {
            return ActionGlobalToLannoTraDest(comingFromType)
        }

        /**
         * Every parameter is defaulted, so callers name only the filters they use. For example,
         * toProductListDark(keyword = "denim", comesFromSearch = true) writes "keyword" = "denim",
         * "comesFromSearch" = true, "searchType" = "natural" and "trendingSearchCount" = 0. Each
         * of the other 39 keys gets null or "".
         */
        fun toProductListDark(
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
        ): NavDirections {
            // Arguments are passed by position, so this list must follow the constructor's order
            // exactly. Neighbouring String? parameters such as fit and stretch would still compile
            // if swapped, and would silently exchange their Bundle keys.
            return NavigationDirections.ActionGlobalProductListDarkDest(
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
        }


        /**
         * Same defaulting pattern as toProductListDark, plus newArrivalMenu and redirectEnabled.
         * Its parameter order differs from the dark factory: fit, stretch and coverage come after
         * activity. Named arguments let a call move between the two without values landing under
         * the wrong key.
         */
        fun toProductList(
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
        ): NavDirections {
            // Positional again, tracking ActionGlobalProductListDest's order rather than the dark
            // class's. Mixing the two orders would move values between filter keys with no compile
            // error.
            return NavigationDirections.ActionGlobalProductListDest(sortByField,
                    sortByDir,
                    color,
                    collection,
                    style,
                    size,
                    ccsToBoost,
                    occasion,
                    rise,
                    activity,
                    fit,
                    stretch,
                    coverage,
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
                    departmentName,
                    newArrivalMenu,
                    childCategoryName,
                    departmentCategory,
                    comesFromSearch,
                    productSource,
                    departmentParentCategory,
                    plpSource,
                    departmentSearch,
                    searchType,
                    trendingSearchCount,
                    searchSource,
                    redirectEnabled)
        }

        /**
         * With no argument the Bundle still contains "fallbackUrl", set to null.
         */
        fun toMyBag(fallbackUrl: String? = null): NavDirections {
            return NavigationDirections.ActionGlobalMyBagDest(fallbackUrl)
        }

        /**
         * No defaults: all 26 values must be supplied, including imagePlacement as a non-null
         * String. toDeeplinkPdpDark takes the same set with defaults but returns a different
         * action.
         */
        fun toProductDetailDark(
                productId: String?,
                productSource: String?,
                brand: String?,
                loadRenneMex: Boolean,
                recommendationPositionInCarousel: String?,
                recommendationSchemeId: String?,
                categoryName: String?,
                subcategoryName: String?,
                subcategoryId: String?,
                allSizePlacement: String?,
                isFavorite: Boolean,
                name: String?,
                imageUrl: String?,
                isFromSearch: Boolean,
                parentCategoryName: String?,
                searchText: String?,
                keyword: String?,
                fromEmptyBag: Boolean,
                screenAppAnalytics: String?,
                productIdForFavorites: String?,
                comesFromPLP: Boolean,
                comesFromColorSwatches: Boolean,
                showModelToggleSlider: Boolean,
                imagePlacement: String,
                comesFromScreen: String?,
                imagesId: String?
        ): NavDirections {
            // Passed by position in the dark order, where isFromSearch and parentCategoryName
            // precede searchText and keyword. The non-dark detail factories group these the other
            // way, so the two argument lists are not interchangeable.
            return ActionGlobalProductDetailDarkDest(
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
        }

        /**
         * Only productId lacks a default. loadRenneMex defaults to true, while every
         * other Boolean defaults to false.
         */
        fun toProductDetail(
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
                showModelToggleSlider : Boolean = false,
                comesFromScreen: String? = null
        ): NavDirections {
            // Positional, following ActionGlobalProductDetailDest's order of keyword, searchText,
            // then isFromSearch. For example, toProductDetail("123", keyword = "shirt") ends with
            // "keyword" = "shirt" and "searchText" holding null.
            return ActionGlobalProductDetailDest(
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

        /**
         * Same parameters and defaults as toProductDetail, returning the deeplink action instead.
         * toDeeplinkPdp("123") yields 24 keys: "productId" = "123", "loadRenneMex" = true, the six
         * other Booleans false, and the remaining sixteen Strings null.
         */
        fun toDeeplinkPdp(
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
        ): NavDirections {
            // Positional, in the same order as the non-dark detail class. Any reordering of that
            // class's properties must be repeated here and in toProductDetail's call.
            return ActionGlobalDeeplinkPdpFragment(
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

        /**
         * Shares toDeeplinkPdp's defaults for the common parameters, with imagePlacement
         * defaulting to "" because it cannot be null, and imagesId defaulting to null.
         * toDeeplinkPdpDark("123") writes 26 keys, with "imagePlacement" = "" and seventeen String
         * keys null.
         */
        fun toDeeplinkPdpDark(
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
        ): NavDirections {
            // Positional in the dark order, matching ActionGlobalDeeplinkPdpDarkFragment's
            // constructor rather than this factory's reading order in other files.
            return ActionGlobalDeeplinkPdpDarkFragment(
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
        }

        /**
         * toWallet and toAccountRedesign default the flag to false, but toAccount does not.
         * toAccount() with no argument therefore does not compile.
         */
        fun toWallet(isCardSummaryDeeplink: Boolean = false): NavDirections {
            return NavigationDirections.ActionGlobalWallet(isCardSummaryDeeplink)
        }

        /**
         * The caller must state the flag explicitly, even when it is false.
         */
        fun toAccount(isCardSummaryDeeplink: Boolean): NavDirections {
            return NavigationDirections.ActionGlobalAccount(isCardSummaryDeeplink)
        }

        /**
         * Defaults to false, like toWallet. Only the action id separates it from toAccount.
         */
        fun toAccountRedesign(isCardSummaryDeeplink: Boolean = false): NavDirections {
            return NavigationDirections.ActionGlobalAccountRedesign(isCardSummaryDeeplink)
        }

        /**
         * All four parameters are Strings. A positional call that swaps productId and styleId
         * compiles and sends each value under the other's key, so named arguments are the
         * dependable form.
         */
        fun toWriteReview(productTitle: String = "", productImageUrl: String = "", productId : String = "", styleId: String = "") : NavDirections{
            return NavigationDirections.ActionGlobalWriteReviewBottomSheetDest(
                    productTitle,
                    productImageUrl,
                    productId,
                    styleId
            )
        }

        /**
         * departmentId comes before plpSource. Both are plain Strings, so a positional swap
         * compiles without complaint.
         */
        fun toCategories(departmentId:String = "", plpSource:String = ""): NavDirections
            = NavigationDirections.ActionGlobalCategoriesDest(departmentId, plpSource)

        /**
         * No defaults: bodyTitle and bodySubtitle must be given even when null, while title and
         * description reject null at compile time.
         */
        fun toLegalContent(title: String, description: String, bodyTitle: String?,
                           bodySubtitle: String?): NavDirections {
            return NavigationDirections.ActionLegalContentDest(title, description,
                    bodyTitle, bodySubtitle)
        }
    }
}
