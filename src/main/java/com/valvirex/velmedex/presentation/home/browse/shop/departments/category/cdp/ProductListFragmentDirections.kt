/*
 * Builds the navigation requests that the product list screen hands to the navigation controller,
 * each one a NavDirections that pairs an action id with a Bundle of arguments. Actions local to
 * this screen are private data classes whose arguments getter copies every property into a new
 * Bundle under a key equal to the property name. Actions defined for the whole graph are forwarded
 * unchanged to MainNavGraphDirections, so callers reach every route from one object. Nothing is
 * shared between calls: each factory builds a new, independent value, and calls can come in any
 * order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor leaves the companion functions as the only way in, and each returns the
 * NavDirections interface, so the private classes below never leave this object.
 */
class ProductListFragmentDirections private constructor() {
  /**
   * Carries the full argument set for opening product detail from the list. Only productId must be
   * passed, and it may be null. Every other value has a default, so callers pass just what they
   * know. As a data class, two instances with the same values are equal, which lets repeated
   * requests with the same arguments compare as identical.
   */
  private data class ActionProductListDestToProductDetailDest(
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
    val fitVariantId: String? = null,
  ) : NavDirections {
    /**
     * This id is resolved at the moment of navigation, so the navigation graph must define this
     * action from the list destination. Otherwise the controller rejects the request.
     */
    override val actionId: Int = R.id.action_product_list_dest_to_product_detail_dest

    /**
     * A getter rather than a stored Bundle, so every read builds a fresh Bundle that reflects the
     * current property values and can't be changed by an earlier reader.
     */
    override val arguments: Bundle
      get() {
        // Each key below must match the argument name the destination reads. Renaming a property
        // without renaming its key string, or the reverse, breaks the hand-off even though it
        // still compiles.
        val result = Bundle()
        // putString keeps null values, so the key is present even when productId is null. The
        // receiving side sees a null entry rather than a missing key.
        result.putString("productId", this.productId)
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        // This is the only boolean in the set whose default is true. A caller that omits it asks
        // for recommendations, and a caller must pass false to turn them off.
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
        // imagePlacement is the one non-nullable string here, so the Bundle always holds a real
        // string for it, empty by default, never null.
        result.putString("imagePlacement", this.imagePlacement)
        result.putString("comesFromScreen", this.comesFromScreen)
        result.putString("imagesId", this.imagesId)
        result.putString("navType", this.navType)
        result.putString("styleId", this.styleId)
        // The last of twenty-eight entries. Any property added to the constructor also needs a
        // line here, or the destination never receives it.
        result.putString("fitVariantId", this.fitVariantId)
        return result
      }
  }

