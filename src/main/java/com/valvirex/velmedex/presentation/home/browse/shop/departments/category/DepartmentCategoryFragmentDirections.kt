/*
 * Gives the department category screen factory functions that each return a NavDirections: an
 * action id plus an argument Bundle, which is what the Navigation component's
 * NavController.navigate takes. Six routes are private data classes. A companion factory fills
 * each one's constructor, and the class's arguments getter copies every field into a new Bundle
 * under a literal string key. The other companion functions build nothing themselves and return
 * what MainNavGraphDirections gives for the same arguments, passed in the same order. No state is
 * kept anywhere, so calls can come in any order, and callers see only the NavDirections type.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * With a private constructor, the companion is the only way in. No instance of the outer class is
 * ever made, and no value is shared between calls.
 */
class DepartmentCategoryFragmentDirections private constructor() {
  /**
   * Route to the search screen. As a data class, two instances with equal fields are equal and
   * hash alike, so directions built from the same arguments compare equal. Example:
   * actionCategoriesDestToSearchDest(searchText = "jeans") gives fromProductList false, searchText
   * "jeans" and searchSource "", under the action id below.
   */
  private data class ActionCategoriesDestToSearchDest(
    val fromProductList: Boolean = false,
    val searchText: String? = null,
    val searchSource: String = ""
  ) : NavDirections {
    /**
     * NavController.navigate resolves this id from the destination that is current at call time.
     * If that destination does not define the action, navigation fails, so the id must stay
     * reachable from the category screen.
     */
    override val actionId: Int = R.id.action_categories_dest_to_search_dest

    /**
     * The getter builds a new Bundle on every read. Changing the returned Bundle therefore changes
     * neither this object nor any later read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These string keys are the only link to the code that reads the Bundle. A key renamed
        // here but not where it is read leaves that value unread.
        result.putBoolean("fromProductList", this.fromProductList)
        // searchText may be null. putString stores the null under the key rather than leaving the
        // key out.
        result.putString("searchText", this.searchText)
        // searchSource is non-null and defaults to "". Its key therefore always holds a string,
        // which is empty when the caller gave none.
        result.putString("searchSource", this.searchSource)
        return result
      }
  }

  /**
   * Same three fields, defaults and keys as the search route above. Only the action id differs, so
   * which screen opens depends only on which factory the caller uses.
   */
  private data class ActionCategoriesDestToSearchDarkDest(
    val fromProductList: Boolean = false,
    val searchText: String? = null,
    val searchSource: String = ""
  ) : NavDirections {
    /**
     * This id must stay different from the plain search action's id, or both factories would lead
     * to the same place.
     */
    override val actionId: Int = R.id.action_categories_dest_to_search_dark_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromProductList", this.fromProductList)
        result.putString("searchText", this.searchText)
        result.putString("searchSource", this.searchSource)
        return result
      }
  }

