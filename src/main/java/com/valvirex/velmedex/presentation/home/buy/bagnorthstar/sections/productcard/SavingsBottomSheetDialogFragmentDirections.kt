/*
 * Exposes the main navigation graph's actions to the savings bottom sheet's package. Every
 * function builds a NavDirections value by passing its arguments, unchanged and in the same order,
 * to the MainNavGraphDirections function of the same name. No state is kept, and none is shared
 * between calls. A caller usually hands the returned value to a NavController to navigate. The
 * default values written here are the ones MainNavGraphDirections receives whenever a caller
 * leaves an argument out, because Kotlin fills defaults in at this call site.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.productcard

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can ever be created, so the functions are reached only
 * through the companion, for example
 * SavingsBottomSheetDialogFragmentDirections.actionGlobalSearchDest().
 */
public class SavingsBottomSheetDialogFragmentDirections private constructor() {
  /**
   * The companion holds only pure forwarding functions with no fields. Calling one has no side
   * effects and does not navigate by itself.
   */
  public companion object {
    /**
     * Every parameter is required because none has a default. bodyTitle and bodySubtitle are
     * nullable, so callers must pass null explicitly when there is no body text.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title,
        description, bodyTitle, bodySubtitle)

    /**
     * Only productId is required, and it may be null. Every other argument defaults to null or
     * false, except loadRenneMex, which defaults to true, and imagePlacement, which
     * defaults to an empty string rather than null. The 28 arguments must stay in exactly this
     * order, because the forwarding call is positional.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource,
        brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * Forwards the caller's ComingFromType unchanged. There is no default, so every caller must
     * choose one.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to empty rather than null. An omitted productId or styleId
     * therefore arrives as "" and never as null.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * With no arguments this forwards false, null and "". searchText is the only one of the three
     * that can be null.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Takes the same parameters and defaults as actionGlobalSearchDest and differs only in which
     * MainNavGraphDirections action it calls.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * Every field defaults to an empty string, so a call with no arguments forwards four empty
     * strings. Callers wanting a real page must supply url.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Has the same 28 parameters, defaults and order as actionGlobalProductDetailDest but targets
     * the deeplink action. A change to one list usually has to be repeated in the other to keep
     * both entry points consistent.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,
        productSource, brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * Takes no arguments and forwards the plain action.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both arguments are required. scenario is the nested PromoRewardsScenario type from
     * PromoRewardsViewModelFactory's companion.
     */
    public fun actionGlobalPromoRewardsFragment(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String,
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Has the same signature as actionGlobalPromoRewardsFragment but a different target action.
     */
    public fun actionGlobalPromoBonusCashSheet(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String,
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The DialogModel is forwarded as is, and its contents are decided entirely by the caller.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When called with no arguments, the built-in user message and a retryInterval of 5 are
     * forwarded. Callers can override either value.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * Defaults are two empty strings and false, so omitting departmentId sends "" rather than
     * null.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * Takes no arguments and carries no order identifier, so any order selection must happen
     * elsewhere.
     */
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Takes 50 positional arguments, forwarded in exactly this order. Most filters default to
     * null, while the department and source strings default to "". searchType defaults to
     * "natural" and trendingSearchCount to 0. Reordering a parameter here without matching it in
     * the call would silently swap values that share a type.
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
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage,
        wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction, neckline,
        supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage,
        panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu,
        childCategoryName, departmentCategory, comesFromSearch, productSource, departmentParentCategory,
        plpSource, departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled,
        navType, department, itemType, team, inseam)

    /**
     * isCardSummaryDeeplink defaults to false.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    /**
     * Has the same single flag and default as actionGlobalAccount.
     */
    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    /**
     * Has the same flag and default as actionGlobalAccount.
     */
    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    /**
     * isCardSummaryDeeplink defaults to false.
     */
    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments are nullable strings that default to null, so a bare call forwards two nulls.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * navigationFrom defaults to "Checkout - Payment" when the caller omits it.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * Defaults are false and null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Has the same four empty-string defaults as actionGlobalWebViewDest but forwards to a
     * different action.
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
     * With no arguments this forwards REGULAR_AUTHENTICATED_SIGN_IN, AUTHENTICATED_SIGN_IN_TAB and
     * false. Both enum types are nested in SessionFragment's companion.
     */
    public fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType =
        SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs =
        SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        navigateToHome: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList is a nullable Array of DiscoverParcelable that defaults to null. An empty array
     * is forwarded as an empty array, not turned into null.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * DialogInputModel is required and forwarded unchanged.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Has the same nullable array parameter and null default as actionNativDrawerDest but targets
     * a different action.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both strings are nullable but default to "", so callers that omit them send empty strings.
     * Null is forwarded only when a caller passes it explicitly.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? =
        "", pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
          pemoleCode)
  }
}
