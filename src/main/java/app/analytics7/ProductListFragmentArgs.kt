/*
 * Rebuilds a product list screen's arguments from an Android Bundle into one immutable value that
 * implements NavArgs. The data class holds 45 sort, filter, search and origin values, each with a
 * constructor default. Callers go through fromBundle, which hands the Bundle to parseBundle.
 * parseBundle reads every key on its own and falls back to the same default the constructor
 * declares whenever the key is absent, so an empty Bundle yields the same object as calling the
 * constructor with no arguments.
 */
package app.analytics7

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Thirty-eight of the fields are nullable strings or plain primitives, and seven strings are
 * non-null with fixed defaults (six empty, one "natural"); parseBundle keeps those seven non-null
 * by throwing instead of storing null.
 */
data class ProductListFragmentArgs(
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
) : NavArgs {

    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method on the class itself, so Java callers can
         * write ProductListFragmentArgs.fromBundle(bundle) without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs = parseBundle(bundle)

        private fun parseBundle(bundle: Bundle): ProductListFragmentArgs {
            // Points the Bundle at this class's loader before any key is read, so that values
            // unparcelled from a Bundle built in another component resolve against this app's
            // classes.
            bundle.classLoader = ProductListFragmentArgs::class.java.classLoader

            // Nullable string pattern: a missing key gives null, and a key present with a null
            // value also gives null. A value stored under the key with a non-string type makes
            // getString return null as well, so a wrong type can't be told apart from an absent
            // key.
            val sortByField = if (bundle.containsKey("sortByField")) bundle.getString("sortByField") else null
            val sortByDir = if (bundle.containsKey("sortByDir")) bundle.getString("sortByDir") else null
            val color = if (bundle.containsKey("color")) bundle.getString("color") else null
            val collection = if (bundle.containsKey("collection")) bundle.getString("collection") else null
            val style = if (bundle.containsKey("style")) bundle.getString("style") else null
            val size = if (bundle.containsKey("size")) bundle.getString("size") else null
            val ccsToBoost = if (bundle.containsKey("ccsToBoost")) bundle.getString("ccsToBoost") else null
            val occasion = if (bundle.containsKey("occasion")) bundle.getString("occasion") else null
            val rise = if (bundle.containsKey("rise")) bundle.getString("rise") else null
            val activity = if (bundle.containsKey("activity")) bundle.getString("activity") else null
            val fit = if (bundle.containsKey("fit")) bundle.getString("fit") else null
            val stretch = if (bundle.containsKey("stretch")) bundle.getString("stretch") else null
            val coverage = if (bundle.containsKey("coverage")) bundle.getString("coverage") else null
            val wash = if (bundle.containsKey("wash")) bundle.getString("wash") else null
            val length = if (bundle.containsKey("length")) bundle.getString("length") else null
            val legShape = if (bundle.containsKey("legShape")) bundle.getString("legShape") else null
            val details = if (bundle.containsKey("details")) bundle.getString("details") else null
            val performanceTechnology = if (bundle.containsKey("performanceTechnology")) bundle.getString("performanceTechnology") else null
            val fabricMaterial = if (bundle.containsKey("fabricMaterial")) bundle.getString("fabricMaterial") else null
            val destruction = if (bundle.containsKey("destruction")) bundle.getString("destruction") else null
            val neckline = if (bundle.containsKey("neckline")) bundle.getString("neckline") else null
            val supportType = if (bundle.containsKey("supportType")) bundle.getString("supportType") else null
            val braType = if (bundle.containsKey("braType")) bundle.getString("braType") else null
            val sleeveType = if (bundle.containsKey("sleeveType")) bundle.getString("sleeveType") else null
            val popularSearches = if (bundle.containsKey("popularSearches")) bundle.getString("popularSearches") else null
            val packageQuantity = if (bundle.containsKey("packageQuantity")) bundle.getString("packageQuantity") else null
            val pregnancyStage = if (bundle.containsKey("pregnancyStage")) bundle.getString("pregnancyStage") else null
            val panelType = if (bundle.containsKey("panelType")) bundle.getString("panelType") else null
            val sleeveLength = if (bundle.containsKey("sleeveLength")) bundle.getString("sleeveLength") else null
            val price = if (bundle.containsKey("price")) bundle.getString("price") else null
            val categoryId = if (bundle.containsKey("categoryId")) bundle.getString("categoryId") else null
            val keyword = if (bundle.containsKey("keyword")) bundle.getString("keyword") else null
            // Non-null string pattern: an absent key gives the default "", but a key present with
            // a null value throws IllegalArgumentException naming the argument. A value of another
            // type stored under the key also reaches the throw, because getString returns null for
            // it.
            val departmentName = if (bundle.containsKey("departmentName")) {
                bundle.getString("departmentName") ?: throw IllegalArgumentException("Argument \"departmentName\" is marked as non-null but was passed a null value.")
            } else ""
            val newArrivalMenu = if (bundle.containsKey("newArrivalMenu")) {
                bundle.getString("newArrivalMenu") ?: throw IllegalArgumentException("Argument \"newArrivalMenu\" is marked as non-null but was passed a null value.")
            } else ""
            val childCategoryName = if (bundle.containsKey("childCategoryName")) {
                bundle.getString("childCategoryName") ?: throw IllegalArgumentException("Argument \"childCategoryName\" is marked as non-null but was passed a null value.")
            } else ""
            val departmentCategory = if (bundle.containsKey("departmentCategory")) {
                bundle.getString("departmentCategory") ?: throw IllegalArgumentException("Argument \"departmentCategory\" is marked as non-null but was passed a null value.")
            } else ""
            // getBoolean returns false when the stored value isn't a Boolean, which matches the
            // absent-key default, so a mistyped flag reads as false rather than failing.
            val comesFromSearch = if (bundle.containsKey("comesFromSearch")) bundle.getBoolean("comesFromSearch") else false
            val productSource = if (bundle.containsKey("productSource")) bundle.getString("productSource") else null
            val departmentParentCategory = if (bundle.containsKey("departmentParentCategory")) bundle.getString("departmentParentCategory") else null
            val plpSource = if (bundle.containsKey("plpSource")) {
                bundle.getString("plpSource") ?: throw IllegalArgumentException("Argument \"plpSource\" is marked as non-null but was passed a null value.")
            } else ""
            // Same Boolean pattern as comesFromSearch: an absent or mistyped value both end up
            // false.
            val departmentSearch = if (bundle.containsKey("departmentSearch")) bundle.getBoolean("departmentSearch") else false
            // Unlike the other non-null strings, the fallback here is "natural", so an empty
            // Bundle yields searchType == "natural", while a Bundle holding "natural" explicitly
            // gives the same result.
            val searchType = if (bundle.containsKey("searchType")) {
                bundle.getString("searchType") ?: throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
            } else "natural"
            // getInt returns 0 for a value of another type, so absent and mistyped keys both give
            // 0. Any int the caller stored, including a negative one, passes through unchecked.
            val trendingSearchCount = if (bundle.containsKey("trendingSearchCount")) bundle.getInt("trendingSearchCount") else 0
            val searchSource = if (bundle.containsKey("searchSource")) {
                bundle.getString("searchSource") ?: throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value.")
            } else ""
            // Read as a String even though the value may be used as a flag. A Boolean put under
            // this key makes getString return null, so it arrives here as null rather than true or
            // false.
            val redirectEnabled = if (bundle.containsKey("redirectEnabled")) bundle.getString("redirectEnabled") else null

            // Arguments are passed by position, so this order must match the constructor's
            // declaration order exactly. Most neighbours are String?, and swapping two of them,
            // say color and collection, would still compile and would silently move each filter
            // into the other's field.
            return ProductListFragmentArgs(
                sortByField, sortByDir, color, collection, style, size, ccsToBoost,
                occasion, rise, activity, fit, stretch, coverage, wash, length,
                legShape, details, performanceTechnology, fabricMaterial, destruction,
                neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
                pregnancyStage, panelType, sleeveLength, price, categoryId, keyword,
                departmentName, newArrivalMenu, childCategoryName, departmentCategory,
                comesFromSearch, productSource, departmentParentCategory, plpSource,
                departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled
            )
        }
    }
}
