/*
 * Builds navigation actions for the reward web view screen by delegating every call to the shared
 * MainNavGraphDirections factory, so this screen can reach any globally defined destination. Each
 * companion function takes the destination's arguments, applies its own defaults for omitted ones,
 * and passes all of them, in order, to the matching MainNavGraphDirections function. Nothing
 * navigates here: each call only returns a NavDirections value, and a caller must hand it to a
 * NavController. The class keeps no state, so the functions can be called in any order and any
 * number of times.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.webView

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The constructor is private, so no instance can be made and callers reach the factories only
 * through the companion object.
 */
@Suppress("UNUSED")
class RewardWebViewActivityDirections private constructor() {
  /**
   * Every function below passes all of its arguments explicitly, so the defaults written here are
   * the ones that take effect, even if MainNavGraphDirections declares different defaults for the
   * same action.
   */
  companion object {
    /**
     * All four arguments are required; the two body fields may be null, and that null reaches the
     * legal content destination as is.
     */
    fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

    /**
     * productId has no default but is nullable, so a caller must always pass it and may pass null
     * on purpose. The other 27 arguments are forwarded by position, and many of them share the
     * type String? or Boolean. Reordering the call below would therefore still compile but would
     * send values to the wrong destination arguments, so the order must match the parameter list
     * exactly.
     */
    fun actionGlobalProductDetailDest(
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
     * The ComingFromType value is forwarded unchanged and has no default, so every caller must say
     * where the email triage flow was started from.
     */
    fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four arguments default to empty strings rather than null, so a call with no arguments
     * still yields valid directions carrying blank product fields.
     */
    fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections =
        MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl,
        productId, styleId)

    /**
     * searchText is the only nullable argument; searchSource defaults to an empty string, not
     * null.
     */
    fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Takes the same arguments and defaults as actionGlobalSearchDest but targets a separate
     * action, so switching between the two changes only the destination.
     */
    fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
        searchText, searchSource)

    /**
     * Has the same signature as actionGlobalDestToWebViewDest below, but the two map to different
     * actions, so calls cannot be swapped between them without changing where the user lands.
     */
    fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Takes exactly the same 28 arguments and defaults as actionGlobalProductDetailDest but builds
     * the deeplink product page action. Any argument added to one of these lists has to be added
     * to the other, in the same position, to keep the two in step.
     */
    fun actionGlobalDeeplinkPdpFragment(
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
     * Takes no arguments, so the resulting directions carry an empty argument set.
     */
    fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both scenario and screen are required and non-null; this function and
     * actionGlobalPromoBonusCashSheet share one signature but lead to different destinations.
     */
    fun actionGlobalPromoRewardsFragment(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    fun actionGlobalPromoBonusCashSheet(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The DialogModel is passed as given, so whatever it holds is what the information dialog
     * displays.
     */
    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When called with no arguments, the fixed message and a retryInterval of 5 are used. The
     * interval is an Int forwarded without any range check, so zero or negative values pass
     * straight through.
     */
    fun actionGlobalKillswitchApiInactive(
      userMessage: String =
          "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * With all defaults, departmentId and plpSource are empty strings and isDealsTab is false.
     */
    fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Neither order history nor order details takes arguments, so the order to show is not
     * selected through these directions.
     */
    fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Fifty filter and context arguments are forwarded by position. Most filters default to null,
     * while fields such as departmentName, plpSource and department default to empty strings.
     * searchType defaults to natural and trendingSearchCount to 0, so a call that supplies only
     * keyword still sends those two values.
     */
    fun actionGlobalProductListDest(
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
     * This function and the loyalty, my account and wallet variants below all default
     * isCardSummaryDeeplink to false, so the card summary path is taken only when a caller sets it
     * to true.
     */
    fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int forwarded with no validation; the meaning of its values is decided
     * by the destination.
     */
    fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments are nullable and default to null; isOrganizationCheck is a String?, not a
     * Boolean.
     */
    fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck:
        String? = null): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
        isOrganizationCheck)

    /**
     * When the caller omits navigationFrom, the fixed checkout payment label is sent, so callers
     * from other screens must pass their own value.
     */
    fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
        MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? =
        null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * A null fallbackUrl is the default and is forwarded as null.
     */
    fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false and is forwarded unchanged.
     */
    fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, this opens the session flow as a regular authenticated sign-in on the
     * authenticated sign-in tab, and navigateToHome is false.
     */
    fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType =
          SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs =
          SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * The array may be null, which is the default; it is handed on as given.
     * actionNativePeldeToDest below has the same signature but targets a different action.
     */
    fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
        MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * Uses DialogInputModel rather than the DialogModel taken by
     * actionGlobalInformationDialogDest, so the two dialog actions cannot share one model type.
     */
    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both arguments are nullable but default to empty strings, so omitting one sends an empty
     * string, while passing null explicitly sends null to the bottom sheet.
     */
    fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
