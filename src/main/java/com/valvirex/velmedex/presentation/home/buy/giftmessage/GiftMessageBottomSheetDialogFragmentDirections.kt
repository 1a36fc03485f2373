/*
 * Gives the gift message bottom sheet a set of navigation actions, each building a NavDirections
 * value by calling the matching MainNavGraphDirections function with the same arguments in the
 * same order. Nothing is stored between calls. Each function returns whatever the delegate builds,
 * and the caller hands that value to a NavController to move. The arguments are passed by
 * position, so every parameter list here must stay in step with its delegate's signature. A
 * default written here is the value that reaches the destination whenever a caller leaves that
 * argument out.
 */
package com.valvirex.velmedex.presentation.home.buy.giftmessage

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can be created, so these actions are reached only
 * through the companion object.
 */
class GiftMessageBottomSheetDialogFragmentDirections private constructor() {
  companion object {
    /**
     * The title and description are required and non-null, while both body fields accept null; all
     * four are forwarded unchanged.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Twenty-eight arguments are forwarded by position, and many of them are String?. Swapping two
     * of them here, or in the delegate, still compiles but puts each value under the other's name,
     * for example categoryName arriving as subcategoryName. productId has no default but may be
     * null. imagePlacement is the one non-null String and defaults to "" rather than null.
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
     * This action has no default, so every caller must choose a ComingFromType.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four parameters default to "", so a call with no arguments produces directions that
     * carry four empty strings.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * This has the same parameters as the dark search action below, and the two differ only in the
     * action they target. searchText defaults to null, while searchSource defaults to "".
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * This has the same four empty-string defaults as actionGlobalDestToWebViewDest but calls a
     * different action, so the two are not interchangeable.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * This parameter list copies the product detail action's list but has its own delegate. A
     * change to one list has to be repeated by hand in the other.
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

    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen are both required. The bonus cash sheet below takes the same pair but
     * calls a different action.
     */
    public fun actionGlobalPromoRewardsFragment(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String,
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    public fun actionGlobalPromoBonusCashSheet(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String,
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * This takes a DialogModel, whereas the input dialog action further down takes a
     * DialogInputModel.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    public
        /**
         * Both defaults are applied here before forwarding. A call with no arguments therefore
         * sends the message text shown and a retryInterval of 5.
         */
        fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    public
        /**
         * departmentId and plpSource default to "" rather than null, and isDealsTab defaults to
         * false.
         */
        fun actionGlobalCategoriesDest(departmentId: String = "", plpSource: String = "",
        isDealsTab: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * No arguments are passed with this action.
     */
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    public
        /**
         * Forty-eight arguments are forwarded by position. The filter fields default to null, the
         * department and navigation strings default to "", searchType defaults to "natural" and
         * trendingSearchCount defaults to 0. For example, calling it with only keyword = "jeans"
         * sends that keyword, "natural", 0, false for both booleans, and null for every filter.
         */
        fun actionGlobalProductListDest(sortByField: String? = null, sortByDir: String? = null,
        color: String? = null, collection: String? = null, style: String? = null,
        size: String? = null, ccsToBoost: String? = null, occasion: String? = null,
        rise: String? = null, activity: String? = null, fit: String? = null, stretch: String? =
        null, coverage: String? = null, wash: String? = null, length: String? = null, legShape:
        String? = null, details: String? = null, performanceTechnology: String? = null,
        fabricMaterial: String? = null, destruction: String? = null, neckline: String? = null,
        supportType: String? = null, braType: String? = null, sleeveType: String? = null,
        popularSearches: String? = null, packageQuantity: String? = null, pregnancyStage: String? =
        null, panelType: String? = null, sleeveLength: String? = null, price: String? = null,
        categoryId: String? = null, keyword: String? = null, departmentName: String = "",
        newArrivalMenu: String = "", childCategoryName: String = "", departmentCategory: String =
        "", comesFromSearch: Boolean = false, productSource: String? = null,
        departmentParentCategory: String? = null, plpSource: String = "", departmentSearch: Boolean
        = false, searchType: String = "natural", trendingSearchCount: Int = 0, searchSource: String
        = "", redirectEnabled: String? = null, navType: String? = null, department: String = "",
        itemType: String? = null, team: String? = null, inseam: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color,
            collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage,
            wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction,
            neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
            pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
            newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
            departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
            searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    public
        /**
         * This action and the three that follow all take isCardSummaryDeeplink, defaulting to
         * false, and differ only in the action they call.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default, and it is forwarded unchanged.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    public
        /**
         * Both values default to null, so leaving them out sends no initial tab.
         */
        fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck:
        String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    public
        /**
         * Any caller that omits navigationFrom sends "Checkout - Payment", whatever screen it is
         * actually on.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections
        = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    public
        /**
         * comesFromPLP defaults to false and comesFromScreen defaults to null.
         */
        fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? =
        null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    public
        /**
         * fallbackUrl defaults to null.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    public
        fun actionGlobalDestToWebViewDest(url: String = "", title: String = "", screen: String = "",
        videoName: String = ""): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

    /**
     * forceAmsCall defaults to false.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    public
        /**
         * A call with no arguments sends SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
         * SessionTabs.AUTHENTICATED_SIGN_IN_TAB and false for navigateToHome.
         */
        fun actionGlobalSessionDest(sessionType: SessionType =
        SessionType.REGULAR_AUTHENTICATED_SIGN_IN, preselectedTab: SessionTabs =
        SessionTabs.AUTHENTICATED_SIGN_IN_TAB, navigateToHome: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * This function passes on the same array reference it receives, or null by default. It shares
     * its parameter shape with actionNativePeldeToDest but targets a different action.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    public
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    public
        /**
         * Both parameters are nullable but default to "". A caller can still pass null explicitly,
         * and that null is forwarded as is.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
