/*
 * Builds navigation actions for the FenneZo bottom sheet. Each function forwards its arguments
 * unchanged, in the same order, to the function of the same name on MainNavGraphDirections, and
 * returns the NavDirections it gets back. Nothing is stored or checked here, and no navigation
 * happens until a caller passes the result to a NavController. Every parameter is passed on
 * explicitly, so the defaults written in this file are always the ones that take effect when a
 * caller goes through it. When a graph-level default changes, the matching default here must be
 * changed too.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping.fennezo

import androidx.navigation.NavDirections

import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can exist, so every call goes through the companion,
 * for example FenneZoBottomSheetDirections.actionGlobalMyBagDest().
 */
class FenneZoBottomSheetDirections private constructor() {
    companion object {
        /**
         * Callers must always supply title and description because they have no defaults. Only the
         * two body fields may be null.
         */
        fun actionLegalContentDest(title: String, description: String, bodyTitle: String?, bodySubtitle: String?): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)
        
        /**
         * productId has no default, so it must always be passed, even when it is null. The 28
         * values are matched by position, and most of them are String? in a row. If a parameter is
         * reordered or added here or in the target, the code still compiles but later values land
         * in the wrong slot. imagePlacement defaults to an empty string rather than null.
         */
        fun actionGlobalProductDetailDest(productId: String?, productSource: String? = null, brand: String? = null, loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null, recommendationSchemeId: String? = null, categoryName: String? = null, subcategoryName: String? = null, subcategoryId: String? = null, allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null, imageUrl: String? = null, keyword: String? = null, searchText: String? = null, isFromSearch: Boolean = false, parentCategoryName: String? = null, fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null, comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false, imagePlacement: String = "", comesFromScreen: String? = null, imagesId: String? = null, navType: String? = null, styleId: String? = null, fitVariantId: String? = null): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)
        
        /**
         * comingFromType has no default, so every caller must state which entry flow it comes
         * from.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)
        
        /**
         * All four fields default to empty strings, so leaving one out forwards "" and never null.
         */
        fun actionGlobalWriteReviewBottomSheetDest(productTitle: String = "", productImageUrl: String = "", productId: String = "", styleId: String = ""): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)
        
        /**
         * When omitted, searchText is forwarded as null but searchSource as "". The two cases
         * differ for any receiver that tells empty apart from absent.
         */
        fun actionGlobalSearchDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = ""): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)
        
        /**
         * This has the same parameters and defaults as actionGlobalSearchDest and only targets a
         * different action. Both must change together to stay interchangeable.
         */
        fun actionGlobalSearchDarkDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = ""): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)
        
        /**
         * The signature is identical to actionGlobalDestToWebViewDest. Calling the wrong one still
         * compiles, so the function name alone decides which action is built.
         */
        fun actionGlobalWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)
        
        /**
         * This repeats the product-detail parameter list value for value. Any change to one list
         * has to be made to the other, or deep-linked and in-app product screens will receive
         * different defaults.
         */
        fun actionGlobalDeeplinkPdpFragment(productId: String?, productSource: String? = null, brand: String? = null, loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null, recommendationSchemeId: String? = null, categoryName: String? = null, subcategoryName: String? = null, subcategoryId: String? = null, allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null, imageUrl: String? = null, keyword: String? = null, searchText: String? = null, isFromSearch: Boolean = false, parentCategoryName: String? = null, fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null, comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false, imagePlacement: String = "", comesFromScreen: String? = null, imagesId: String? = null, navType: String? = null, styleId: String? = null, fitVariantId: String? = null): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)
        
        /**
         * This takes no arguments, so the directions object carries no bundle data.
         */
        fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()
        
        /**
         * scenario and screen are both required, and screen has no empty-string fallback.
         */
        fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)
        
        /**
         * This has the same two required arguments as actionGlobalPromoRewardsFragment and
         * forwards them to a different action.
         */
        fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)
        
        /**
         * The DialogModel is passed on as given, so the caller fully decides the dialog's content.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)
        
        /**
         * If omitted, the built-in message text and a retryInterval of 5 are forwarded unchanged.
         * This file does not interpret either value.
         */
        fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.", retryInterval: Int = 5): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)
        
        /**
         * With every default, this forwards an empty departmentId and plpSource and isDealsTab
         * false.
         */
        fun actionGlobalCategoriesDest(departmentId: String = "", plpSource: String = "", isDealsTab: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)
        
        /**
         * This has no arguments, so the order-history screen receives no filter from this path.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderHistoryDest()
        
        /**
         * No order identifier is passed here, so the destination must find its order some other
         * way.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderDetailsDest()
        
        /**
         * About fifty filter and context values are forwarded by position. Filters default to
         * null, while department-related strings default to "". searchType defaults to "natural"
         * and trendingSearchCount to 0. Because so many neighbours share a type, a misplaced
         * argument would compile silently.
         */
        fun actionGlobalProductListDest(sortByField: String? = null, sortByDir: String? = null, color: String? = null, collection: String? = null, style: String? = null, size: String? = null, ccsToBoost: String? = null, occasion: String? = null, rise: String? = null, activity: String? = null, fit: String? = null, stretch: String? = null, coverage: String? = null, wash: String? = null, length: String? = null, legShape: String? = null, details: String? = null, performanceTechnology: String? = null, fabricMaterial: String? = null, destruction: String? = null, neckline: String? = null, supportType: String? = null, braType: String? = null, sleeveType: String? = null, popularSearches: String? = null, packageQuantity: String? = null, pregnancyStage: String? = null, panelType: String? = null, sleeveLength: String? = null, price: String? = null, categoryId: String? = null, keyword: String? = null, departmentName: String = "", newArrivalMenu: String = "", childCategoryName: String = "", departmentCategory: String = "", comesFromSearch: Boolean = false, productSource: String? = null, departmentParentCategory: String? = null, plpSource: String = "", departmentSearch: Boolean = false, searchType: String = "natural", trendingSearchCount: Int = 0, searchSource: String = "", redirectEnabled: String? = null, navType: String? = null, department: String = "", itemType: String? = null, team: String? = null, inseam: String? = null): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType, team, inseam)
        
        /**
         * isCardSummaryDeeplink defaults to false, so only callers that pass true mark the
         * deep-link case.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)
        
        /**
         * This follows the same false default as actionGlobalAccount and only targets a different
         * action.
         */
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)
        
        /**
         * This also forwards isCardSummaryDeeplink with the same false default.
         */
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)
        
        /**
         * action is a required Int with no default, and it is forwarded without any range check.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)
        
        /**
         * This has the same single flag and false default as the other account and wallet actions.
         */
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)
        
        /**
         * Both values default to null. isOrganizationCheck is typed as a nullable String, not a
         * Boolean.
         */
        fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? = null): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)
        
        /**
         * If the caller omits it, navigationFrom is always "Checkout - Payment", even when the
         * call does not come from checkout.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)
        
        /**
         * comesFromScreen stays null unless set, and comesFromPLP defaults to false.
         */
        fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)
        
        /**
         * This takes no arguments.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections = MainNavGraphDirections.actionGlobalBarcodeScannerDest()
        
        /**
         * fallbackUrl is optional and defaults to null.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)
        
        /**
         * This matches actionGlobalWebViewDest in its parameters and empty-string defaults but
         * targets a different action.
         */
        fun actionGlobalDestToWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)
        
        /**
         * forceAmsCall defaults to false, so only an explicit true changes what the destination
         * receives.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)
        
        /**
         * The defaults select REGULAR_AUTHENTICATED_SIGN_IN with the AUTHENTICATED_SIGN_IN_TAB
         * preselected. navigateToHome defaults to false.
         */
        fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN, preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB, navigateToHome: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)
        
        fun actionGlobalBackDoorDest(): NavDirections = MainNavGraphDirections.actionGlobalBackDoorDest()
        
        /**
         * discoverList may be null and defaults to null, so callers without items can omit it.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)
        
        /**
         * The input dialog's whole configuration comes from the DialogInputModel the caller
         * passes.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
        
        /**
         * This has the same optional discoverList as actionNativDrawerDest and builds a different
         * action.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)
        
        /**
         * Both values are nullable but default to "". Leaving an argument out forwards an empty
         * string, while passing null explicitly forwards null, so the receiver can see two
         * different cases.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "", pemoleCode: String? = ""): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
