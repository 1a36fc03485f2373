/*
 * Builds the navigation request for the global action that opens the product list destination,
 * carrying up to fifty filter, search and department values. A caller uses the public factory,
 * which forwards every argument in order into a private data class. That class reports the fixed
 * action id and, whenever its arguments are read, packs all fifty values into a new Bundle under
 * keys equal to the property names. No state is shared between calls, and each request is an
 * independent value object.
 */
package com.valvirex.velmedex

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Holds a single entry point, so callers get a NavDirections and never see the concrete class.
 */
object MainNavGraphDirections {
  /**
   * Every parameter has a default, so callers name only the filters they set. For example,
   * actionGlobalProductListDest(keyword = "jeans") yields a request whose keyword is "jeans",
   * searchType is "natural", trendingSearchCount is 0, both Booleans are false, and the rest are
   * null or empty. The positional call below must keep the exact order of the data class
   * constructor, because a swapped pair of String arguments would still compile.
   */
  public fun actionGlobalProductListDest(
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
    redirectEnabled: String? = null,
    navType: String? = null,
    department: String = "",
    itemType: String? = null,
    team: String? = null,
    inseam: String? = null
  ): NavDirections =
      ActionGlobalProductListDest(sortByField, sortByDir, color, collection, style, size, ccsToBoost,
      occasion, rise, activity, fit, stretch, coverage, wash, length, legShape, details,
      performanceTechnology, fabricMaterial, destruction, neckline, supportType, braType, sleeveType,
      popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId,
      keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch,
      productSource, departmentParentCategory, plpSource, departmentSearch, searchType,
      trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType, team, inseam)

  /**
   * Being a data class, two requests with the same fifty values are equal and hash alike. Nullable
   * strings mean "not set", while the non-null strings use an empty string as their unset default.
   */
  private data class ActionGlobalProductListDest(
    public val sortByField: String? = null,
    public val sortByDir: String? = null,
    public val color: String? = null,
    public val collection: String? = null,
    public val style: String? = null,
    public val size: String? = null,
    public val ccsToBoost: String? = null,
    public val occasion: String? = null,
    public val rise: String? = null,
    public val activity: String? = null,
    public val fit: String? = null,
    public val stretch: String? = null,
    public val coverage: String? = null,
    public val wash: String? = null,
    public val length: String? = null,
    public val legShape: String? = null,
    public val details: String? = null,
    public val performanceTechnology: String? = null,
    public val fabricMaterial: String? = null,
    public val destruction: String? = null,
    public val neckline: String? = null,
    public val supportType: String? = null,
    public val braType: String? = null,
    public val sleeveType: String? = null,
    public val popularSearches: String? = null,
    public val packageQuantity: String? = null,
    public val pregnancyStage: String? = null,
    public val panelType: String? = null,
    public val sleeveLength: String? = null,
    public val price: String? = null,
    public val categoryId: String? = null,
    public val keyword: String? = null,
    public val departmentName: String = "",
    public val newArrivalMenu: String = "",
    public val childCategoryName: String = "",
    public val departmentCategory: String = "",
    public val comesFromSearch: Boolean = false,
    public val productSource: String? = null,
    public val departmentParentCategory: String? = null,
    public val plpSource: String = "",
    public val departmentSearch: Boolean = false,
    public val searchType: String = "natural",
    public val trendingSearchCount: Int = 0,
    public val searchSource: String = "",
    public val redirectEnabled: String? = null,
    public val navType: String? = null,
    public val department: String = "",
    public val itemType: String? = null,
    public val team: String? = null,
    public val inseam: String? = null
  ) : NavDirections {
    // The id is fixed, so every instance names the same action no matter which arguments it
    // carries.
    override public val actionId: Int = R.id.action_global_product_list_dest


    // A getter rather than a stored field, so each read builds a new Bundle from the current
    // values. Changing a returned Bundle does not affect this object or later reads.
    override public val arguments: Bundle
      get() {
        // Every key is always written, even when its value is null, so the Bundle holds all fifty
        // keys in every case.
        val result = Bundle()
        // Keys are the literal property names, so the side that reads them must use the same
        // strings. Renaming a property without changing its key keeps the Bundle unchanged.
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
        // From here the department strings default to an empty string, not null, so they are
        // stored as empty strings when the caller leaves them out.
        result.putString("departmentName", this.departmentName)
        result.putString("newArrivalMenu", this.newArrivalMenu)
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentCategory", this.departmentCategory)
        // Stored with putBoolean, so a reader must fetch it as a Boolean. Fetching it as a String
        // would not return this value.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        // Defaults to "natural" when the caller passes nothing, so this key is never null unless a
        // caller passes null through another path.
        result.putString("searchType", this.searchType)
        // Stored as an Int, so it must be read with the matching integer getter. Its default is 0.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        result.putString("redirectEnabled", this.redirectEnabled)
        result.putString("navType", this.navType)
        result.putString("department", this.department)
        result.putString("itemType", this.itemType)
        result.putString("team", this.team)
        result.putString("inseam", this.inseam)
        // Returns the newly filled Bundle, with one entry per constructor property.
        return result
      }
  }
}
