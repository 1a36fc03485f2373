/*
 * Builds navigation actions for the size guide screen by forwarding each request to the matching
 * factory on MainNavGraphDirections, so every action here targets the main graph rather than a
 * screen-local one. Each method takes the arguments of one action, fills in defaults the caller
 * leaves out, and passes them on positionally in the same order. The result is a NavDirections
 * that the caller hands to a NavController to navigate. Nothing is stored between calls, so the
 * methods can be called in any order.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor blocks instances, so the methods are only reached through the companion,
 * as SizeGuideFragmentDirections.actionX(...).
 */
class SizeGuideFragmentDirections private constructor() {
    companion object {

    /**
     * None of the four parameters has a default, so callers must pass all of them, including
     * explicit nulls for bodyTitle and bodySubtitle when there is no body text.
     */
    fun actionLegalContentDest(
        title: String,
        description: String,
        bodyTitle: String?,
        bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

    /**
     * Only productId must be given, and it may be null. loadRenneMex is the one
     * boolean that defaults to true, and imagePlacement is non-null with an empty default. The
     * long list is forwarded by position, and many neighbouring parameters are String?, so a
     * swapped pair in the call below would still compile. Any added parameter has to be inserted
     * at the same spot in both lists.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)

    /**
     * comingFromType has no default, so every caller must say which entry point it comes from.
     */
    fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four values default to empty strings rather than null, so the destination always
     * receives non-null text.
     */
    fun actionGlobalWriteReviewBottomSheetDest(
        productTitle: String = "",
        productImageUrl: String = "",
        productId: String = "",
        styleId: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)

    /**
     * Takes the same parameters as actionGlobalSearchDarkDest and differs only in the action it
     * forwards to. When a call site switches between the two, the arguments carry over unchanged.
     */
    fun actionGlobalSearchDest(
        fromProductList: Boolean = false,
        searchText: String? = null,
        searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

    /**
     * Defaults match the light search action: fromProductList false, searchText null and
     * searchSource empty.
     */
    fun actionGlobalSearchDarkDest(
        fromProductList: Boolean = false,
        searchText: String? = null,
        searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

    /**
     * Shares its signature and defaults with actionGlobalDestToWebViewDest, and only the target
     * action differs. Everything defaults to empty, so a call with no url still builds a valid
     * NavDirections.
     */
    fun actionGlobalWebViewDest(
        url: String = "",
        title: String = "",
        screen: String = "",
        videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Has the same parameters and defaults as actionGlobalProductDetailDest, with only the
     * delegated action differing. A change to one signature should be mirrored in the other so
     * callers can swap between them.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)

    /**
     * Takes no arguments, so the same NavDirections content is produced on every call.
     */
    fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen are both required, and screen cannot be null.
     */
    fun actionGlobalPromoRewardsFragment(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Has the same inputs as actionGlobalPromoRewardsFragment and forwards them to a different
     * destination.
     */
    fun actionGlobalPromoBonusCashSheet(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * dialogModel is required, and all the dialog content comes from it.
     */
    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * With no arguments, the caller gets the built-in user-facing message and a retryInterval of
     * 5. The unit of that interval is decided by the destination.
     */
    fun actionGlobalKillswitchApiInactive(
        userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * Every argument has a default, so actionGlobalCategoriesDest() opens with an empty
     * departmentId and plpSource and isDealsTab false.
     */
    fun actionGlobalCategoriesDest(
        departmentId: String = "",
        plpSource: String = "",
        isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

    fun actionGlobalOrderHistoryDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderHistoryDest()

    fun actionGlobalOrderDetailsDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Of the fifty filter and context arguments, the attribute filters default to null while
     * fields like departmentName and plpSource default to "". Keep that split when adding fields.
     * searchType defaults to "natural" and trendingSearchCount to 0. For example, a call with only
     * categoryId = "c1" sends null for the thirty earlier filters, "c1" for categoryId, and "" for
     * departmentName. Arguments are forwarded by position, so their order must match the delegate
     * exactly.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * isCardSummaryDeeplink defaults to false, the same as in the other account and wallet entry
     * actions below.
     */
    fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default, unlike the flag-based wallet actions around it.
     */
    fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values default to null, so the wallet rewards screen receives no initial tab unless one
     * is given.
     */
    fun actionGlobalDestToWalletRewardsDest(
        initialTab: String? = null,
        isOrganizationCheck: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * The default origin is "Checkout - Payment", so callers from other flows must pass their own
     * navigationFrom or they will be reported as checkout.
     */
    fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * With no arguments, comesFromPLP is false and comesFromScreen is null.
     */
    fun actionGlobalMyFavoritesDest(
        comesFromPLP: Boolean = false,
        comesFromScreen: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    fun actionGlobalBarcodeScannerDest(): NavDirections = MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null, and a null value is forwarded as is.
     */
    fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    fun actionGlobalDestToWebViewDest(
        url: String = "",
        title: String = "",
        screen: String = "",
        videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

    /**
     * forceAmsCall defaults to false.
     */
    fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, this builds a regular authenticated sign-in on the authenticated sign-in
     * tab, without navigating to home.
     */
    fun actionGlobalSessionDest(
        sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        navigateToHome: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    fun actionGlobalBackDoorDest(): NavDirections = MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList may be omitted or null. The array is passed by reference, not copied.
     */
    fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * dialogModel is required and carries the input dialog's configuration.
     */
    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Has the same signature as actionNativDrawerDest but forwards to a different action, so the
     * two names are not interchangeable.
     */
    fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable but default to "" rather than null. A caller can still pass
     * null explicitly, and that null is forwarded unchanged.
     */
    fun actionDepartmentDestToPromoProminenceBottomSheetDest(
        productDescription: String? = "",
        pemoleCode: String? = ""
    ): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
