/*
 * Builds the navigation actions that leave the categories screen. Each action is an androidx
 * NavDirections value that pairs an action id from R.id with a Bundle of arguments. Callers reach
 * them only through the companion's factory functions. Each factory fills in defaults and passes
 * its values by position to a private action class, so callers see only the NavDirections
 * interface. On every read of arguments, the action class builds a new Bundle from its stored
 * fields, writing each field under a fixed string key. Every action class also folds the same
 * fields, in constructor order, into hashCode, equals and toString, so two actions of one class
 * with equal values compare equal.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category

import android.os.Bundle

import androidx.navigation.NavDirections

import com.valvirex.mobile.bananarepublic.R

/**
 * The private constructor means no CategoryDirections instance is ever made, and everything is
 * reached through the companion. The nested action classes are private, so outside this file they
 * exist only as NavDirections. A new destination needs a new private action class plus a factory
 * that forwards to it.
 */
class CategoryDirections private constructor() {
  /**
   * Each factory returns the NavDirections interface, not the concrete class. For the two
   * product-detail actions, the factories hold the only default values, because those two
   * constructors declare none.
   */
  companion object {
    /**
     * Both parameters have defaults, so a call with no arguments gives comesFromPLP false and
     * comesFromScreen null. Both are still written to the Bundle, and comesFromScreen is stored as
     * a null value when it is omitted.
     */
    fun createMyFavouriteDest(
      comesFromPLP: Boolean = false,
      comesFromScreen: String? = null
    ): NavDirections = ActionCategoriesDestToMyFavouriteDest(comesFromPLP, comesFromScreen)
    /**
     * The parameter order here differs from createProductDetailDest: isFromSearch and
     * parentCategoryName come before searchText and keyword, to match the
     * ActionCategoriesDestToProductDetailDarkDest constructor, which takes every value by
     * position. searchText and keyword are both String?, so swapping them in either list still
     * compiles but exchanges their Bundle values. Callers should pass them by name.
     * imagePlacement, a non-null String, and imagesId appear only in this variant.
     */
    fun createProductDetailDarkDest(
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
    ): NavDirections = ActionCategoriesDestToProductDetailDarkDest(
        productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        isFromSearch, parentCategoryName, searchText, keyword, fromEmptyBag, screenAppAnalytics,
        productIdForFavorites, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId
      )
    /**
     * The call passes arguments by position, in the order of the
     * ActionCategoriesDestToProductDetailDest constructor: keyword and searchText come before
     * isFromSearch and parentCategoryName. productId has no default, so every caller must name it,
     * but null is accepted and reaches the Bundle as a null value. loadRenneMex is
     * the only flag in this list that defaults to true; all the others default to false.
     */
    fun createProductDetailDest(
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
    ): NavDirections = ActionCategoriesDestToProductDetailDest(
        productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
        productIdForFavorites, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, comesFromScreen
      )
    /**
     * Forwards every parameter by position to ActionCategoriesDestToProductListDarkDest. The order
     * is not the same as in createProductListDest: fit, stretch and coverage come before occasion,
     * rise and activity, and childCategoryName comes before departmentName. Nearly every parameter
     * is a String or String?, so a misplaced argument compiles without error and lands under the
     * wrong key. This variant takes neither newArrivalMenu nor redirectEnabled.
     */
    fun createProductListDarkDest(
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
    ): NavDirections = ActionCategoriesDestToProductListDarkDest(
        sortByField, sortByDir, color, collection, style, size,
        ccsToBoost, fit, stretch, coverage, occasion, rise,
        activity, wash, length, legShape, details, performanceTechnology,
        fabricMaterial, destruction, neckline, supportType, braType, sleeveType,
        popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price,
        categoryId, keyword, childCategoryName, departmentName, departmentCategory, comesFromSearch,
        productSource, departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource
      )
    /**
     * Passes its 45 parameters by position to ActionCategoriesDestToProductListDest, whose
     * constructor uses the same order: occasion, rise and activity before fit, stretch and
     * coverage, then departmentName, newArrivalMenu and childCategoryName. If a caller gives only
     * categoryId, the Bundle still holds all 45 keys: the filters are null, searchType is
     * "natural" and trendingSearchCount is 0.
     */
    fun createProductListDest(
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
    ): NavDirections = ActionCategoriesDestToProductListDest(
        sortByField, sortByDir, color, collection, style, size,
        ccsToBoost, occasion, rise, activity, fit, stretch,
        coverage, wash, length, legShape, details, performanceTechnology,
        fabricMaterial, destruction, neckline, supportType, braType, sleeveType,
        popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price,
        categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory,
        comesFromSearch, productSource, departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled
      )
    /**
     * Takes the same two arguments, with the same defaults, as createSearchDest. The two results
     * differ only in their class and actionId, so the function chosen decides which graph action
     * runs.
     */
    fun createSearchDarkDest(
      fromProductList: Boolean = false,
      searchSource: String = ""
    ): NavDirections = ActionCategoriesDestToSearchDarkDest(fromProductList, searchSource)
    /**
     * fromProductList defaults to false and searchSource to a non-null string. Both are written to
     * the Bundle even at their defaults, so the receiver always finds both keys.
     */
    fun createSearchDest(fromProductList: Boolean = false, searchSource: String = ""):
        NavDirections = ActionCategoriesDestToSearchDest(fromProductList, searchSource)
    /**
     * productDescription has no default here, so every caller must pass it, even as null. Through
     * this factory, the action class's own constructor default is never used.
     */
    fun createPromoProminenceBottomSheetDest(productDescription: String?): NavDirections = ActionDepartmentCategoryDestToPromoProminenceBottomSheetDest(
        productDescription
      )
  }
  /**
   * Holds one nullable String. The constructor declares a non-null default for it, but the factory
   * always supplies the caller's value, so null can still be stored.
   */
  private class ActionDepartmentCategoryDestToPromoProminenceBottomSheetDest(
    private val productDescription: String? = ""
  ) : NavDirections {
    /**
     * Read once per instance from R.id. When the action is navigated, this id picks the graph
     * action, and arguments supplies the data.
     */
    public override val actionId: Int = R.id.action_department_category_dest_to_promo_prominence_bottom_sheet_dest
    /**
     * A computed getter, not a stored Bundle. Every read builds a new Bundle, so changes a
     * receiver makes to one Bundle reach neither this object nor later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is a string literal that the receiving side must read under the same text.
        // Renaming the property does not rename the key. A null description is stored under the
        // key as a null value, not left out.
        result.putString("productDescription", this.productDescription)
        return result
      }
    public override fun hashCode(): Int {
      // With one field, the hash is that field's hash alone, or 0 when productDescription is null.
      val result = (productDescription?.hashCode() ?: 0)
      return result
    }
    public override fun equals(other: Any?): Boolean {
      // Identity shortcut: the same instance is equal without comparing any fields.
      if (this === other) return true
      // Comparing javaClass, rather than using an is check, rejects null and every other action
      // class, even one whose fields have the same names and values.
      if (other?.javaClass != javaClass) return false
      // The cast cannot fail, because the class check above has passed. Kotlin allows reading
      // other's private property because it is the same class.
      other as ActionDepartmentCategoryDestToPromoProminenceBottomSheetDest
      // For String?, != calls equals, so two different String objects with the same text are
      // equal, and null equals only null.
      if (productDescription != other.productDescription) return false
      return true
    }
    /**
     * Prints a null description as the text null. It is used only for display and takes no part in
     * equality.
     */
    public override fun toString(): String = "ActionDepartmentCategoryDestToPromoProminenceBottomSheetDest(productDescription=${productDescription})"
  }
  /**
   * Both search arguments are non-null, so neither the hash nor the Bundle ever receives a null
   * from this class.
   */
  private class ActionCategoriesDestToSearchDest(
    private val fromProductList: Boolean = false,
    private val searchSource: String = ""
  ) : NavDirections {
    /**
     * This id is what sets the plain search destination apart from the dark one, which has the
     * same fields.
     */
    public override val actionId: Int = R.id.action_categories_dest_to_search_dest
    /**
     * A new Bundle is built on each read, with both keys always present.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // putBoolean stores a primitive. A receiver reading with getBoolean gets false when the
        // caller kept the default, because the key is present either way.
        result.putBoolean("fromProductList", this.fromProductList)
        // searchSource is declared non-null, so the value stored here is always a String, never
        // null.
        result.putString("searchSource", this.searchSource)
        return result
      }
    public override fun hashCode(): Int {
      // Worked example for fromProductList false and searchSource "a": the start value is
      // false.hashCode(), which is 1237 on the JVM. The next line gives 31 * 1237 + 97 = 38444.
      // With true, the start value is 1231 instead.
      var result = fromProductList.hashCode()
      // Multiplying by 31 before adding makes field order matter, so swapped values usually hash
      // differently. Int arithmetic wraps on overflow, which changes the value but never throws.
      result = 31 * result + searchSource.hashCode()
      return result
    }
    /**
     * Compares exactly the fields that hashCode folds in, so equal actions always have equal
     * hashes.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // This class check keeps a search action from matching a dark search action.
      // ActionCategoriesDestToSearchDarkDest(false, "a") has the same fields and the same hash,
      // 38444, but equals returns false.
      if (other?.javaClass != javaClass) return false
      other as ActionCategoriesDestToSearchDest
      if (fromProductList != other.fromProductList) return false
      if (searchSource != other.searchSource) return false
      return true
    }
    /**
     * Shows both fields. The text does not include the action id.
     */
    public override fun toString(): String = "ActionCategoriesDestToSearchDest(fromProductList=${fromProductList}, searchSource=${searchSource})"
  }
  /**
   * Same fields, keys, hash rule and equality rule as ActionCategoriesDestToSearchDest. Only the
   * class and actionId differ.
   */
  private class ActionCategoriesDestToSearchDarkDest(
    private val fromProductList: Boolean = false,
    private val searchSource: String = ""
  ) : NavDirections {
    /**
     * The id that points this action at the dark search destination.
     */
    public override val actionId: Int = R.id.action_categories_dest_to_search_dark_dest
    /**
     * Writes fromProductList and searchSource under the same keys as the plain search action, so
     * one receiver can read either Bundle the same way.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromProductList", this.fromProductList)
        result.putString("searchSource", this.searchSource)
        return result
      }
    /**
     * Gives the same number as the plain search action for equal fields, for example 38444 for
     * (false, "a"). The class check in equals keeps the two apart in hashed collections.
     */
    public override fun hashCode(): Int {
      var result = fromProductList.hashCode()
      result = 31 * result + searchSource.hashCode()
      return result
    }
    /**
     * Same steps as the plain search action's equals: identity, class check, then each field in
     * constructor order.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false
      other as ActionCategoriesDestToSearchDarkDest
      if (fromProductList != other.fromProductList) return false
      if (searchSource != other.searchSource) return false
      return true
    }
    /**
     * The class name in this text is the only way to tell the dark action from the plain one in a
     * log.
     */
    public override fun toString(): String = "ActionCategoriesDestToSearchDarkDest(fromProductList=${fromProductList}, searchSource=${searchSource})"
  }
  /**
   * Holds every product-list argument as an immutable private property. createProductListDest
   * passes values in this constructor order, and the same order is followed in arguments,
   * hashCode, equals and toString. A new argument needs an entry in the constructor, the factory,
   * arguments, hashCode, equals and toString; otherwise it is left out of the Bundle or out of
   * equality.
   */
  private class ActionCategoriesDestToProductListDest(
    private val sortByField: String? = null,
    private val sortByDir: String? = null,
    private val color: String? = null,
    private val collection: String? = null,
    private val style: String? = null,
    private val size: String? = null,
    private val ccsToBoost: String? = null,
    private val occasion: String? = null,
    private val rise: String? = null,
    private val activity: String? = null,
    private val fit: String? = null,
    private val stretch: String? = null,
    private val coverage: String? = null,
    private val wash: String? = null,
    private val length: String? = null,
    private val legShape: String? = null,
    private val details: String? = null,
    private val performanceTechnology: String? = null,
    private val fabricMaterial: String? = null,
    private val destruction: String? = null,
    private val neckline: String? = null,
    private val supportType: String? = null,
    private val braType: String? = null,
    private val sleeveType: String? = null,
    private val popularSearches: String? = null,
    private val packageQuantity: String? = null,
    private val pregnancyStage: String? = null,
    private val panelType: String? = null,
    private val sleeveLength: String? = null,
    private val price: String? = null,
    private val categoryId: String? = null,
    private val keyword: String? = null,
    private val departmentName: String = "",
    private val newArrivalMenu: String = "",
    private val childCategoryName: String = "",
    private val departmentCategory: String = "",
    private val comesFromSearch: Boolean = false,
    private val productSource: String? = null,
    private val departmentParentCategory: String? = null,
    private val plpSource: String = "",
    private val departmentSearch: Boolean = false,
    private val searchType: String = "natural",
    private val trendingSearchCount: Int = 0,
    private val searchSource: String = "",
    private val redirectEnabled: String? = null
  ) : NavDirections {
    // The id for the plain product-list action. The dark variant uses a different id.
    public override val actionId: Int = R.id.action_categories_dest_to_product_list_dest
    // Writes all 45 fields on every read, nulls included. For these arguments, the receiver gets a
    // present key with a null value, never an absent key.
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The values from sortByField through keyword are nullable Strings and are stored as
        // given. This code does not parse, trim or check them.
        result.putString("sortByField", this.sortByField)
        result.putString("sortByDir", this.sortByDir)
        result.putString("color", this.color)
        result.putString("collection", this.collection)
        result.putString("style", this.style)
        result.putString("size", this.size)
        result.putString("ccsToBoost", this.ccsToBoost)
        // The keys follow this class's constructor order, occasion before fit. Bundle lookup is by
        // key, so the order of the puts does not change what the receiver reads.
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
        // departmentName, newArrivalMenu, childCategoryName and departmentCategory are non-null,
        // so each is always stored as a String, never null.
        result.putString("departmentName", this.departmentName)
        result.putString("newArrivalMenu", this.newArrivalMenu)
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentCategory", this.departmentCategory)
        // The two Booleans and the Int count use typed puts. The receiver must read them with
        // getBoolean or getInt; getString on these keys does not return the value.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        // searchType defaults to "natural", not null. A caller that wants any other value must
        // pass it.
        result.putString("searchType", this.searchType)
        // Stored as an Int with default 0.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        // redirectEnabled is a nullable String, not a Boolean, so it carries whatever text the
        // caller passes, or null.
        result.putString("redirectEnabled", this.redirectEnabled)
        return result
      }
    // Folds the fields in constructor order with the multiplier 31. Each nullable field adds 0
    // when it is null, so an action built with only defaults gets its hash from its non-null
    // fields alone.
    public override fun hashCode(): Int {
      // The fold starts from the first field's hash, with no seed. That hash is multiplied by 31
      // forty-four times before the method returns, with wrapping.
      var result = (sortByField?.hashCode() ?: 0)
      result = 31 * result + (sortByDir?.hashCode() ?: 0)
      result = 31 * result + (color?.hashCode() ?: 0)
      result = 31 * result + (collection?.hashCode() ?: 0)
      result = 31 * result + (style?.hashCode() ?: 0)
      result = 31 * result + (size?.hashCode() ?: 0)
      result = 31 * result + (ccsToBoost?.hashCode() ?: 0)
      result = 31 * result + (occasion?.hashCode() ?: 0)
      result = 31 * result + (rise?.hashCode() ?: 0)
      result = 31 * result + (activity?.hashCode() ?: 0)
      result = 31 * result + (fit?.hashCode() ?: 0)
      result = 31 * result + (stretch?.hashCode() ?: 0)
      result = 31 * result + (coverage?.hashCode() ?: 0)
      result = 31 * result + (wash?.hashCode() ?: 0)
      result = 31 * result + (length?.hashCode() ?: 0)
      result = 31 * result + (legShape?.hashCode() ?: 0)
      result = 31 * result + (details?.hashCode() ?: 0)
      result = 31 * result + (performanceTechnology?.hashCode() ?: 0)
      result = 31 * result + (fabricMaterial?.hashCode() ?: 0)
      result = 31 * result + (destruction?.hashCode() ?: 0)
      result = 31 * result + (neckline?.hashCode() ?: 0)
      result = 31 * result + (supportType?.hashCode() ?: 0)
      result = 31 * result + (braType?.hashCode() ?: 0)
      result = 31 * result + (sleeveType?.hashCode() ?: 0)
      result = 31 * result + (popularSearches?.hashCode() ?: 0)
      result = 31 * result + (packageQuantity?.hashCode() ?: 0)
      result = 31 * result + (pregnancyStage?.hashCode() ?: 0)
      result = 31 * result + (panelType?.hashCode() ?: 0)
      result = 31 * result + (sleeveLength?.hashCode() ?: 0)
      result = 31 * result + (price?.hashCode() ?: 0)
      result = 31 * result + (categoryId?.hashCode() ?: 0)
      result = 31 * result + (keyword?.hashCode() ?: 0)
      // From here the non-null Strings are hashed directly, without the null fallback that the
      // earlier fields need.
      result = 31 * result + departmentName.hashCode()
      result = 31 * result + newArrivalMenu.hashCode()
      result = 31 * result + childCategoryName.hashCode()
      result = 31 * result + departmentCategory.hashCode()
      // On the JVM, true hashes to 1231 and false to 1237. At this step, flipping comesFromSearch
      // moves the running value by 6 before the later fields are folded in.
      result = 31 * result + comesFromSearch.hashCode()
      result = 31 * result + (productSource?.hashCode() ?: 0)
      result = 31 * result + (departmentParentCategory?.hashCode() ?: 0)
      result = 31 * result + plpSource.hashCode()
      result = 31 * result + departmentSearch.hashCode()
      result = 31 * result + searchType.hashCode()
      // Int.hashCode() returns the value itself, so trendingSearchCount 3 adds 3 at this step.
      result = 31 * result + trendingSearchCount.hashCode()
      result = 31 * result + searchSource.hashCode()
      // The last field added, so a change in redirectEnabled changes the result by exactly the
      // difference of its hashes.
      result = 31 * result + (redirectEnabled?.hashCode() ?: 0)
      return result
    }
    // Compares the fields one by one in constructor order and returns false at the first
    // difference. It checks every field that hashCode uses, which keeps equals and hashCode
    // consistent.
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Rejects null and every other class, including ActionCategoriesDestToProductListDarkDest,
      // even when the shared fields match.
      if (other?.javaClass != javaClass) return false
      other as ActionCategoriesDestToProductListDest
      if (sortByField != other.sortByField) return false
      if (sortByDir != other.sortByDir) return false
      if (color != other.color) return false
      if (collection != other.collection) return false
      if (style != other.style) return false
      if (size != other.size) return false
      if (ccsToBoost != other.ccsToBoost) return false
      if (occasion != other.occasion) return false
      if (rise != other.rise) return false
      if (activity != other.activity) return false
      if (fit != other.fit) return false
      if (stretch != other.stretch) return false
      if (coverage != other.coverage) return false
      if (wash != other.wash) return false
      if (length != other.length) return false
      if (legShape != other.legShape) return false
      if (details != other.details) return false
      if (performanceTechnology != other.performanceTechnology) return false
      if (fabricMaterial != other.fabricMaterial) return false
      if (destruction != other.destruction) return false
      if (neckline != other.neckline) return false
      if (supportType != other.supportType) return false
      if (braType != other.braType) return false
      if (sleeveType != other.sleeveType) return false
      if (popularSearches != other.popularSearches) return false
      if (packageQuantity != other.packageQuantity) return false
      if (pregnancyStage != other.pregnancyStage) return false
      if (panelType != other.panelType) return false
      if (sleeveLength != other.sleeveLength) return false
      if (price != other.price) return false
      if (categoryId != other.categoryId) return false
      if (keyword != other.keyword) return false
      if (departmentName != other.departmentName) return false
      if (newArrivalMenu != other.newArrivalMenu) return false
      if (childCategoryName != other.childCategoryName) return false
      if (departmentCategory != other.departmentCategory) return false
      if (comesFromSearch != other.comesFromSearch) return false
      if (productSource != other.productSource) return false
      if (departmentParentCategory != other.departmentParentCategory) return false
      if (plpSource != other.plpSource) return false
      if (departmentSearch != other.departmentSearch) return false
      if (searchType != other.searchType) return false
      if (trendingSearchCount != other.trendingSearchCount) return false
      if (searchSource != other.searchSource) return false
      // redirectEnabled is compared with !=, so null equals only null.
      if (redirectEnabled != other.redirectEnabled) return false
      return true
    }
    // Lists every field by name, so the text is long. Null fields print as null.
    public override fun toString(): String =
        "ActionCategoriesDestToProductListDest(sortByField=${sortByField}, sortByDir=${sortByDir}, color=${color}, collection=${collection}, style=${style}, size=${size}, ccsToBoost=${ccsToBoost}, occasion=${occasion}, rise=${rise}, activity=${activity}, fit=${fit}, stretch=${stretch}, coverage=${coverage}, wash=${wash}, length=${length}, legShape=${legShape}, details=${details}, performanceTechnology=${performanceTechnology}, fabricMaterial=${fabricMaterial}, destruction=${destruction}, neckline=${neckline}, supportType=${supportType}, braType=${braType}, sleeveType=${sleeveType}, popularSearches=${popularSearches}, packageQuantity=${packageQuantity}, pregnancyStage=${pregnancyStage}, panelType=${panelType}, sleeveLength=${sleeveLength}, price=${price}, categoryId=${categoryId}, keyword=${keyword}, departmentName=${departmentName}, newArrivalMenu=${newArrivalMenu}, childCategoryName=${childCategoryName}, departmentCategory=${departmentCategory}, comesFromSearch=${comesFromSearch}, productSource=${productSource}, departmentParentCategory=${departmentParentCategory}, plpSource=${plpSource}, departmentSearch=${departmentSearch}, searchType=${searchType}, trendingSearchCount=${trendingSearchCount}, searchSource=${searchSource}, redirectEnabled=${redirectEnabled})"
  }
  /**
   * Holds the dark product-list arguments. It has the plain list action's fields except
   * newArrivalMenu and redirectEnabled, in a different order: fit, stretch and coverage first, and
   * childCategoryName before departmentName. The constructor has defaults, but
   * createProductListDarkDest always passes every value.
   */
  private class ActionCategoriesDestToProductListDarkDest(
    private val sortByField: String? = null,
    private val sortByDir: String? = null,
    private val color: String? = null,
    private val collection: String? = null,
    private val style: String? = null,
    private val size: String? = null,
    private val ccsToBoost: String? = null,
    private val fit: String? = null,
    private val stretch: String? = null,
    private val coverage: String? = null,
    private val occasion: String? = null,
    private val rise: String? = null,
    private val activity: String? = null,
    private val wash: String? = null,
    private val length: String? = null,
    private val legShape: String? = null,
    private val details: String? = null,
    private val performanceTechnology: String? = null,
    private val fabricMaterial: String? = null,
    private val destruction: String? = null,
    private val neckline: String? = null,
    private val supportType: String? = null,
    private val braType: String? = null,
    private val sleeveType: String? = null,
    private val popularSearches: String? = null,
    private val packageQuantity: String? = null,
    private val pregnancyStage: String? = null,
    private val panelType: String? = null,
    private val sleeveLength: String? = null,
    private val price: String? = null,
    private val categoryId: String? = null,
    private val keyword: String? = null,
    private val childCategoryName: String = "",
    private val departmentName: String = "",
    private val departmentCategory: String = "",
    private val comesFromSearch: Boolean = false,
    private val productSource: String? = null,
    private val departmentParentCategory: String? = null,
    private val plpSource: String = "",
    private val departmentSearch: Boolean = false,
    private val searchType: String = "natural",
    private val trendingSearchCount: Int = 0,
    private val searchSource: String = ""
  ) : NavDirections {
    // The id for the dark product-list action.
    public override val actionId: Int = R.id.action_categories_dest_to_product_list_dark_dest
    // Writes the same keys as the plain list action, minus newArrivalMenu and redirectEnabled. A
    // receiver that reads either of those from this Bundle finds no key.
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sortByField", this.sortByField)
        result.putString("sortByDir", this.sortByDir)
        result.putString("color", this.color)
        result.putString("collection", this.collection)
        result.putString("style", this.style)
        result.putString("size", this.size)
        result.putString("ccsToBoost", this.ccsToBoost)
        // fit, stretch and coverage are written before occasion, rise and activity, following this
        // class's constructor. The keys read by the receiver are the same as in the plain action.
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
        // childCategoryName, departmentName and departmentCategory are non-null and are always
        // stored as Strings.
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentName", this.departmentName)
        result.putString("departmentCategory", this.departmentCategory)
        // Stored as a primitive Boolean, default false.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        result.putString("searchType", this.searchType)
        // Stored as an Int, default 0, like the plain list action.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        return result
      }
    // Uses the same folding rule as the plain list action, but in this class's field order. Equal
    // values in the two classes therefore generally hash differently, and equals never matches
    // them anyway.
    public override fun hashCode(): Int {
      var result = (sortByField?.hashCode() ?: 0)
      result = 31 * result + (sortByDir?.hashCode() ?: 0)
      result = 31 * result + (color?.hashCode() ?: 0)
      result = 31 * result + (collection?.hashCode() ?: 0)
      result = 31 * result + (style?.hashCode() ?: 0)
      result = 31 * result + (size?.hashCode() ?: 0)
      result = 31 * result + (ccsToBoost?.hashCode() ?: 0)
      result = 31 * result + (fit?.hashCode() ?: 0)
      result = 31 * result + (stretch?.hashCode() ?: 0)
      result = 31 * result + (coverage?.hashCode() ?: 0)
      result = 31 * result + (occasion?.hashCode() ?: 0)
      result = 31 * result + (rise?.hashCode() ?: 0)
      result = 31 * result + (activity?.hashCode() ?: 0)
      result = 31 * result + (wash?.hashCode() ?: 0)
      result = 31 * result + (length?.hashCode() ?: 0)
      result = 31 * result + (legShape?.hashCode() ?: 0)
      result = 31 * result + (details?.hashCode() ?: 0)
      result = 31 * result + (performanceTechnology?.hashCode() ?: 0)
      result = 31 * result + (fabricMaterial?.hashCode() ?: 0)
      result = 31 * result + (destruction?.hashCode() ?: 0)
      result = 31 * result + (neckline?.hashCode() ?: 0)
      result = 31 * result + (supportType?.hashCode() ?: 0)
      result = 31 * result + (braType?.hashCode() ?: 0)
      result = 31 * result + (sleeveType?.hashCode() ?: 0)
      result = 31 * result + (popularSearches?.hashCode() ?: 0)
      result = 31 * result + (packageQuantity?.hashCode() ?: 0)
      result = 31 * result + (pregnancyStage?.hashCode() ?: 0)
      result = 31 * result + (panelType?.hashCode() ?: 0)
      result = 31 * result + (sleeveLength?.hashCode() ?: 0)
      result = 31 * result + (price?.hashCode() ?: 0)
      result = 31 * result + (categoryId?.hashCode() ?: 0)
      result = 31 * result + (keyword?.hashCode() ?: 0)
      // Because childCategoryName comes before departmentName here, the two are multiplied by
      // different powers of 31 than in the plain list action.
      result = 31 * result + childCategoryName.hashCode()
      result = 31 * result + departmentName.hashCode()
      result = 31 * result + departmentCategory.hashCode()
      result = 31 * result + comesFromSearch.hashCode()
      result = 31 * result + (productSource?.hashCode() ?: 0)
      result = 31 * result + (departmentParentCategory?.hashCode() ?: 0)
      result = 31 * result + plpSource.hashCode()
      result = 31 * result + departmentSearch.hashCode()
      result = 31 * result + searchType.hashCode()
      result = 31 * result + trendingSearchCount.hashCode()
      result = 31 * result + searchSource.hashCode()
      return result
    }
    // Checks every field that hashCode folds in, in the same order, and stops at the first
    // mismatch.
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Keeps a plain list action from ever equalling this one.
      if (other?.javaClass != javaClass) return false
      other as ActionCategoriesDestToProductListDarkDest
      if (sortByField != other.sortByField) return false
      if (sortByDir != other.sortByDir) return false
      if (color != other.color) return false
      if (collection != other.collection) return false
      if (style != other.style) return false
      if (size != other.size) return false
      if (ccsToBoost != other.ccsToBoost) return false
      if (fit != other.fit) return false
      if (stretch != other.stretch) return false
      if (coverage != other.coverage) return false
      if (occasion != other.occasion) return false
      if (rise != other.rise) return false
      if (activity != other.activity) return false
      if (wash != other.wash) return false
      if (length != other.length) return false
      if (legShape != other.legShape) return false
      if (details != other.details) return false
      if (performanceTechnology != other.performanceTechnology) return false
      if (fabricMaterial != other.fabricMaterial) return false
      if (destruction != other.destruction) return false
      if (neckline != other.neckline) return false
      if (supportType != other.supportType) return false
      if (braType != other.braType) return false
      if (sleeveType != other.sleeveType) return false
      if (popularSearches != other.popularSearches) return false
      if (packageQuantity != other.packageQuantity) return false
      if (pregnancyStage != other.pregnancyStage) return false
      if (panelType != other.panelType) return false
      if (sleeveLength != other.sleeveLength) return false
      if (price != other.price) return false
      if (categoryId != other.categoryId) return false
      if (keyword != other.keyword) return false
      if (childCategoryName != other.childCategoryName) return false
      if (departmentName != other.departmentName) return false
      if (departmentCategory != other.departmentCategory) return false
      if (comesFromSearch != other.comesFromSearch) return false
      if (productSource != other.productSource) return false
      if (departmentParentCategory != other.departmentParentCategory) return false
      if (plpSource != other.plpSource) return false
      if (departmentSearch != other.departmentSearch) return false
      if (searchType != other.searchType) return false
      if (trendingSearchCount != other.trendingSearchCount) return false
      if (searchSource != other.searchSource) return false
      return true
    }
    // Lists the 43 fields in constructor order. Null values print as null.
    public override fun toString(): String =
        "ActionCategoriesDestToProductListDarkDest(sortByField=${sortByField}, sortByDir=${sortByDir}, color=${color}, collection=${collection}, style=${style}, size=${size}, ccsToBoost=${ccsToBoost}, fit=${fit}, stretch=${stretch}, coverage=${coverage}, occasion=${occasion}, rise=${rise}, activity=${activity}, wash=${wash}, length=${length}, legShape=${legShape}, details=${details}, performanceTechnology=${performanceTechnology}, fabricMaterial=${fabricMaterial}, destruction=${destruction}, neckline=${neckline}, supportType=${supportType}, braType=${braType}, sleeveType=${sleeveType}, popularSearches=${popularSearches}, packageQuantity=${packageQuantity}, pregnancyStage=${pregnancyStage}, panelType=${panelType}, sleeveLength=${sleeveLength}, price=${price}, categoryId=${categoryId}, keyword=${keyword}, childCategoryName=${childCategoryName}, departmentName=${departmentName}, departmentCategory=${departmentCategory}, comesFromSearch=${comesFromSearch}, productSource=${productSource}, departmentParentCategory=${departmentParentCategory}, plpSource=${plpSource}, departmentSearch=${departmentSearch}, searchType=${searchType}, trendingSearchCount=${trendingSearchCount}, searchSource=${searchSource})"
  }
  /**
   * No constructor defaults: every value, including loadRenneMex, comes from
   * createProductDetailDest, which holds the defaults.
   */
  private class ActionCategoriesDestToProductDetailDest(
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
     * The id for the plain product-detail action. The dark variant has its own id.
     */
    public override val actionId: Int = R.id.action_categories_dest_to_product_detail_dest
    /**
     * Writes all 24 fields on every read. The Booleans go through putBoolean and everything else
     * through putString.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        // Stored as a Boolean. With the factory default it arrives as true, unlike the other
        // flags.
        result.putBoolean("loadRenneMex", this.loadRenneMex)
        result.putString("recommendationPositionInCarousel", this.recommendationPositionInCarousel)
        result.putString("recommendationSchemeId", this.recommendationSchemeId)
        result.putString("categoryName", this.categoryName)
        result.putString("subcategoryName", this.subcategoryName)
        result.putString("subcategoryId", this.subcategoryId)
        result.putString("allSizePlacement", this.allSizePlacement)
        // isFavorite is stored as given. This code does not check it against any favourites data.
        result.putBoolean("isFavorite", this.isFavorite)
        result.putString("name", this.name)
        result.putString("imageUrl", this.imageUrl)
        // keyword and searchText are separate keys with separate values. Neither is derived from
        // or checked against the other, or against isFromSearch.
        result.putString("keyword", this.keyword)
        result.putString("searchText", this.searchText)
        result.putBoolean("isFromSearch", this.isFromSearch)
        result.putString("parentCategoryName", this.parentCategoryName)
        result.putBoolean("fromEmptyBag", this.fromEmptyBag)
        result.putString("screenAppAnalytics", this.screenAppAnalytics)
        // productIdForFavorites is stored apart from productId, and this code does not require the
        // two to match.
        result.putString("productIdForFavorites", this.productIdForFavorites)
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        result.putBoolean("comesFromColorSwatches", this.comesFromColorSwatches)
        result.putBoolean("showModelToggleSlider", this.showModelToggleSlider)
        // comesFromScreen is nullable and is written even when null.
        result.putString("comesFromScreen", this.comesFromScreen)
        return result
      }
    /**
     * Example of the first two steps: productId null and productSource null give 0, then 31 * 0 +
     * 0 = 0, so until brand is added the running value is 0.
     */
    public override fun hashCode(): Int {
      var result = (productId?.hashCode() ?: 0)
      result = 31 * result + (productSource?.hashCode() ?: 0)
      result = 31 * result + (brand?.hashCode() ?: 0)
      // loadRenneMex adds 1231 when true and 1237 when false at this step.
      result = 31 * result + loadRenneMex.hashCode()
      result = 31 * result + (recommendationPositionInCarousel?.hashCode() ?: 0)
      result = 31 * result + (recommendationSchemeId?.hashCode() ?: 0)
      result = 31 * result + (categoryName?.hashCode() ?: 0)
      result = 31 * result + (subcategoryName?.hashCode() ?: 0)
      result = 31 * result + (subcategoryId?.hashCode() ?: 0)
      result = 31 * result + (allSizePlacement?.hashCode() ?: 0)
      result = 31 * result + isFavorite.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (imageUrl?.hashCode() ?: 0)
      result = 31 * result + (keyword?.hashCode() ?: 0)
      result = 31 * result + (searchText?.hashCode() ?: 0)
      result = 31 * result + isFromSearch.hashCode()
      result = 31 * result + (parentCategoryName?.hashCode() ?: 0)
      result = 31 * result + fromEmptyBag.hashCode()
      result = 31 * result + (screenAppAnalytics?.hashCode() ?: 0)
      result = 31 * result + (productIdForFavorites?.hashCode() ?: 0)
      result = 31 * result + comesFromPLP.hashCode()
      result = 31 * result + comesFromColorSwatches.hashCode()
      result = 31 * result + showModelToggleSlider.hashCode()
      result = 31 * result + (comesFromScreen?.hashCode() ?: 0)
      return result
    }
    /**
     * Compares all 24 fields in constructor order. null equals only null for the nullable Strings.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Rejects null and every other class, including the dark product-detail action, even when
      // every shared field matches.
      if (other?.javaClass != javaClass) return false
      other as ActionCategoriesDestToProductDetailDest
      if (productId != other.productId) return false
      if (productSource != other.productSource) return false
      if (brand != other.brand) return false
      if (loadRenneMex != other.loadRenneMex) return false
      if (recommendationPositionInCarousel != other.recommendationPositionInCarousel) return false
      if (recommendationSchemeId != other.recommendationSchemeId) return false
      if (categoryName != other.categoryName) return false
      if (subcategoryName != other.subcategoryName) return false
      if (subcategoryId != other.subcategoryId) return false
      if (allSizePlacement != other.allSizePlacement) return false
      if (isFavorite != other.isFavorite) return false
      if (name != other.name) return false
      if (imageUrl != other.imageUrl) return false
      if (keyword != other.keyword) return false
      if (searchText != other.searchText) return false
      if (isFromSearch != other.isFromSearch) return false
      if (parentCategoryName != other.parentCategoryName) return false
      if (fromEmptyBag != other.fromEmptyBag) return false
      if (screenAppAnalytics != other.screenAppAnalytics) return false
      if (productIdForFavorites != other.productIdForFavorites) return false
      if (comesFromPLP != other.comesFromPLP) return false
      if (comesFromColorSwatches != other.comesFromColorSwatches) return false
      if (showModelToggleSlider != other.showModelToggleSlider) return false
      if (comesFromScreen != other.comesFromScreen) return false
      return true
    }
    /**
     * Lists every field, so the text can include product and search values as the caller passed
     * them.
     */
    public override fun toString(): String =
        "ActionCategoriesDestToProductDetailDest(productId=${productId}, productSource=${productSource}, brand=${brand}, loadRenneMex=${loadRenneMex}, recommendationPositionInCarousel=${recommendationPositionInCarousel}, recommendationSchemeId=${recommendationSchemeId}, categoryName=${categoryName}, subcategoryName=${subcategoryName}, subcategoryId=${subcategoryId}, allSizePlacement=${allSizePlacement}, isFavorite=${isFavorite}, name=${name}, imageUrl=${imageUrl}, keyword=${keyword}, searchText=${searchText}, isFromSearch=${isFromSearch}, parentCategoryName=${parentCategoryName}, fromEmptyBag=${fromEmptyBag}, screenAppAnalytics=${screenAppAnalytics}, productIdForFavorites=${productIdForFavorites}, comesFromPLP=${comesFromPLP}, comesFromColorSwatches=${comesFromColorSwatches}, showModelToggleSlider=${showModelToggleSlider}, comesFromScreen=${comesFromScreen})"
  }
  /**
   * Has the plain product-detail action's fields plus imagePlacement and imagesId. isFromSearch
   * and parentCategoryName come before searchText and keyword. Like the plain action, it declares
   * no defaults, so createProductDetailDarkDest supplies every value.
   */
  private class ActionCategoriesDestToProductDetailDarkDest(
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
     * The id for the dark product-detail action.
     */
    public override val actionId: Int = R.id.action_categories_dest_to_product_detail_dark_dest
    /**
     * Writes 26 keys. The keys shared with the plain product-detail action are the same text, so a
     * receiver can read them the same way from either Bundle.
     */
    public override val arguments: Bundle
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
        // isFromSearch and parentCategoryName are written before searchText and keyword, following
        // this constructor. Only the order of the puts differs, not the keys.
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
        // imagePlacement is non-null, so it is always stored as a String.
        result.putString("imagePlacement", this.imagePlacement)
        result.putString("comesFromScreen", this.comesFromScreen)
        // imagesId is the last key, stored as a nullable String.
        result.putString("imagesId", this.imagesId)
        return result
      }
    /**
     * Folds all 26 fields in this class's order, with 0 for each null nullable field.
     */
    public override fun hashCode(): Int {
      var result = (productId?.hashCode() ?: 0)
      result = 31 * result + (productSource?.hashCode() ?: 0)
      result = 31 * result + (brand?.hashCode() ?: 0)
      result = 31 * result + loadRenneMex.hashCode()
      result = 31 * result + (recommendationPositionInCarousel?.hashCode() ?: 0)
      result = 31 * result + (recommendationSchemeId?.hashCode() ?: 0)
      result = 31 * result + (categoryName?.hashCode() ?: 0)
      result = 31 * result + (subcategoryName?.hashCode() ?: 0)
      result = 31 * result + (subcategoryId?.hashCode() ?: 0)
      result = 31 * result + (allSizePlacement?.hashCode() ?: 0)
      result = 31 * result + isFavorite.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + (imageUrl?.hashCode() ?: 0)
      // isFromSearch is folded in here, earlier than in the plain product-detail hash, so equal
      // values in the two classes give different intermediate results.
      result = 31 * result + isFromSearch.hashCode()
      result = 31 * result + (parentCategoryName?.hashCode() ?: 0)
      result = 31 * result + (searchText?.hashCode() ?: 0)
      result = 31 * result + (keyword?.hashCode() ?: 0)
      result = 31 * result + fromEmptyBag.hashCode()
      result = 31 * result + (screenAppAnalytics?.hashCode() ?: 0)
      result = 31 * result + (productIdForFavorites?.hashCode() ?: 0)
      result = 31 * result + comesFromPLP.hashCode()
      result = 31 * result + comesFromColorSwatches.hashCode()
      result = 31 * result + showModelToggleSlider.hashCode()
      // imagePlacement is non-null, so its hash is taken directly, without the null fallback used
      // for the fields around it.
      result = 31 * result + imagePlacement.hashCode()
      result = 31 * result + (comesFromScreen?.hashCode() ?: 0)
      result = 31 * result + (imagesId?.hashCode() ?: 0)
      return result
    }
    /**
     * Checks the 26 fields in constructor order and stops at the first difference.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false
      other as ActionCategoriesDestToProductDetailDarkDest
      if (productId != other.productId) return false
      if (productSource != other.productSource) return false
      if (brand != other.brand) return false
      if (loadRenneMex != other.loadRenneMex) return false
      if (recommendationPositionInCarousel != other.recommendationPositionInCarousel) return false
      if (recommendationSchemeId != other.recommendationSchemeId) return false
      if (categoryName != other.categoryName) return false
      if (subcategoryName != other.subcategoryName) return false
      if (subcategoryId != other.subcategoryId) return false
      if (allSizePlacement != other.allSizePlacement) return false
      if (isFavorite != other.isFavorite) return false
      if (name != other.name) return false
      if (imageUrl != other.imageUrl) return false
      if (isFromSearch != other.isFromSearch) return false
      if (parentCategoryName != other.parentCategoryName) return false
      if (searchText != other.searchText) return false
      if (keyword != other.keyword) return false
      if (fromEmptyBag != other.fromEmptyBag) return false
      if (screenAppAnalytics != other.screenAppAnalytics) return false
      if (productIdForFavorites != other.productIdForFavorites) return false
      if (comesFromPLP != other.comesFromPLP) return false
      if (comesFromColorSwatches != other.comesFromColorSwatches) return false
      if (showModelToggleSlider != other.showModelToggleSlider) return false
      if (imagePlacement != other.imagePlacement) return false
      if (comesFromScreen != other.comesFromScreen) return false
      if (imagesId != other.imagesId) return false
      return true
    }
    /**
     * Lists all 26 fields, imagePlacement and imagesId included.
     */
    public override fun toString(): String =
        "ActionCategoriesDestToProductDetailDarkDest(productId=${productId}, productSource=${productSource}, brand=${brand}, loadRenneMex=${loadRenneMex}, recommendationPositionInCarousel=${recommendationPositionInCarousel}, recommendationSchemeId=${recommendationSchemeId}, categoryName=${categoryName}, subcategoryName=${subcategoryName}, subcategoryId=${subcategoryId}, allSizePlacement=${allSizePlacement}, isFavorite=${isFavorite}, name=${name}, imageUrl=${imageUrl}, isFromSearch=${isFromSearch}, parentCategoryName=${parentCategoryName}, searchText=${searchText}, keyword=${keyword}, fromEmptyBag=${fromEmptyBag}, screenAppAnalytics=${screenAppAnalytics}, productIdForFavorites=${productIdForFavorites}, comesFromPLP=${comesFromPLP}, comesFromColorSwatches=${comesFromColorSwatches}, showModelToggleSlider=${showModelToggleSlider}, imagePlacement=${imagePlacement}, comesFromScreen=${comesFromScreen}, imagesId=${imagesId})"
  }
  /**
   * A two-field action whose constructor defaults match those of createMyFavouriteDest. Leaving
   * the arguments out of either gives false and null.
   */
  private class ActionCategoriesDestToMyFavouriteDest(
    private val comesFromPLP: Boolean = false,
    private val comesFromScreen: String? = null
  ) : NavDirections {
    /**
     * The id for the favourites action.
     */
    public override val actionId: Int = R.id.action_categories_dest_to_my_favourite_dest
    /**
     * comesFromPLP is stored as a Boolean and comesFromScreen as a String that may be null. Both
     * keys are always present.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        result.putString("comesFromScreen", this.comesFromScreen)
        return result
      }
    public override fun hashCode(): Int {
      // Example: (true, null) gives 31 * 1231 + 0 = 38161, and (false, null) gives 31 * 1237 + 0 =
      // 38347.
      var result = comesFromPLP.hashCode()
      result = 31 * result + (comesFromScreen?.hashCode() ?: 0)
      return result
    }
    /**
     * Identity, class check, then both fields: comesFromPLP by value and comesFromScreen by String
     * equality, where null equals only null.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false
      other as ActionCategoriesDestToMyFavouriteDest
      if (comesFromPLP != other.comesFromPLP) return false
      if (comesFromScreen != other.comesFromScreen) return false
      return true
    }
    /**
     * Prints both fields. A null comesFromScreen prints as null.
     */
    public override fun toString(): String = "ActionCategoriesDestToMyFavouriteDest(comesFromPLP=${comesFromPLP}, comesFromScreen=${comesFromScreen})"
  }
}
