/*
 * Exposes, for the checkout promise screen, a set of navigation actions that all forward to the
 * app-wide MainNavGraphDirections. Code in this package can reach shared destinations such as
 * product detail, search, web views, account, wallet, bag and dialogs without naming the main
 * graph itself. Each function passes every argument positionally to the same-named
 * MainNavGraphDirections function and returns the NavDirections it gets back. Nothing is stored,
 * so no state is shared and calls may come in any order. Every argument is always passed
 * explicitly, so the defaults declared here are the ones that take effect for callers of this
 * class.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can be made, so all access goes through the companion
 * functions, e.g. TallaVanActivityDirections.actionGlobalMyBagDest().
 */
class TallaVanActivityDirections private constructor() {
    /**
     * Each function is a single expression with no branching, so its result depends only on its
     * arguments and on MainNavGraphDirections.
     */
    companion object {
        /**
         * All four arguments are required; bodyTitle and bodySubtitle may be null and are
         * forwarded as given.
         */
        fun actionLegalContentDest(
    title: String,
    description: String,
    bodyTitle: String?,
    bodySubtitle: String?
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

/**
 * productId is required but nullable, and every other argument has a default. Arguments are
 * forwarded by position and many neighbours share the type String?, so the forwarded list must
 * match the callee's parameter order exactly. A swap such as categoryName with subcategoryName
 * would still compile but deliver wrong values.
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
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand,
        loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName,
        subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText,
        isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
        comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType,
        styleId, fitVariantId)

/**
 * comingFromType has no default, so the caller must always state which entry path led here.
 */
fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

/**
 * All four strings default to empty rather than null, so a call with no arguments still forwards
 * non-null values.
 */
fun actionGlobalWriteReviewBottomSheetDest(
    productTitle: String = "",
    productImageUrl: String = "",
    productId: String = "",
    styleId: String = ""
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)

/**
 * With no arguments this forwards false, null and an empty searchSource.
 */
fun actionGlobalSearchDest(
    fromProductList: Boolean = false,
    searchText: String? = null,
    searchSource: String = ""
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

/**
 * Takes the same arguments and defaults as actionGlobalSearchDest and differs only in the target
 * function, so the two signatures must change together.
 */
fun actionGlobalSearchDarkDest(
    fromProductList: Boolean = false,
    searchText: String? = null,
    searchSource: String = ""
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

/**
 * Empty-string defaults mean a call without url forwards an empty url rather than null.
 * actionGlobalDestToWebViewDest takes identical arguments.
 */
fun actionGlobalWebViewDest(
    url: String = "",
    title: String = "",
    screen: String = "",
    videoName: String = ""
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

/**
 * Takes the same twenty-eight arguments and defaults as actionGlobalProductDetailDest but forwards
 * them to a different action. A change to either parameter list must be mirrored in the other and
 * in both forwarded lists, at the same position.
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
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand,
        loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName,
        subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText,
        isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
        comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType,
        styleId, fitVariantId)

/**
 * Takes no arguments, so every call yields directions for the same action with nothing supplied
 * from here.
 */
fun actionGiftCardsLandingPage(): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGiftCardsLandingPage()

/**
 * Both arguments are required; scenario is a PromoRewardsScenario from the companion of
 * PromoRewardsViewModelFactory.
 */
fun actionGlobalPromoRewardsFragment(
    scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
    screen: String
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

/**
 * Takes the same argument pair as actionGlobalPromoRewardsFragment, forwarded to a different
 * action.
 */
fun actionGlobalPromoBonusCashSheet(
    scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
    screen: String
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

/**
 * dialogModel is required and non-null and is forwarded unchanged.
 */
fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

/**
 * Called with no arguments, this forwards the fixed user message and a retryInterval of 5; callers
 * can override either by name.
 */
fun actionGlobalKillswitchApiInactive(
    userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
    retryInterval: Int = 5
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

/**
 * Defaults forward an empty departmentId and plpSource, with isDealsTab false.
 */
fun actionGlobalCategoriesDest(
    departmentId: String = "",
    plpSource: String = "",
    isDealsTab: Boolean = false
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

/**
 * No arguments are taken or forwarded.
 */
fun actionGlobalOrderHistoryDest(): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalOrderHistoryDest()

/**
 * No arguments are taken or forwarded, so any order identifier must reach the destination some
 * other way than through this call.
 */
fun actionGlobalOrderDetailsDest(): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalOrderDetailsDest()

/**
 * All fifty arguments have defaults. Most filter fields are nullable and default to null.
 * departmentName, newArrivalMenu, childCategoryName, departmentCategory, plpSource, searchSource
 * and department default to empty, searchType to "natural" and trendingSearchCount to 0. A caller
 * usually sets one or two by name, e.g. actionGlobalProductListDest(categoryId = id), and the rest
 * go out with these defaults. The list is forwarded by position, so a new parameter needs its
 * value inserted at the matching spot.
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
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color,
        collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length,
        legShape, details, performanceTechnology, fabricMaterial, destruction, neckline, supportType,
        braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength,
        price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory,
        comesFromSearch, productSource, departmentParentCategory, plpSource, departmentSearch, searchType,
        trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType, team, inseam)

/**
 * isCardSummaryDeeplink defaults to false. actionGlobalAccountLoyalty, actionGlobalMyAccountDest
 * and actionGlobalWallet below take the same single flag and forward it to their own actions.
 */
fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

/**
 * action is required and forwarded unchanged; nothing here checks its value.
 */
fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

/**
 * Both arguments default to null. isOrganizationCheck is a String? here, not a Boolean, and is
 * forwarded as such.
 */
fun actionGlobalDestToWalletRewardsDest(
    initialTab: String? = null,
    isOrganizationCheck: String? = null
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

/**
 * Without an argument, the navigationFrom value forwarded is "Checkout - Payment".
 */
fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

/**
 * Defaults forward comesFromPLP false and a null comesFromScreen.
 */
fun actionGlobalMyFavoritesDest(
    comesFromPLP: Boolean = false,
    comesFromScreen: String? = null
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

/**
 * No arguments are taken or forwarded.
 */
fun actionGlobalBarcodeScannerDest(): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalBarcodeScannerDest()

/**
 * fallbackUrl defaults to null, so a plain call forwards null.
 */
fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

/**
 * Takes the same arguments and defaults as actionGlobalWebViewDest, forwarded to a separate
 * action.
 */
fun actionGlobalDestToWebViewDest(
    url: String = "",
    title: String = "",
    screen: String = "",
    videoName: String = ""
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

/**
 * forceAmsCall defaults to false, so a plain call forwards false.
 */
fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

/**
 * Defaults select REGULAR_AUTHENTICATED_SIGN_IN with AUTHENTICATED_SIGN_IN_TAB preselected and
 * navigateToHome false. A caller wanting another type or tab must pass it explicitly.
 */
fun actionGlobalSessionDest(
    sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
    preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
    navigateToHome: Boolean = false
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

/**
 * No arguments are taken or forwarded.
 */
fun actionGlobalBackDoorDest(): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalBackDoorDest()

/**
 * discoverList is a nullable array that defaults to null, and the array passed in is the one
 * handed on.
 */
fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionNativDrawerDest(discoverList)

/**
 * Takes a DialogInputModel, unlike actionGlobalInformationDialogDest, which takes a DialogModel.
 */
fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

/**
 * Takes the same argument as actionNativDrawerDest, forwarded to a different action.
 */
fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionNativePeldeToDest(discoverList)

/**
 * Both arguments are nullable but default to an empty string. Omitting them forwards empty
 * strings, while an explicit null is forwarded as null.
 */
fun actionDepartmentDestToPromoProminenceBottomSheetDest(
    productDescription: String? = "",
    pemoleCode: String? = ""
): NavDirections = com.valvirex.velmedex.MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