  /**
   * Both defaults are empty strings, but the types still allow null. An explicit null from a
   * caller is stored as a null entry, not replaced by the default.
   */
  private data class ActionProductListDestToPromoProminenceBottomSheetDest(
    val productDescription: String? = "",
    val pemoleCode: String? = "",
  ) : NavDirections {
    /**
     * The promo bottom sheet route from the list. A twin factory further down forwards a different
     * action from the department destination with the same two arguments.
     */
    override val actionId: Int = R.id.action_product_list_dest_to_promo_prominence_bottom_sheet_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productDescription", this.productDescription)
        result.putString("pemoleCode", this.pemoleCode)
        return result
      }
  }

  /**
   * Search opened from the product list. fromProductList defaults to false, so callers that want
   * the search screen to know it was opened from here must pass true.
   */
  private data class ActionProductListDestToSearchDest(
    val fromProductList: Boolean = false,
    val searchText: String? = null,
    val searchSource: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_list_dest_to_search_dest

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
   * Same three arguments and keys as the search action above. Only the action id differs, so a
   * caller chooses the dark variant by which factory it calls, not by any flag.
   */
  private data class ActionProductListDestToSearchDarkDest(
    val fromProductList: Boolean = false,
    val searchText: String? = null,
    val searchSource: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_list_dest_to_search_dark_dest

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
   * Store selector route. The three from flags are independent booleans, so nothing here stops a
   * caller from setting more than one or none at all.
   */
  private data class ActionProductListDestToStoreSelectorDest(
    val brandOverride: String? = null,
    val storeId: Int = 0,
    val skuId: String? = null,
    val productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
    val fromMyBag: Boolean = false,
    val fromPDP: Boolean = false,
    val fromPLP: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_list_dest_to_store_selector_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("brandOverride", this.brandOverride)
        // storeId defaults to 0 and is written as a plain int, so the destination can't tell an
        // omitted id from an explicit 0.
        result.putInt("storeId", this.storeId)
        result.putString("skuId", this.skuId)
        // putParcelableArray takes this array because its element type is Parcelable. A null array
        // is stored as a null entry, and each element is written out through its own parceling
        // code when the Bundle is parceled.
        result.putParcelableArray("productItems", this.productItems)
        result.putBoolean("fromMyBag", this.fromMyBag)
        result.putBoolean("fromPDP", this.fromPDP)
        result.putBoolean("fromPLP", this.fromPLP)
        return result
      }
  }

  /**
   * Favorites opened from the list. Both values pass straight through, and comesFromScreen stays
   * null unless the caller names one.
   */
  private data class ActionProductListDestToMyFavoritesDest(
    val comesFromPLP: Boolean = false,
    val comesFromScreen: String? = null,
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
   * Companion functions are the public entry points. Those named actionProductListDest… build this
   * file's private classes, and the rest forward to MainNavGraphDirections with the same
   * arguments.
   */
  companion object {
    /**
     * Returns the favorites action with default false and null. Compare
     * actionGlobalMyFavoritesDest below, which takes the same arguments but uses the graph-wide
     * action instead of this screen's local one.
     */
    public fun actionProductListDestToMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        ActionProductListDestToMyFavoritesDest(comesFromPLP, comesFromScreen)

    /**
     * Local search action. Defaults mirror the data class, so calling with no arguments gives
     * fromProductList false, searchText null and an empty searchSource.
     */
    public fun actionProductListDestToSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = ActionProductListDestToSearchDest(fromProductList, searchText, searchSource)

    /**
     * Dark search twin of the factory above. Arguments are passed by position, so the order
     * fromProductList, searchText, searchSource must match the data class constructor.
     */
    public fun actionProductListDestToSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = ActionProductListDestToSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * Local product detail action. Every argument is passed by name, so reordering parameters here
     * or in the data class can't swap two of the many same-typed strings.
     */
    public fun actionProductListDestToProductDetailDest(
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
      fitVariantId: String? = null,
    ): NavDirections = ActionProductListDestToProductDetailDest(
      productId = productId,
      productSource = productSource,
      brand = brand,
      loadRenneMex = loadRenneMex,
      recommendationPositionInCarousel = recommendationPositionInCarousel,
      recommendationSchemeId = recommendationSchemeId,
      categoryName = categoryName,
      subcategoryName = subcategoryName,
      subcategoryId = subcategoryId,
      allSizePlacement = allSizePlacement,
      isFavorite = isFavorite,
      name = name,
      imageUrl = imageUrl,
      keyword = keyword,
      searchText = searchText,
      isFromSearch = isFromSearch,
      parentCategoryName = parentCategoryName,
      fromEmptyBag = fromEmptyBag,
      screenAppAnalytics = screenAppAnalytics,
      comesFromPLP = comesFromPLP,
      comesFromColorSwatches = comesFromColorSwatches,
      showModelToggleSlider = showModelToggleSlider,
      imagePlacement = imagePlacement,
      comesFromScreen = comesFromScreen,
      imagesId = imagesId,
      navType = navType,
      styleId = styleId,
      fitVariantId = fitVariantId,
    )

    /**
     * Arguments go to the constructor by position. Several are nullable strings or booleans next
     * to each other, so changing the order in either place would silently misroute values rather
     * than fail to compile.
     */
    public fun actionProductListDestToStoreSelectorDest(
      brandOverride: String? = null,
      storeId: Int = 0,
      skuId: String? = null,
      productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
      fromMyBag: Boolean = false,
      fromPDP: Boolean = false,
      fromPLP: Boolean = false,
    ): NavDirections = ActionProductListDestToStoreSelectorDest(brandOverride, storeId, skuId,
        productItems, fromMyBag, fromPDP, fromPLP)

    /**
     * This action carries no arguments. ActionOnlyNavDirections supplies just the id and an empty
     * Bundle, so no data class is needed.
     */
    public fun actionProductListDestToCustomerServiceDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_product_list_dest_to_customer_service_dest)

    /**
     * Example: calling with no arguments gives a Bundle in which productDescription and pemoleCode
     * both map to empty strings, not null.
     */
    public fun actionProductListDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        ActionProductListDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)

    /**
     * Forwards to the graph-wide legal content action. title and description are required
     * non-null, while the two body fields may be null.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(
      title = title,
      description = description,
      bodyTitle = bodyTitle,
      bodySubtitle = bodySubtitle,
    )

    /**
     * Same parameters and defaults as the local product detail factory, but it uses the graph-wide
     * action. Callers choose the local or the global route by which of the two they call.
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
      fitVariantId: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(
      productId = productId,
      productSource = productSource,
      brand = brand,
      loadRenneMex = loadRenneMex,
      recommendationPositionInCarousel = recommendationPositionInCarousel,
      recommendationSchemeId = recommendationSchemeId,
      categoryName = categoryName,
      subcategoryName = subcategoryName,
      subcategoryId = subcategoryId,
      allSizePlacement = allSizePlacement,
      isFavorite = isFavorite,
      name = name,
      imageUrl = imageUrl,
      keyword = keyword,
      searchText = searchText,
      isFromSearch = isFromSearch,
      parentCategoryName = parentCategoryName,
      fromEmptyBag = fromEmptyBag,
      screenAppAnalytics = screenAppAnalytics,
      comesFromPLP = comesFromPLP,
      comesFromColorSwatches = comesFromColorSwatches,
      showModelToggleSlider = showModelToggleSlider,
      imagePlacement = imagePlacement,
      comesFromScreen = comesFromScreen,
      imagesId = imagesId,
      navType = navType,
      styleId = styleId,
      fitVariantId = fitVariantId,
    )

    /**
     * Forwards the ComingFromType value unchanged. It has no default, so every caller must say
     * where the flow started.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to empty and are passed by position, so their order must match the
     * MainNavGraphDirections signature.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * Graph-wide counterpart of the local search factory, with identical defaults, passed by
     * position.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Graph-wide dark search, passed by position like its light twin.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * Web view route. Every field defaults to an empty string, so a caller that omits url still
     * gets a valid request.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Third product detail entry with the same twenty-eight parameters. It forwards by name to the
     * graph's deep link detail action, keeping the arguments the same as the other two detail
     * routes.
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
      fitVariantId: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(
      productId = productId,
      productSource = productSource,
      brand = brand,
      loadRenneMex = loadRenneMex,
      recommendationPositionInCarousel = recommendationPositionInCarousel,
      recommendationSchemeId = recommendationSchemeId,
      categoryName = categoryName,
      subcategoryName = subcategoryName,
      subcategoryId = subcategoryId,
      allSizePlacement = allSizePlacement,
      isFavorite = isFavorite,
      name = name,
      imageUrl = imageUrl,
      keyword = keyword,
      searchText = searchText,
      isFromSearch = isFromSearch,
      parentCategoryName = parentCategoryName,
      fromEmptyBag = fromEmptyBag,
      screenAppAnalytics = screenAppAnalytics,
      comesFromPLP = comesFromPLP,
      comesFromColorSwatches = comesFromColorSwatches,
      showModelToggleSlider = showModelToggleSlider,
      imagePlacement = imagePlacement,
      comesFromScreen = comesFromScreen,
      imagesId = imagesId,
      navType = navType,
      styleId = styleId,
      fitVariantId = fitVariantId,
    )

    /**
     * Argument-free forward to the gift cards landing action.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Forwards the scenario and screen name. Neither has a default, so both are required.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Takes the same pair as the rewards route above but forwards to the bonus cash sheet action.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * Hands the whole DialogModel to the graph-wide information dialog, with nothing taken apart
     * here.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * Defaults are a fixed user message and a retryInterval of 5. Both pass through untouched, and
     * nothing here checks that the interval is positive.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * Categories route. departmentId and plpSource default to empty strings, and isDealsTab
     * defaults to false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Argument-free forward to order history.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * Argument-free forward to order details. No order identifier is passed here.
     */
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Fifty filter and context values are forwarded by position. Many are adjacent nullable
     * strings, so the order must match MainNavGraphDirections exactly. Defaults include searchType
     * "natural" and trendingSearchCount 0. Most filters are null, while the department and source
     * fields default to empty strings.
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
      inseam: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir,
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch,
        coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial,
        destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
        pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
        newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * The three account routes here share a single flag, isCardSummaryDeeplink, which defaults to
     * false.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int that passes through unchanged. No range check is made here.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    /**
     * Wallet route with the same single flag and false default as the account routes.
     */
    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both wallet rewards values are optional strings, null by default, forwarded by position.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * navigationFrom defaults to a fixed label string, so a caller that omits it reports that
     * fixed origin.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * Graph-wide favorites, with the same arguments as the local favorites factory at the top of
     * the companion.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? =
        null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    /**
     * Argument-free forward to the barcode scanner.
     */
    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl is optional and null by default, forwarded as is.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Same four empty-string defaults as actionGlobalWebViewDest, but it forwards to a separate
     * graph action.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false and is forwarded unchanged.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments this gives the regular authenticated sign-in type with the authenticated
     * sign-in tab preselected, and navigateToHome false.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    /**
     * Argument-free forward to the back door destination.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * The discover array is optional and null by default. This route and the promo drawer route
     * below take the same array and differ only in which graph action they forward to.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * Input dialog counterpart of the information dialog route, forwarding a DialogInputModel.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Promo drawer route. The array and its default match the route above.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Same argument pair and empty-string defaults as the local promo prominence factory, but this
     * forwards the action defined from the department destination.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? =
        "", pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
