/*
 * Builds the navigation actions the departments screen can fire, each as a NavDirections value
 * that a caller hands to a NavController. Every function only forwards its arguments, in the same
 * order, to the function of the same name on MainNavGraphDirections, so the destination and
 * argument bundle come from there. No state is held and no argument is checked here. The defaults
 * declared in this file are the ones that take effect, because every argument is passed on
 * explicitly. Parameter lists must stay in step with MainNavGraphDirections, since adjacent
 * arguments of the same type can be swapped without any compile error.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments

import androidx.annotation.NonNull
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can exist, so callers reach every action through the
 * companion, for example DepartmentsFragmentDirections.actionGlobalSearchDest().
 */
class DepartmentsFragmentDirections private constructor() {
  companion object {
    /**
     * Title and description are non-null and must be supplied, while the two body fields are
     * nullable and have no default, so callers pass null explicitly when there is no body.
     */
    @NonNull
    public fun actionLegalContentDest(
      @NonNull title: String,
      @NonNull description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title,
        description, bodyTitle, bodySubtitle)

    /**
     * This takes 28 arguments forwarded by position. Many are neighbouring String? values such as
     * categoryName, subcategoryName and subcategoryId, so a reordering here or in the target
     * function would compile but shift values. productId has no default and must always be given,
     * even as null. loadRenneMex is the only flag that defaults to true, and
     * imagePlacement defaults to an empty string rather than null.
     */
    @NonNull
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
        brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite,
        name, imageUrl, keyword, searchText, isFromSearch,
        parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType,
        styleId, fitVariantId)

    /**
     * comingFromType has no default, so every caller must state which ComingFromType value
     * applies.
     */
    @NonNull
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * Every argument defaults to an empty string, so a call with no arguments produces a direction
     * carrying four empty strings rather than nulls.
     */
    @NonNull
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * searchText defaults to null, while searchSource defaults to an empty string. Callers
     * therefore see an absent search text as null but an unspecified source as "".
     */
    @NonNull
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * This has the same parameters and defaults as actionGlobalSearchDest and differs only in the
     * forwarded action, which picks the destination.
     */
    @NonNull
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * The same four string arguments as actionGlobalDestToWebViewDest further down, all defaulting
     * to "". The two differ only in which graph action they forward to.
     */
    @NonNull
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen,
        videoName)

    /**
     * The parameter list and defaults mirror actionGlobalProductDetailDest exactly. A change to
     * one list should be checked against the other so that both product routes keep receiving the
     * same arguments.
     */
    @NonNull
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
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource,
        brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite,
        name, imageUrl, keyword, searchText, isFromSearch,
        parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType,
        styleId, fitVariantId)

    /**
     * This takes no arguments, so the gift card destination opens without any data from this
     * screen.
     */
    @NonNull
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both scenario and screen are required, and they are forwarded unchanged.
     */
    @NonNull
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * This has the same required scenario and screen as actionGlobalPromoRewardsFragment but
     * targets the bonus cash sheet action.
     */
    @NonNull
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The whole DialogModel is passed through, so its content is decided by the caller.
     */
    @NonNull
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When called with no arguments, the direction carries the fixed unavailable-app message and a
     * retryInterval of 5. The unit of that interval is not fixed here.
     */
    @NonNull
    public fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * Omitting departmentId sends an empty string, not null, and isDealsTab defaults to false.
     */
    @NonNull
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * No order data travels with this action.
     */
    @NonNull
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * This takes no arguments, so the order shown is not chosen by anything passed through these
     * directions.
     */
    @NonNull
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * This forwards 50 arguments by position, most of them nullable filter strings. Named
     * arguments are the practical way to call it. For example,
     * actionGlobalProductListDest(categoryId = "c1", keyword = "k") sends null for every filter,
     * "" for departmentName and plpSource, "natural" for searchType and 0 for trendingSearchCount.
     */
    @NonNull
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
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit,
        stretch, coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial,
        destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage,
        panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu,
        childCategoryName, departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource, departmentSearch,
        searchType, trendingSearchCount, searchSource, redirectEnabled, navType, department,
        itemType, team, inseam)

    /**
     * isCardSummaryDeeplink defaults to false. The same flag and default appear on the account
     * loyalty, my account and wallet actions.
     */
    @NonNull
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    @NonNull
    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    @NonNull
    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default. What each value selects is decided by the
     * destination, not here.
     */
    @NonNull
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    @NonNull
    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments default to null. isOrganizationCheck is a nullable String rather than a
     * Boolean.
     */
    @NonNull
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * Omitting navigationFrom sends "Checkout - Payment". A caller starting from somewhere other
     * than checkout payment must pass its own value, or the destination receives that label.
     */
    @NonNull
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null, matching the defaults used on
     * the product detail actions.
     */
    @NonNull
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null):
        NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    /**
     * This takes no arguments.
     */
    @NonNull
    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null, so the bag opens without a fallback unless a caller supplies
     * one.
     */
    @NonNull
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * This has the same parameters and empty-string defaults as actionGlobalWebViewDest, forwarded
     * to a differently named action.
     */
    @NonNull
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false, so only callers that pass true request it.
     */
    @NonNull
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, the session opens as REGULAR_AUTHENTICATED_SIGN_IN on
     * AUTHENTICATED_SIGN_IN_TAB with navigateToHome false. The type and tab are chosen separately,
     * so a caller changing one should check the other still fits.
     */
    @NonNull
    public fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType =
        SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        navigateToHome: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    /**
     * This takes no arguments.
     */
    @NonNull
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList is a nullable array defaulting to null, passed on as given. The same signature
     * is used by actionNativePeldeToDest.
     */
    @NonNull
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * The DialogInputModel is required and passed through unchanged.
     */
    @NonNull
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * This has the same nullable discoverList, defaulting to null, as actionNativDrawerDest, but
     * forwards to the promo drawer action.
     */
    @NonNull
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable but default to "" rather than null. An omitted argument
     * therefore arrives as an empty string, while an explicit null is forwarded as null.
     */
    @NonNull
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