  /**
   * Route to the favourites screen with a flag and an optional screen name. An omitted
   * comesFromScreen is written to the Bundle as null, and an omitted comesFromPLP as false.
   */
  private data class ActionCategoriesDestToMyFavouriteDest(
    val comesFromPLP: Boolean = false,
    val comesFromScreen: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_categories_dest_to_my_favourite_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        result.putString("comesFromScreen", this.comesFromScreen)
        return result
      }
  }

  /**
   * Route to the product list with 50 fields. Of these, 39 are String? defaulting to null, and 8
   * are non-null Strings. Seven of those default to "" and searchType defaults to "natural". The
   * remaining three are two Booleans and one Int.
   */
  private data class ActionCategoriesDestToProductListDest(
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
    val redirectEnabled: String? = null,
    val navType: String? = null,
    val department: String = "",
    val itemType: String? = null,
    val team: String? = null,
    val inseam: String? = null
  ) : NavDirections {
    // Action id for the product list route from the category screen. It is separate from the id
    // behind actionGlobalProductListDest further down.
    override val actionId: Int = R.id.action_categories_dest_to_product_list_dest

    // Each of the 50 fields is written exactly once, so the Bundle always holds 50 keys whatever
    // the caller passed. Unset filters arrive as keys mapped to null, not as missing keys.
    // Example: passing only categoryId = "123" gives categoryId "123", 38 other keys mapped to
    // null, seven keys mapped to "", searchType "natural", both flags false and
    // trendingSearchCount 0.
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The 32 sort and filter keys from here through keyword are all nullable strings. Any of
        // them may be null in the Bundle.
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
        result.putString("newArrivalMenu", this.newArrivalMenu)
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentCategory", this.departmentCategory)
        // comesFromSearch and departmentSearch go in with putBoolean. When left at their defaults
        // they read back as false, never as null.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        // searchType is the only string in this route with a non-empty default, so an omitted
        // value is sent as "natural".
        result.putString("searchType", this.searchType)
        // trendingSearchCount is the only integer in this route and is written with putInt. Its
        // default of 0 arrives as 0.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        result.putString("redirectEnabled", this.redirectEnabled)
        result.putString("navType", this.navType)
        result.putString("department", this.department)
        result.putString("itemType", this.itemType)
        result.putString("team", this.team)
        result.putString("inseam", this.inseam)
        return result
      }
  }

  /**
   * Route to product detail. productId has no default, so every caller must supply it, though null
   * is accepted and stored as null. loadRenneMex is the one flag defaulting to true;
   * the other six flags default to false.
   */
  private data class ActionCategoriesDestToProductDetailDest(
    val productId: String?,
    val productSource: String? = null,
    val brand: String? = null,
    val loadRenneMex: Boolean = true,
    val recommendationPositionInCarousel: String? = null,
    val recommendationSchemeId: String? = null,
    val categoryName: String? = null,
    val subcategoryName: String? = null,
    val subcategoryId: String? = null,
    val allSizePlacement: String? = null,
    val isFavorite: Boolean = false,
    val name: String? = null,
    val imageUrl: String? = null,
    val keyword: String? = null,
    val searchText: String? = null,
    val isFromSearch: Boolean = false,
    val parentCategoryName: String? = null,
    val fromEmptyBag: Boolean = false,
    val screenAppAnalytics: String? = null,
    val comesFromPLP: Boolean = false,
    val comesFromColorSwatches: Boolean = false,
    val showModelToggleSlider: Boolean = false,
    val imagePlacement: String = "",
    val comesFromScreen: String? = null,
    val imagesId: String? = null,
    val navType: String? = null,
    val styleId: String? = null,
    val fitVariantId: String? = null
  ) : NavDirections {
    /**
     * This id differs from the ids behind actionGlobalProductDetailDest and
     * actionGlobalDeeplinkPdpFragment below, even though all three take the same arguments.
     */
    override val actionId: Int = R.id.action_categories_dest_to_product_detail_dest

    override val arguments: Bundle
      get() {
        // Writes 28 keys. Example: actionCategoriesDestToProductDetailDest("p1") gives productId
        // "p1", loadRenneMex true, six flags false, imagePlacement "", and the other
        // 19 string keys mapped to null.
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        // loadRenneMex is written as a Boolean with a default of true. A caller that
        // wants it off must pass false explicitly.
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
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        result.putBoolean("comesFromColorSwatches", this.comesFromColorSwatches)
        result.putBoolean("showModelToggleSlider", this.showModelToggleSlider)
        // imagePlacement is the only non-null string in this route. When omitted it arrives as ""
        // instead of null.
        result.putString("imagePlacement", this.imagePlacement)
        result.putString("comesFromScreen", this.comesFromScreen)
        result.putString("imagesId", this.imagesId)
        result.putString("navType", this.navType)
        result.putString("styleId", this.styleId)
        result.putString("fitVariantId", this.fitVariantId)
        return result
      }
  }

  /**
   * Route to the promo bottom sheet. Both fields are nullable but default to "". An omitted value
   * therefore arrives as "", while an explicit null arrives as null, so a reader that treats the
   * two differently sees two separate cases.
   */
  private data class ActionDepartmentCategoryDestToPromoProminenceBottomSheetDest(
    val productDescription: String? = "",
    val pemoleCode: String? = ""
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_department_category_dest_to_promo_prominence_bottom_sheet_dest

    /**
     * Only two keys are written, productDescription and pemoleCode, each taking the field's value
     * as it stands, including null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productDescription", this.productDescription)
        result.putString("pemoleCode", this.pemoleCode)
        return result
      }
  }

  /**
   * The first six functions wrap the private classes above and pass their parameters by position.
   * Each factory's parameter order must therefore match its constructor's order exactly. Most
   * parameters are String?, so a swapped pair would still compile and quietly put values under the
   * wrong keys.
   */
  companion object {
    /**
     * The factory always passes every argument, so the constructor defaults are never used from
     * here; only the factory's own defaults decide what an omitted argument becomes.
     */
    public fun actionCategoriesDestToSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = ActionCategoriesDestToSearchDest(fromProductList, searchText, searchSource)

    /**
     * Takes the same inputs as actionCategoriesDestToSearchDest. Only the action id of the result
     * differs.
     */
    public fun actionCategoriesDestToSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections =
        ActionCategoriesDestToSearchDarkDest(fromProductList, searchText, searchSource)

    /**
     * Flag and screen name go straight into the private favourites route. Both defaults match the
     * class fields.
     */
    public fun actionCategoriesDestToMyFavouriteDest(
      comesFromPLP: Boolean = false,
      comesFromScreen: String? = null
    ): NavDirections = ActionCategoriesDestToMyFavouriteDest(comesFromPLP, comesFromScreen)

    /**
     * All 50 parameters have defaults, so a call with no arguments is valid and gives the
     * all-default Bundle described on the class. Because so many share the String? type, named
     * arguments are the reliable way to call it.
     */
    public fun actionCategoriesDestToProductListDest(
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
    ): NavDirections = ActionCategoriesDestToProductListDest(
        sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion,
        rise, activity, fit, stretch, coverage, wash, length, legShape, details,
        performanceTechnology, fabricMaterial, destruction, neckline, supportType, braType,
        sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength,
        price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName,
        departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource,
        departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled, navType,
        department, itemType, team, inseam)

    /**
     * productId is the one required parameter; all 27 others are optional.
     */
    public fun actionCategoriesDestToProductDetailDest(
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
      comesFromPLP: Boolean = false,
      comesFromColorSwatches: Boolean = false,
      showModelToggleSlider: Boolean = false,
      imagePlacement: String = "",
      comesFromScreen: String? = null,
      imagesId: String? = null,
      navType: String? = null,
      styleId: String? = null,
      fitVariantId: String? = null
    ): NavDirections = ActionCategoriesDestToProductDetailDest(productId, productSource, brand,
        loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
        comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement,
        comesFromScreen, imagesId, navType, styleId, fitVariantId)

    /**
     * Omitted arguments become "", not null, because the defaults here are "" even though the
     * types are nullable.
     */
    public fun actionDepartmentCategoryDestToPromoProminenceBottomSheetDest(
      productDescription: String? = "",
      pemoleCode: String? = ""
    ): NavDirections = ActionDepartmentCategoryDestToPromoProminenceBottomSheetDest(
        productDescription, pemoleCode)

    /**
     * From here on, each function delegates to MainNavGraphDirections with its parameters in the
     * same order. The returned object, its action id and its keys come from there, not from this
     * file. Here all four parameters are required; bodyTitle and bodySubtitle accept null.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Has the same 28 parameters and defaults as actionCategoriesDestToProductDetailDest. The
     * result comes from MainNavGraphDirections, though, so its action differs from the local
     * product detail route even when the arguments are identical.
     */
    public fun actionGlobalProductDetailDest(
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
      comesFromPLP: Boolean = false,
      comesFromColorSwatches: Boolean = false,
      showModelToggleSlider: Boolean = false,
      imagePlacement: String = "",
      comesFromScreen: String? = null,
      imagesId: String? = null,
      navType: String? = null,
      styleId: String? = null,
      fitVariantId: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource,
        brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * comingFromType has no default, so every caller must pick a ComingFromType value.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to "". An omitted product id or style id is therefore forwarded as
     * an empty string, never as null.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections =
        MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * Has the same parameters and defaults as actionCategoriesDestToSearchDest but delegates to
     * the global action, so the two can take different action ids to their screens.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Global counterpart of actionCategoriesDestToSearchDarkDest, with identical inputs.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
        searchText, searchSource)

    /**
     * url defaults to "", so a call with no arguments forwards an empty url.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * A third function with the product detail parameter list. It differs from
     * actionGlobalProductDetailDest only in which MainNavGraphDirections function it calls.
     */
    public fun actionGlobalDeeplinkPdpFragment(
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
      comesFromPLP: Boolean = false,
      comesFromColorSwatches: Boolean = false,
      showModelToggleSlider: Boolean = false,
      imagePlacement: String = "",
      comesFromScreen: String? = null,
      imagesId: String? = null,
      navType: String? = null,
      styleId: String? = null,
      fitVariantId: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,
        productSource, brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * Takes no arguments, so the result does not depend on anything on this screen.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen are both required. The bonus cash function below has the same signature
     * and differs only in its target.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * dialogModel is required and forwarded without change.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * Defaults to a fixed user-facing message and a retryInterval of 5. Only the value is
     * forwarded; its unit is not set here.
     */
    public fun actionGlobalKillswitchApiInactive(
      userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * departmentId defaults to "" and isDealsTab to false. These are passed on along with
     * plpSource.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Takes no arguments. Like order details below, it carries nothing from this screen.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Has the same 50 parameters and defaults as the local product list factory. A parameter added
     * to only one of the two lists would be missing on the other path.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir,
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch,
        coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial,
        destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
        pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
        newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * This function and the loyalty, my account and wallet functions below share one flag,
     * isCardSummaryDeeplink, which defaults to false.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default and is forwarded without change.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values are nullable and default to null.
     */
    public fun actionGlobalDestToWalletRewardsDest(
      initialTab: String? = null,
      isOrganizationCheck: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
        isOrganizationCheck)

    /**
     * navigationFrom defaults to the literal "Checkout - Payment". A caller from anywhere else
     * must pass its own label, or that default is forwarded.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * Takes the same inputs as actionCategoriesDestToMyFavouriteDest but goes through the global
     * action instead of the local private route.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String?
        = null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl is optional and is forwarded as null when omitted.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Has the same four parameters and "" defaults as actionGlobalWebViewDest. The two differ only
     * in the MainNavGraphDirections function called.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false and is forwarded as given.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, this forwards REGULAR_AUTHENTICATED_SIGN_IN with
     * AUTHENTICATED_SIGN_IN_TAB preselected and navigateToHome false.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionType = SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList may be null and defaults to null. It is forwarded as the only argument.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Has the same single optional array parameter as actionNativDrawerDest but targets a
     * different MainNavGraphDirections function.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Has the same two inputs and "" defaults as
     * actionDepartmentCategoryDestToPromoProminenceBottomSheetDest. Unlike that function, it
     * delegates to MainNavGraphDirections instead of building the private class.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(
      productDescription: String? = "",
      pemoleCode: String? = ""
    ): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
