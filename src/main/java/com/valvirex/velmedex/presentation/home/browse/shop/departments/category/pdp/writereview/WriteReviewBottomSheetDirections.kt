/*
 * Builds navigation actions for the write-review bottom sheet by forwarding every call to
 * MainNavGraphDirections, so each returned NavDirections is the same global action the main graph
 * would build. The class holds no state. Its private constructor blocks instances, so every entry
 * point is a companion function called as WriteReviewBottomSheetDirections.actionX(...). Arguments
 * pass through positionally and unchanged. Because of that, the defaults declared here, not those
 * in MainNavGraphDirections, decide the value of any omitted parameter. Callers hand the result to
 * a NavController to make the move.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can be created from outside, so the companion object
 * is the only way in.
 */
class WriteReviewBottomSheetDirections private constructor() {
  companion object {
    /**
     * title and description must be non-null, while both body fields accept null. All four go
     * through in the same order.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections =
        MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

    /**
     * productId is the only parameter without a default, and it may still be null. All 28 values
     * are forwarded by position, and many neighbours share the String? type, so swapping two (say
     * categoryName and subcategoryName) in either list still compiles but shifts values silently.
     * loadRenneMex is the one flag that defaults to true. imagePlacement is the only
     * non-null String, so it defaults to an empty string, not null.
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
        brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
        comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement,
        comesFromScreen, imagesId, navType, styleId, fitVariantId)

    /**
     * comingFromType has no default, so every caller must choose a
     * CardApplyDataHelperImpl.ComingFromType value. It is forwarded as is.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four arguments default to empty strings rather than null. A call with no arguments
     * therefore still supplies four non-null values to the write-review destination.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * This takes the same parameter list as actionGlobalSearchDarkDest, so choosing between the
     * two picks only the destination. searchText may be null, but searchSource falls back to an
     * empty string.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * The arguments and defaults match actionGlobalSearchDest exactly. Only the target action
     * differs.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * This has the same four empty-string defaults as actionGlobalDestToWebViewDest, but it
     * resolves to a separate action in the main graph.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * It mirrors actionGlobalProductDetailDest parameter for parameter, defaults included, but
     * routes to a different action. An argument added to one of these lists has to be added to the
     * other, and to MainNavGraphDirections, in the same position.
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
     * With no parameters, the returned NavDirections carries no caller-supplied arguments.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both scenario and screen are required. The same pair feeds actionGlobalPromoBonusCashSheet,
     * which targets a different action.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * This takes the same two required arguments as actionGlobalPromoRewardsFragment, forwarded to
     * a different action.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * A DialogModel is mandatory, because there is no default for an empty dialog.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When called with no arguments, the literal message and a retryInterval of 5 are what get
     * forwarded. Callers going straight through MainNavGraphDirections get that class's defaults
     * instead.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * All three arguments are optional, so an empty call sends an empty departmentId and plpSource
     * with isDealsTab false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * This is a parameterless forward. Any data the destination needs must come from somewhere
     * other than the action's arguments.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * This is also parameterless. No order identifier travels through this action.
     */
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * All 50 filter and context values are forwarded by position, ending with inseam. Most are
     * nullable and default to null. The exceptions are departmentName, newArrivalMenu,
     * childCategoryName, departmentCategory, plpSource, searchSource and department, which default
     * to empty strings. searchType defaults to "natural" and trendingSearchCount to 0.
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
        wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction,
        neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage,
        panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu,
        childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * This action and the next three take only isCardSummaryDeeplink, which defaults to false.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    /**
     * The same single flag is used as in actionGlobalAccount, forwarded to a different action.
     */
    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    /**
     * Again only isCardSummaryDeeplink is forwarded, defaulting to false.
     */
    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default, passed through unchanged.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    /**
     * This is the wallet action, defaulting isCardSummaryDeeplink to false like the account
     * actions above.
     */
    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments are nullable Strings that default to null. isOrganizationCheck is typed as
     * String, not Boolean, so callers pass text.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * When omitted, navigationFrom becomes the literal "Checkout - Payment". A caller from any
     * other screen should pass its own value.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null. These are the same names used by
     * the product detail actions.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    /**
     * This is a parameterless forward to the barcode scanner action.
     */
    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl is nullable and defaults to null, so a plain call sends no URL.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Its parameters and defaults match actionGlobalWebViewDest, but it resolves to a separate
     * web-view action.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false, so it is forwarded as true only when a caller asks for it.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * The defaults are the REGULAR_AUTHENTICATED_SIGN_IN type, the AUTHENTICATED_SIGN_IN_TAB tab
     * and navigateToHome false. An empty call therefore opens the regular authenticated sign-in
     * tab.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    /**
     * This is parameterless and forwarded unchanged.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * Both the array and its elements are nullable, and the array defaults to null. The
     * destination may receive no list at all, or a list containing null entries.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable?>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(
            @Suppress("UNCHECKED_CAST") (discoverList as Array<DiscoverParcelable>?))

    /**
     * A DialogInputModel is required, passed unchanged to the input dialog action.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * This has the same nullable array contract as actionNativDrawerDest, but targets a different
     * drawer action.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable?>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(
            @Suppress("UNCHECKED_CAST") (discoverList as Array<DiscoverParcelable>?))

    /**
     * Both parameters accept null but default to empty strings. Omitting an argument sends an
     * empty string, while null goes through only when a caller passes it explicitly.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
