/*
 * Builds the NavDirections objects that the barcode scanner screen hands to the Navigation
 * component's NavController, each pairing a navigation action id with a Bundle of arguments. Two
 * actions belong to this screen and are built by private data classes that write their own Bundle.
 * Every other function forwards its arguments unchanged to MainNavGraphDirections, so the scanner
 * can also fire the main graph's global actions. Callers only use the companion functions. Nothing
 * is shared between calls: each call returns a new immutable value, and its Bundle is rebuilt
 * every time arguments is read.
 */
package com.valvirex.velmedex.presentation.home.browse.search.scanner

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor leaves the companion as the only entry point, so no instance of this
 * class is ever created.
 */
class BarcodeScannerFragmentDirections private constructor() {
  /**
   * Every function returns the NavDirections interface rather than a concrete type, so callers
   * cannot depend on whether a local class or MainNavGraphDirections backs an action.
   */
  public companion object {
    /**
     * Creates the scanner's own product-detail action. Only productId has no default, and it may
     * still be null. loadRenneMex defaults to true and every other flag to false,
     * and imagePlacement is the only non-null string, defaulting to empty. Values are passed by
     * name, so reordering the parameter list cannot swap same-typed values. Example: calling it
     * with just productId = "42" yields a Bundle where productId is "42",
     * loadRenneMex is true, imagePlacement is "", and the other string keys are
     * present but null.
     */
    public fun actionBarcodeScannerFragmentToProductDetailDest(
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
    ): NavDirections = ActionBarcodeScannerFragmentToProductDetailDest(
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
     * Creates the in-store product detail action, which also belongs to this screen. Unlike the
     * product-detail action, productId and styleId are non-null and default to empty strings,
     * while brand and productSource stay nullable. Example: calling it with productId = "123"
     * produces a Bundle of productId "123", styleId "", brand null and productSource null.
     */
    public fun actionBarcodeScannerToInStoreProductDetailDest(
      productId: String = "",
      styleId: String = "",
      brand: String? = null,
      productSource: String? = null,
    ): NavDirections = ActionBarcodeScannerToInStoreProductDetailDest(productId, styleId, brand,
        productSource)

    /**
     * title and description are required. The two body values have no defaults, so they must be
     * passed explicitly even when null.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description,
        bodyTitle, bodySubtitle)

    /**
     * Uses the same parameter list and defaults as the local product-detail action, but routes
     * through the main graph's global action, so the destination is reached by that action's id
     * rather than the scanner's own one. Because the lists are identical, a caller can switch
     * between the two without changing its arguments.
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
     * The ComingFromType value has no default, so every caller must choose one.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four review values default to empty strings, so an omitted value is forwarded as ""
     * rather than null.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * searchText may be null, while searchSource defaults to an empty string and fromProductList
     * to false.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Takes exactly the same arguments and defaults as actionGlobalSearchDest. Only the main graph
     * action it forwards to differs.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * Every value defaults to an empty string, so a call with no arguments still forwards four
     * non-null strings.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Mirrors the product-detail parameter list and defaults once more, forwarding them by name to
     * the main graph's deeplink product detail action.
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

    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen are both required. actionGlobalPromoBonusCashSheet accepts the same pair
     * but targets a different main graph action.
     */
    public fun actionGlobalPromoRewardsFragment(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    public fun actionGlobalPromoBonusCashSheet(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The whole DialogModel is handed over as one argument rather than split into separate values.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * A call without arguments forwards the default message text and a retryInterval of 5. Callers
     * override either one by name.
     */
    public fun actionGlobalKillswitchApiInactive(
      userMessage: String =
          "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5,
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * departmentId and plpSource default to empty strings, and isDealsTab defaults to false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Unlike the product-detail builders, this one forwards its fifty arguments by position. The
     * order here must therefore match the parameter order of
     * MainNavGraphDirections.actionGlobalProductListDest exactly. Since almost all of them are
     * Strings, a mismatch would still compile and send a value under the wrong name. searchType
     * defaults to "natural" and trendingSearchCount to 0. The remaining strings default either to
     * null or to empty.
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
     * This and the following account builders share one flag, isCardSummaryDeeplink, which
     * defaults to false. They differ only in which main graph action they target.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values are nullable, default to null, and are forwarded in the same order.
     */
    public fun actionGlobalDestToWalletRewardsDest(
      initialTab: String? = null,
      isOrganizationCheck: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
        isOrganizationCheck)

    /**
     * A caller that omits navigationFrom forwards the text "Checkout - Payment" as that value.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String?
        = null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null when not given.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Has the same four empty-string defaults as actionGlobalWebViewDest, but forwards them to a
     * separate main graph action.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments this forwards REGULAR_AUTHENTICATED_SIGN_IN, the AUTHENTICATED_SIGN_IN_TAB
     * tab and navigateToHome false. The three values are passed by position in that order.
     */
    public fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType =
        SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN, preselectedTab:
        SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        navigateToHome: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType,
        preselectedTab, navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList is a nullable array that defaults to null. actionNativePeldeToDest below
     * takes the same argument but targets a different main graph action.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * As with the information dialog, the whole DialogInputModel travels as a single argument.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both values are nullable yet default to an empty string. Omitting them forwards "", while
     * passing null explicitly forwards null.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }

  /**
   * Holds the local product-detail action's values. Its fields mirror the companion function's
   * parameters one for one, defaults included. Because it is a data class, two instances with
   * equal field values are equal and share a hash code.
   */
  private data class ActionBarcodeScannerFragmentToProductDetailDest(
    public val productId: String?,
    public val productSource: String? = null,
    public val brand: String? = null,
    public val loadRenneMex: Boolean = true,
    public val recommendationPositionInCarousel: String? = null,
    public val recommendationSchemeId: String? = null,
    public val categoryName: String? = null,
    public val subcategoryName: String? = null,
    public val subcategoryId: String? = null,
    public val allSizePlacement: String? = null,
    public val isFavorite: Boolean = false,
    public val name: String? = null,
    public val imageUrl: String? = null,
    public val keyword: String? = null,
    public val searchText: String? = null,
    public val isFromSearch: Boolean = false,
    public val parentCategoryName: String? = null,
    public val fromEmptyBag: Boolean = false,
    public val screenAppAnalytics: String? = null,
    public val comesFromPLP: Boolean = false,
    public val comesFromColorSwatches: Boolean = false,
    public val showModelToggleSlider: Boolean = false,
    public val imagePlacement: String = "",
    public val comesFromScreen: String? = null,
    public val imagesId: String? = null,
    public val navType: String? = null,
    public val styleId: String? = null,
    public val fitVariantId: String? = null,
  ) : NavDirections {
    /**
     * This fixed id is what the NavController resolves against the current destination to find the
     * target. It is tied to the scanner-to-product-detail action.
     */
    override val actionId: Int = R.id.action_barcodeScannerFragment_to_product_detail_dest

    /**
     * Builds a new Bundle on every read instead of caching one. Changes a receiver makes to one
     * Bundle therefore never show up in a later read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Every key is written even when its value is null, so the destination finds the key
        // present with a null value rather than absent. Each key string must match the argument
        // name the destination reads, or the value is not found there.
        result.putString("productId", this.productId)
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        // Booleans are stored with putBoolean, so the destination must read them as booleans.
        // Reading one with getString yields null.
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
        // imagePlacement is non-null, so this key always holds a string, which is "" when left at
        // its default.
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
   * Holds the four values given to actionBarcodeScannerToInStoreProductDetailDest, and equality
   * and hashing cover all of them.
   */
  private data class ActionBarcodeScannerToInStoreProductDetailDest(
    public val productId: String = "",
    public val styleId: String = "",
    public val brand: String? = null,
    public val productSource: String? = null,
  ) : NavDirections {
    /**
     * The fixed id for the scanner-to-in-store action, separate from the product-detail action id
     * above.
     */
    override val actionId: Int = R.id.action_barcode_scanner_to_in_store_product_detail_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // productId and styleId are always non-null strings here, empty when defaulted. brand and
        // productSource may be stored as null.
        result.putString("productId", this.productId)
        result.putString("styleId", this.styleId)
        result.putString("brand", this.brand)
        result.putString("productSource", this.productSource)
        return result
      }
  }
}
