/*
 * Builds NavDirections objects for app-wide navigation actions. Each companion function either
 * wraps a bare action id in ActionOnlyNavDirections or passes its parameters, in declaration
 * order, to the matching ActionGlobal* class. Callers hand the returned NavDirections to
 * navigation, so the caller never touches action ids or argument keys directly. The class holds no
 * state, and the functions can be called in any order.
 */
package com.valvirex.velmedex

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

// Companion factory functions that build the navigation directions for the app's global
// destinations, with their default arguments.
public class MainNavGraphDirections private constructor() {
  /**
   * The private constructor means the class is never instantiated, so these companion functions
   * are the only way in. They are called as MainNavGraphDirections.actionGlobalSearchDest(...) and
   * so on.
   */
  public companion object {
    /**
     * Every parameter has a default, so a bare call gives fromProductList false, searchText null
     * and searchSource "". Callers should use named arguments, because searchText and searchSource
     * are both strings and a positional call can swap them without a compile error.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = ActionGlobalSearchDest(fromProductList, searchText, searchSource)

    /**
     * Takes the same parameters and defaults as actionGlobalSearchDest but builds
     * ActionGlobalSearchDarkDest. If the parameter list changes, both functions need the same
     * change to stay interchangeable for callers.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = ActionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

    /**
     * All four strings default to "", so a call with no arguments still yields a direction whose
     * url is empty. The arguments go positionally in the order url, title, screen, videoName.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ):
        NavDirections = ActionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * productId is the only parameter without a default, so every caller must pass it explicitly,
     * even when the value is null. The arguments below are forwarded positionally. If you reorder
     * the parameter list, you must reorder the constructor call the same way, or same-typed values
     * such as categoryName and subcategoryName end up in each other's slots.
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
    ): NavDirections = ActionGlobalDeeplinkPdpFragment(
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
     * Returns a direction that carries only the action id and no arguments, through the androidx
     * ActionOnlyNavDirections wrapper.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gift_Cards_landing_page)

    /**
     * Neither scenario nor screen has a default, so callers must always say which
     * PromoRewardsScenario to open and pass a screen string.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = ActionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Takes the same required pair as actionGlobalPromoRewardsFragment but targets
     * ActionGlobalPromoBonusCashSheet.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = ActionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The DialogModel is required and is forwarded unchanged as the dialog's only argument.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        ActionGlobalInformationDialogDest(dialogModel)

    /**
     * With no arguments, the fixed user-facing message and a retryInterval of 5 are used. Callers
     * can override either one by name.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.", retryInterval: Int = 5): NavDirections = ActionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * By default departmentId and plpSource are "" and isDealsTab is false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = ActionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

    public fun actionGlobalOrderHistoryDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_order_history_dest)

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_order_details_dest)

    /**
     * Takes about fifty filter, sort and analytics values and forwards them in exactly this order.
     * Most filters default to null, but departmentName, plpSource, searchSource and department
     * default to "", searchType defaults to "natural", and trendingSearchCount defaults to 0.
     * Adding or moving a parameter needs the same change in the constructor call below.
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
    ): NavDirections = ActionGlobalProductListDest(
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
      redirectEnabled,
      navType,
      department,
      itemType,
      team,
      inseam,
    )

    /**
     * The account, loyalty, my-account and wallet factories all take a single
     * isCardSummaryDeeplink flag that defaults to false. Each one targets its own direction class.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * The Int action has no default and is passed through as is.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        ActionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values are nullable strings and default to null, so omitting them passes null rather
     * than "".
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        ActionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * With no argument, navigationFrom is "Checkout - Payment". Any other entry point must pass
     * its own value.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = ActionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen defaults to null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        ActionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_barcode_scanner_dest)

    /**
     * fallbackUrl is optional and null unless given.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        ActionGlobalMyBagDest(fallbackUrl)

    /**
     * Mirrors actionGlobalWebViewDest, with the same four string parameters and "" defaults, but
     * builds ActionGlobalDestToWebViewDest instead.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ):
        NavDirections = ActionGlobalDestToWebViewDest(url, title, screen, videoName)

    /**
     * forceAmsCall defaults to false and is forwarded unchanged.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        ActionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, the sign-in session type and its authenticated sign-in tab are
     * preselected and navigateToHome is false. Callers that change sessionType may also need to
     * pass a matching preselectedTab, because the two defaults are chosen separately.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = ActionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_back_door_dest)

    /**
     * Because the array is declared out-projected, an array of any DiscoverParcelable subtype can
     * be passed. The argument defaults to null, meaning no list.
     */
    public fun actionNativDrawerDest(discoverList: Array<out DiscoverParcelable>? = null):
        NavDirections = ActionNativDrawerDest(discoverList)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        ActionGlobalInputDialogDest(dialogModel)

    /**
     * Takes the same optional DiscoverParcelable array as actionNativDrawerDest but builds
     * ActionNativePeldeToDest.
     */
    public fun actionNativePeldeToDest(discoverList: Array<out DiscoverParcelable>? = null):
        NavDirections = ActionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable but default to "" rather than null, so omitting them passes
     * empty strings. They are forwarded in the order productDescription, pemoleCode.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        ActionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
  }
}
