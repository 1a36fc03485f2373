/*
 * Gathers the main navigation graph's actions under this class name, so the screen that uses it
 * can navigate to shared destinations. Each companion function takes one destination's arguments,
 * fills in its own defaults, and hands every argument by position to the function of the same name
 * on MainNavGraphDirections, returning the NavDirections that call builds. No state is stored and
 * no instance can exist, so calls are independent and may come in any order. A caller gets only a
 * NavDirections value; nothing navigates until that value is passed to a NavController.
 */
package com.valvirex.velmedex.presentation.home.buy.common

import androidx.`annotation`.CheckResult
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor rules out instances, so every action is reached as a companion call,
 * e.g. RewardsProcessingBottomSheetDialogFragmentDirections.actionGlobalBarcodeScannerDest().
 */
class RewardsProcessingBottomSheetDialogFragmentDirections private constructor() {
  /**
   * Every function here passes all of its arguments on explicitly. Any default set on the
   * MainNavGraphDirections side is therefore never used, and only the defaults written in this
   * file take effect.
   */
  companion object {
    /**
     * title and description must not be null. bodyTitle and bodySubtitle may be null but have no
     * default, so a caller must still pass them, even as null.
     */
    @CheckResult
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Only productId has no default. A call that passes just productId sends
     * loadRenneMex true, imagePlacement as an empty string, and every other value as
     * false or null. All 28 values are passed by position, and many neighbours share the type
     * String?, so swapping two would still compile while sending each value to the wrong argument.
     */
    @CheckResult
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
      comesFromPLP,
      comesFromColorSwatches,
      showModelToggleSlider,
      imagePlacement,
      comesFromScreen,
      imagesId,
      navType,
      styleId,
      fitVariantId,
    )

    /**
     * comingFromType is required and is passed on without change.
     */
    @CheckResult
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four values default to an empty string, not null, so an omitted productId arrives as "".
     * Nothing here checks that any of them is non-empty.
     */
    @CheckResult
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * When both are omitted, searchText is sent as null and searchSource as an empty string.
     */
    @CheckResult
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Has the same parameters and defaults as actionGlobalSearchDest but calls a separate graph
     * action. Only the destination differs, not how the arguments are built.
     */
    @CheckResult
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * url defaults to an empty string and no check rejects a blank value, so a call with no
     * arguments still returns directions with url "".
     */
    @CheckResult
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title,
        screen, videoName)

    /**
     * Has the same 28 parameters and defaults as actionGlobalProductDetailDest and forwards them
     * in the same order to a separate action. A product argument added to one of the two must be
     * added to the other to keep them matching.
     */
    @CheckResult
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
      comesFromPLP,
      comesFromColorSwatches,
      showModelToggleSlider,
      imagePlacement,
      comesFromScreen,
      imagesId,
      navType,
      styleId,
      fitVariantId,
    )

    /**
     * Takes no arguments, so every call asks for the same target with nothing from the caller.
     */
    @CheckResult
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen are both required. actionGlobalPromoBonusCashSheet takes the same pair
     * but calls a different action.
     */
    @CheckResult
    public fun actionGlobalPromoRewardsFragment(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String): NavDirections =
        MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario,
        screen)

    @CheckResult
    public fun actionGlobalPromoBonusCashSheet(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String): NavDirections =
        MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario,
        screen)

    /**
     * dialogModel is required and is passed on here without change.
     */
    @CheckResult
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel):
        NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When the caller has no values, this supplies a fixed user message and a retryInterval of 5.
     * The interval is not range-checked here, so zero or negative numbers are passed on as they
     * are.
     */
    @CheckResult
    public fun actionGlobalKillswitchApiInactive(
      userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5,
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * departmentId and plpSource default to empty strings, not null, and isDealsTab defaults to
     * false.
     */
    @CheckResult
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Takes no arguments.
     */
    @CheckResult
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * Takes no order identifier, so nothing about which order to show is passed through this
     * function.
     */
    @CheckResult
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * All 50 parameters are optional. The filter values default to null, while the department,
     * menu and source strings default to empty strings. Besides the false booleans, the only
     * non-empty defaults are searchType "natural" and trendingSearchCount 0. The single positional
     * call must keep exactly the order of this parameter list. For example, a new filter placed
     * between fit and stretch here needs the same position in the forwarded call, or its String?
     * value would shift into its neighbours.
     */
    @CheckResult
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
        wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction,
        neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage,
        panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu,
        childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * actionGlobalAccount, actionGlobalAccountLoyalty, actionGlobalMyAccountDest and
     * actionGlobalWallet each take only isCardSummaryDeeplink, defaulting to false.
     */
    @CheckResult
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    /**
     * Takes the same single flag as actionGlobalAccount but calls a separate action.
     */
    @CheckResult
    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    /**
     * Same single flag again, passed on without change.
     */
    @CheckResult
    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int. It is not range-checked here and is passed on as given.
     */
    @CheckResult
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    /**
     * Same isCardSummaryDeeplink flag and default as the account actions.
     */
    @CheckResult
    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments are nullable and default to null. The trailing comma in the parameter list
     * has no effect on the call.
     */
    @CheckResult
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null,): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * navigationFrom defaults to the checkout payment label, so a call from any other flow that
     * leaves it out still sends that label.
     */
    @CheckResult
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
        MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null, and both are passed on in that
     * order.
     */
    @CheckResult
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null,): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    /**
     * Takes no arguments.
     */
    @CheckResult
    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null and is passed on as given.
     */
    @CheckResult
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Has the same parameters and empty-string defaults as actionGlobalWebViewDest but calls a
     * different action.
     */
    @CheckResult
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title,
        screen, videoName)

    /**
     * forceAmsCall defaults to false, so a flag is set only when the caller passes true.
     */
    @CheckResult
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * By default the request is for REGULAR_AUTHENTICATED_SIGN_IN with AUTHENTICATED_SIGN_IN_TAB
     * preselected. A caller that changes only sessionType still gets that tab, so pass both values
     * whenever they must agree.
     */
    @CheckResult
    public fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType =
        SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs =
        SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        navigateToHome: Boolean = false): NavDirections {
      // Uses a block body, but forwards the three values by position just like the
      // expression-bodied functions.
      return MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
          navigateToHome)
    }

    /**
     * Takes no arguments.
     */
    @CheckResult
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList is a nullable array defaulting to null. actionNativePeldeToDest takes the
     * same parameter but calls a different action.
     */
    @CheckResult
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * dialogModel is required and is passed on here without change.
     */
    @CheckResult
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel):
        NavDirections = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Same parameter and default as actionNativDrawerDest, with a different target action.
     */
    @CheckResult
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both values are nullable but default to an empty string. Leaving one out sends "", while
     * passing null explicitly sends null, so the destination can receive either.
     */
    @CheckResult
    public
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections {
      return MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
          pemoleCode)
    }
  }
}
