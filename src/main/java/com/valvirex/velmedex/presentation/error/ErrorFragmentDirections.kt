/*
 * Builds navigation actions for the error screen by forwarding each call to the matching action on
 * the shared main graph's directions object. Each method takes that destination's arguments,
 * applies its own defaults, and returns a NavDirections value for the caller to navigate with. No
 * state is kept: the class cannot be instantiated and every entry is a companion function, so the
 * calls are independent and can be made in any order. Every forwarding call passes its values by
 * position, so the argument order must match the parameter order of the MainNavGraphDirections
 * method it calls.
 */
package com.valvirex.velmedex.presentation.error

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means nothing can create an instance, so the class exists only for its
 * companion functions.
 */
class ErrorFragmentDirections private constructor() {
  companion object {
    /**
     * None of the four parameters has a default, so callers must pass bodyTitle and bodySubtitle
     * every time, even when the value is null.
     */
    public fun actionLegalContentDest(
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
     * productId is the only parameter without a default. All others default to null or false,
     * except loadRenneMex, which defaults to true, and imagePlacement, which
     * defaults to an empty string rather than null. The 28 values are forwarded by position, and
     * many neighbours share the type String?, so swapping two of them would still compile but
     * would send each value to the wrong argument.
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
     * comingFromType has no default, so every caller has to state where the email triage flow was
     * opened from.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four fields default to empty strings, so a call with no arguments forwards four empty
     * strings, not nulls.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
        productTitle: String = "",
        productImageUrl: String = "",
        productId: String = "",
        styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * searchText defaults to null, but searchSource defaults to an empty string, so an omitted
     * source arrives as an empty string.
     */
    public fun actionGlobalSearchDest(
        fromProductList: Boolean = false,
        searchText: String? = null,
        searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Takes the same parameters with the same defaults as actionGlobalSearchDest and differs only
     * in the graph action it targets.
     */
    public fun actionGlobalSearchDarkDest(
        fromProductList: Boolean = false,
        searchText: String? = null,
        searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * Has the same four string parameters as actionGlobalDestToWebViewDest below but targets a
     * different action, so the caller picks the destination by choosing the method.
     */
    public fun actionGlobalWebViewDest(
        url: String = "",
        title: String = "",
        screen: String = "",
        videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Uses the same parameter list, order and defaults as actionGlobalProductDetailDest but
     * forwards to the deeplink product action. If a parameter is added to either method, the other
     * needs the same change so the two stay in step.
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
     * Takes no arguments, so the returned directions carry no values.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen are both required and are passed through unchanged.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Same inputs as actionGlobalPromoRewardsFragment, but it targets the bonus cash sheet action.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The dialog model has no default, so the caller must always build one before navigating.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel):
        NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When called with no arguments, it forwards the built-in unavailable message and a
     * retryInterval of 5. Both values are passed on as they are, with no checks here.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * Every argument has a non-null default (two empty strings and false), so an empty call is
     * valid.
     */
    public fun actionGlobalCategoriesDest(
        departmentId: String = "",
        plpSource: String = "",
        isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Takes no arguments, like actionGlobalOrderDetailsDest below.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Takes 50 arguments, all with defaults. Filter fields default to null, department-related
     * strings to an empty string, searchType to "natural" and trendingSearchCount to 0. The
     * forwarding list wraps across lines and is purely positional, so a new parameter must go in
     * at the same index in both the signature and the call.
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
        neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
        pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
        newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * isCardSummaryDeeplink defaults to false. The next four account and wallet methods use the
     * same flag but each targets its own action.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default and is passed through without checks.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments are nullable and default to null, so omitting them forwards nulls.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * navigationFrom defaults to "Checkout - Payment", so a caller opening this from anywhere else
     * has to pass its own value or it will be reported as coming from checkout.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl is optional and forwarded as null when omitted.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Same parameters and empty-string defaults as actionGlobalWebViewDest, but it routes to the
     * separate DestToWebView action.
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
     * With no arguments it asks for a regular authenticated sign-in on the authenticated sign-in
     * tab, with navigateToHome false.
     */
    public fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        navigateToHome: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList is a nullable array that defaults to null, and the array reference is passed on
     * as given.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * Takes an input dialog model, not the DialogModel used by actionGlobalInformationDialogDest.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel):
        NavDirections = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Has the same signature as actionNativDrawerDest but targets the native promo drawer action.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable but default to empty strings, so omitting them forwards ""
     * while an explicit null still passes null.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(
        productDescription: String? = "",
        pemoleCode: String? = "",
    ): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
