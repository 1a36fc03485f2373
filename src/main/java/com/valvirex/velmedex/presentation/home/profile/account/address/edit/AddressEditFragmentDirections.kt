/*
 * Builds navigation actions for the address-edit screen by forwarding each call to the matching
 * factory on MainNavGraphDirections, so every action here leads to a destination of the main graph
 * rather than one local to this screen. Each companion function takes the destination's arguments,
 * fills in the defaults declared here for any that are left out, and passes them on in the same
 * order. The result is a NavDirections, the type that NavController.navigate(NavDirections)
 * accepts. The class keeps no state, and nothing needs to be called in any set order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.edit

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor stops instances from being made, so the actions are reached only through
 * the companion, for example AddressEditFragmentDirections.actionGlobalSearchDest().
 */
class AddressEditFragmentDirections private constructor() {
  /**
   * Every function below passes its arguments by position, so its parameter order must match the
   * MainNavGraphDirections function it calls. Many neighbouring parameters share a type such as
   * String?, so a reordered target would still compile but would put values into the wrong
   * arguments. The defaults written here are the ones that apply to callers of this class,
   * whatever the target function declares.
   */
  companion object {
    /**
     * No parameter has a default, so callers must pass bodyTitle and bodySubtitle explicitly, even
     * when the value is null.
     */
    fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(
        title,
        description,
        bodyTitle,
        bodySubtitle
    )

    /**
     * Only productId has no default. For example, actionGlobalProductDetailDest("123") forwards
     * loadRenneMex = true, every Boolean flag false, imagePlacement as an empty
     * string and every other value null.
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
        fitVariantId
    )

    /**
     * Has no default, so the caller must always choose a ComingFromType.
     */
    fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * Every argument is a non-null String that defaults to empty, so leaving one out sends ""
     * rather than null.
     */
    fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(
        productTitle,
        productImageUrl,
        productId,
        styleId
    )

    /**
     * searchText stays nullable while searchSource defaults to "", so a call with no arguments
     * forwards (false, null, "").
     */
    fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Takes the same parameters and defaults as actionGlobalSearchDest but goes to a different
     * action, so a change to one pair of defaults is not carried over to the other.
     */
    fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
        searchText, searchSource)

    /**
     * Every argument defaults to an empty string. actionGlobalDestToWebViewDest below has the same
     * signature but goes to a different action, so the two are not interchangeable.
     */
    fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen,
        videoName)

    /**
     * Has the same parameter list and defaults as actionGlobalProductDetailDest but calls a
     * different action. Any parameter added to one of the two must be added to the other by hand
     * if both are to stay aligned.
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
        fitVariantId
    )

    /**
     * Has no arguments, so the returned directions carry no arguments either.
     */
    fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both arguments are required. actionGlobalPromoBonusCashSheet takes the same pair but goes to
     * a different destination.
     */
    fun actionGlobalPromoRewardsFragment(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String,
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Forwards the same scenario and screen pair as actionGlobalPromoRewardsFragment, to a
     * different action.
     */
    fun actionGlobalPromoBonusCashSheet(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String,
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The DialogModel is passed on unchanged. Whatever is displayed comes from that object.
     */
    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * If no arguments are given, the fixed message text and a retryInterval of 5 are forwarded.
     * Callers that pass their own message replace the text entirely.
     */
    fun actionGlobalKillswitchApiInactive(
      userMessage: String =
          "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5,
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * With no arguments, forwards an empty departmentId, an empty plpSource and isDealsTab =
     * false.
     */
    fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Has no arguments and just returns the main graph's order history action.
     */
    fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * Takes no arguments, so nothing that identifies an order is passed through these directions.
     */
    fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Every one of the fifty values has a default, so a bare call is valid. It forwards null for
     * every filter, "" for departmentName, newArrivalMenu, childCategoryName, departmentCategory,
     * plpSource, searchSource and department, false for comesFromSearch and departmentSearch,
     * "natural" for searchType and 0 for trendingSearchCount. Most of the filters are consecutive
     * String? values, which makes the order-matching rule above especially important here.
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
      inseam: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(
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
        inseam
    )

    /**
     * isCardSummaryDeeplink defaults to false here and in the three wallet and account actions
     * that follow.
     */
    fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    /**
     * Has the same single flag and default as actionGlobalAccount, forwarded to a separate action.
     */
    fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    /**
     * Follows the same isCardSummaryDeeplink pattern, forwarded to the my-account action.
     */
    fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int that is forwarded as is. No range is checked here.
     */
    fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    /**
     * Forwards only the isCardSummaryDeeplink flag, which is false when left out.
     */
    fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments are nullable Strings that default to null. isOrganizationCheck is a String,
     * not a Boolean, so callers pass it as text.
     */
    fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? = null):
        NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
        isOrganizationCheck)

    /**
     * If navigationFrom is left out, "Checkout - Payment" is sent, so calls made from other
     * screens should pass their own value.
     */
    fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * The defaults are false and null, matching the comesFromPLP and comesFromScreen defaults of
     * the product detail actions.
     */
    fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null):
        NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    /**
     * Takes no arguments and returns the main graph's barcode scanner action.
     */
    fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl is nullable and defaults to null.
     */
    fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Takes the same four empty-string defaults as actionGlobalWebViewDest, forwarded to a
     * separate action.
     */
    fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false.
     */
    fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * A bare call forwards REGULAR_AUTHENTICATED_SIGN_IN, AUTHENTICATED_SIGN_IN_TAB and
     * navigateToHome = false. sessionType and preselectedTab are set separately, so callers must
     * keep the pair consistent themselves.
     */
    fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType =
          SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs =
          SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType,
        preselectedTab, navigateToHome)

    /**
     * Takes no arguments and returns the main graph's back door action.
     */
    fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * The array can be null, and null is the default. The same array reference is forwarded
     * without being copied here.
     */
    fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * Like actionGlobalInformationDialogDest, but takes a DialogInputModel, so the two dialog
     * actions cannot share an argument object.
     */
    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Has the same optional DiscoverParcelable array as actionNativDrawerDest but goes to a
     * different action.
     */
    fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable yet default to "". Leaving an argument out forwards an empty
     * string, while passing null forwards null, so the two calls are not equivalent.
     */
    fun actionDepartmentDestToPromoProminenceBottomSheetDest(
      productDescription: String? = "",
      pemoleCode: String? = "",
    ): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
