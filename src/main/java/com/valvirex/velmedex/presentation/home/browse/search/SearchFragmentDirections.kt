/*
 * Builds the navigation actions that leave the search screen: two product-list routes that carry
 * search and filter values, and one route to the barcode scanner that carries no arguments.
 * Callers use the companion's factory functions, which pass their parameters by position into
 * private data classes that implement NavDirections. Each data class pairs a fixed action id with
 * an arguments getter. That getter copies every field into a fresh Bundle under a key spelled
 * exactly like the field name. The two product-list routes share most keys; only the non-dark
 * route also carries newArrivalMenu and redirectEnabled, and the two list their shared filter
 * fields in slightly different orders.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.mobile.bananarepublic.R

/**
 * Holds no state and is never instantiated for navigation; it only groups the companion factory
 * and the private action types.
 */
class SearchFragmentDirections {
  /**
   * As the companion, its functions are called on the class name, for example
   * SearchFragmentDirections.toBarcodeScanner(), and the returned NavDirections is what
   * NavController.navigate takes. With dozens of String? parameters, callers should pass values by
   * name so a filter cannot land in a neighbouring slot.
   */
  companion object SearchDirectionsFactory {
    /**
     * Directions from the search screen to the dark product list.
     */
    public fun toProductListDarkDest(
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
    ): NavDirections = ActionSearchDestToProductListDarkDest(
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
     * Directions from the search screen to the product list.
     */
    public fun toProductListDest(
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
    ): NavDirections = ActionSearchDestToProductListDest(
      sortByField,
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
      redirectEnabled
    )

    /**
     * Returns directions holding only an action id, so the scanner screen receives an empty
     * argument set; unlike the other two factories there is nothing to forward.
     */
    public fun toBarcodeScanner(): NavDirections =
        ActionOnlyNavDirections(R.id.action_search_dest_to_barcodeScannerFragment)
  }

  /**
   * Backs toProductListDarkDest. The factory fills this constructor by position, and nearly every
   * property has the type String?. Moving or inserting a property here without the same change in
   * the factory call would shift values into the wrong fields, and the compiler would not catch
   * it. As a data class, two instances built from the same values are equal.
   */
  private data class ActionSearchDestToProductListDarkDest(
    public val sortByField: String? = null,
    public val sortByDir: String? = null,
    public val color: String? = null,
    public val collection: String? = null,
    public val style: String? = null,
    public val size: String? = null,
    public val ccsToBoost: String? = null,
    public val fit: String? = null,
    public val stretch: String? = null,
    public val coverage: String? = null,
    public val occasion: String? = null,
    public val rise: String? = null,
    public val activity: String? = null,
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
    public val childCategoryName: String = "",
    public val departmentName: String = "",
    public val departmentCategory: String = "",
    public val comesFromSearch: Boolean = false,
    public val productSource: String? = null,
    public val departmentParentCategory: String? = null,
    public val plpSource: String = "",
    public val departmentSearch: Boolean = false,
    public val searchType: String = "natural",
    public val trendingSearchCount: Int = 0,
    public val searchSource: String = "",
  ) : NavDirections {
    // Fixed per class, so navigating with these directions always fires this one action, whatever
    // the argument values.
    public override val actionId: Int = R.id.action_search_dest_to_product_list_dark_dest

    // The getter runs on every read, so each access builds a new Bundle from the property values
    // rather than returning a shared one; editing a returned Bundle does not affect later reads.
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
      val result = Bundle()
      // Nullable values go in as they are, so a key such as "sortByField" is present even when no
      // sort was chosen, holding null. The receiver reads these literal key strings, not the
      // property names, so changing a key here needs the same change wherever the arguments are
      // read.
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
      // Non-null with an empty-string default, so when the caller omits it this key holds ""
      // rather than null, unlike the nullable filters above.
      result.putString("childCategoryName", this.childCategoryName)
      result.putString("departmentName", this.departmentName)
      result.putString("departmentCategory", this.departmentCategory)
      // Booleans and the count use typed puts and must be read back with the matching typed
      // getter; when the caller passes nothing, false or 0 is written, so these keys are never
      // absent.
      result.putBoolean("comesFromSearch", this.comesFromSearch)
      result.putString("productSource", this.productSource)
      result.putString("departmentParentCategory", this.departmentParentCategory)
      result.putString("plpSource", this.plpSource)
      result.putBoolean("departmentSearch", this.departmentSearch)
      // searchType defaults to "natural". For example, directions built with only keyword =
      // "jeans" yield "keyword" = "jeans", "searchType" = "natural", "trendingSearchCount" = 0,
      // "comesFromSearch" = false, "" under the non-null string keys and null under every nullable
      // one.
      result.putString("searchType", this.searchType)
      result.putInt("trendingSearchCount", this.trendingSearchCount)
      result.putString("searchSource", this.searchSource)
      // Holds exactly 43 entries, one per constructor property, so adding a property without a
      // matching put here leaves its value out of the navigation arguments.
      return result
    }
  }

  /**
   * Backs toProductListDest. It has two extra properties, newArrivalMenu and redirectEnabled, that
   * the dark variant lacks. It also puts occasion, rise and activity before fit, stretch and
   * coverage, and departmentName before childCategoryName. The factory call mirrors this order
   * exactly, so copying an argument list between the two routes would silently swap filter and
   * department values.
   */
  private data class ActionSearchDestToProductListDest(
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
  ) : NavDirections {
    // A different action id from the dark class, so identical filter values lead through a
    // different action depending on which factory the caller chose.
    public override val actionId: Int = R.id.action_search_dest_to_product_list_dest

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
      // Same key-per-property rule as the dark route, with 45 entries here.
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
      result.putString("departmentName", this.departmentName)
      // Only this route carries newArrivalMenu; it defaults to "", so the key is always present
      // here and never present in the dark route's Bundle.
      result.putString("newArrivalMenu", this.newArrivalMenu)
      result.putString("childCategoryName", this.childCategoryName)
      result.putString("departmentCategory", this.departmentCategory)
      result.putBoolean("comesFromSearch", this.comesFromSearch)
      result.putString("productSource", this.productSource)
      result.putString("departmentParentCategory", this.departmentParentCategory)
      result.putString("plpSource", this.plpSource)
      result.putBoolean("departmentSearch", this.departmentSearch)
      result.putString("searchType", this.searchType)
      result.putInt("trendingSearchCount", this.trendingSearchCount)
      result.putString("searchSource", this.searchSource)
      // redirectEnabled is a nullable String rather than a Boolean, so it is written with
      // putString and holds null when omitted; the dark route has no such key.
      result.putString("redirectEnabled", this.redirectEnabled)
      // Returned as built; nothing here checks values, so an empty keyword or an unexpected sort
      // direction passes straight through to the destination.
      return result
    }
  }
}
