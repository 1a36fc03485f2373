/*
 * Lets code on the add-card screen reach the app-wide destinations of the main navigation graph
 * without referring to that graph's own directions class. Every function is a one-line forwarder
 * to the same-named function on MainNavGraphDirections, passing each argument through in the same
 * order and returning the NavDirections it gets back. A caller passes that NavDirections to a
 * NavController to perform the move. The class holds no state, and there is no required call
 * order. The only logic kept here is the parameter lists and their default values.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can be made, so callers use only the companion
 * functions. Every argument, default or not, is passed on explicitly. The defaults written in this
 * file are therefore the ones that take effect for callers here, even if MainNavGraphDirections
 * declares different ones. Changing a default in one place does not change it in the other.
 */
class AddCardFragmentDirections private constructor() {
    /**
     * Each function forwards its arguments by position, not by name. The parameter order here must
     * stay in step with MainNavGraphDirections. Many neighbouring parameters share a type, such as
     * String? or Boolean, so swapping two of them would still compile but would deliver each value
     * to the wrong argument.
     */
    companion object {
        /**
         * Unlike most functions here, title and description have no defaults and must always be
         * given. bodyTitle and bodySubtitle are nullable but must still be passed, even as null.
         */
        fun actionLegalContentDest(title: String, description: String, bodyTitle: String?, bodySubtitle: String?): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)
        /**
         * productId is the only required argument, and null is allowed. All 27 other values fall
         * back to the defaults shown. For example, a call with only productId sends
         * loadRenneMex as true, isFavorite as false and imagePlacement as an empty
         * string. This list is identical to the one for actionGlobalDeeplinkPdpFragment, so an
         * argument added to one usually needs adding to the other.
         */
        fun actionGlobalProductDetailDest(productId: String?, productSource: String? = null, brand: String? = null, loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null, recommendationSchemeId: String? = null, categoryName: String? = null, subcategoryName: String? = null, subcategoryId: String? = null, allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null, imageUrl: String? = null, keyword: String? = null, searchText: String? = null, isFromSearch: Boolean = false, parentCategoryName: String? = null, fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null, comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false, imagePlacement: String = "", comesFromScreen: String? = null, imagesId: String? = null, navType: String? = null, styleId: String? = null, fitVariantId: String? = null): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)
        /**
         * comingFromType has no default, so every caller must name which ComingFromType case it is
         * navigating from.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)
        /**
         * All four values default to empty strings rather than null. A caller that omits productId
         * sends "" onward, not an absent value.
         */
        fun actionGlobalWriteReviewBottomSheetDest(productTitle: String = "", productImageUrl: String = "", productId: String = "", styleId: String = ""): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)
        fun actionGlobalSearchDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = ""): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)
        fun actionGlobalSearchDarkDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = ""): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)
        /**
         * This function and actionGlobalDestToWebViewDest take the same four string arguments with
         * the same empty-string defaults. They differ only in which graph action they call.
         */
        fun actionGlobalWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)
        /**
         * This takes the same arguments as actionGlobalProductDetailDest, with the same defaults,
         * but forwards to a different action of the graph. Which function a caller picks decides
         * which destination is opened.
         */
        fun actionGlobalDeeplinkPdpFragment(productId: String?, productSource: String? = null, brand: String? = null, loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null, recommendationSchemeId: String? = null, categoryName: String? = null, subcategoryName: String? = null, subcategoryId: String? = null, allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null, imageUrl: String? = null, keyword: String? = null, searchText: String? = null, isFromSearch: Boolean = false, parentCategoryName: String? = null, fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null, comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false, imagePlacement: String = "", comesFromScreen: String? = null, imagesId: String? = null, navType: String? = null, styleId: String? = null, fitVariantId: String? = null): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)
        fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()
        /**
         * scenario and screen are both required here and in actionGlobalPromoBonusCashSheet. The
         * two functions take the same pair and differ only in the action they forward to.
         */
        fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)
        fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)
        /**
         * The DialogModel object is handed over as it is. Whatever the caller puts in it is what
         * the information dialog destination receives.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)
        /**
         * Both arguments have defaults. A bare call sends the fixed unavailability message and a
         * retryInterval of 5, exactly as written. A caller overriding only the message still sends
         * 5.
         */
        fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.", retryInterval: Int = 5): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)
        fun actionGlobalCategoriesDest(departmentId: String = "", plpSource: String = "", isDealsTab: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)
        fun actionGlobalOrderHistoryDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderHistoryDest()
        fun actionGlobalOrderDetailsDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderDetailsDest()
        /**
         * This is the largest list here: 50 values forwarded by position. Most filter values
         * default to null, but several text fields default to "" and searchType defaults to
         * "natural". A call such as actionGlobalProductListDest(categoryId = "x") sends null
         * filters, searchType "natural", trendingSearchCount 0 and comesFromSearch false alongside
         * "x".
         */
        fun actionGlobalProductListDest(sortByField: String? = null, sortByDir: String? = null, color: String? = null, collection: String? = null, style: String? = null, size: String? = null, ccsToBoost: String? = null, occasion: String? = null, rise: String? = null, activity: String? = null, fit: String? = null, stretch: String? = null, coverage: String? = null, wash: String? = null, length: String? = null, legShape: String? = null, details: String? = null, performanceTechnology: String? = null, fabricMaterial: String? = null, destruction: String? = null, neckline: String? = null, supportType: String? = null, braType: String? = null, sleeveType: String? = null, popularSearches: String? = null, packageQuantity: String? = null, pregnancyStage: String? = null, panelType: String? = null, sleeveLength: String? = null, price: String? = null, categoryId: String? = null, keyword: String? = null, departmentName: String = "", newArrivalMenu: String = "", childCategoryName: String = "", departmentCategory: String = "", comesFromSearch: Boolean = false, productSource: String? = null, departmentParentCategory: String? = null, plpSource: String = "", departmentSearch: Boolean = false, searchType: String = "natural", trendingSearchCount: Int = 0, searchSource: String = "", redirectEnabled: String? = null, navType: String? = null, department: String = "", itemType: String? = null, team: String? = null, inseam: String? = null): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType, team, inseam)
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)
        /**
         * action is a plain Int with no default, so every caller must supply it. The value is
         * passed through untouched.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)
        fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? = null): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)
        /**
         * When no argument is given, navigationFrom is sent as "Checkout - Payment", even though
         * this function is reached from the add-card screen. A caller that needs another origin
         * label must pass one.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)
        fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)
        fun actionGlobalBarcodeScannerDest(): NavDirections = MainNavGraphDirections.actionGlobalBarcodeScannerDest()
        /**
         * fallbackUrl defaults to null, so a bare call forwards null rather than an empty string.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)
        fun actionGlobalDestToWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)
        /**
         * A bare call opens the session destination with REGULAR_AUTHENTICATED_SIGN_IN, the
         * AUTHENTICATED_SIGN_IN_TAB preselected and navigateToHome false. Overriding only
         * sessionType still keeps that default tab, so a caller changing the type may also need to
         * set preselectedTab.
         */
        fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN, preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB, navigateToHome: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)
        fun actionGlobalBackDoorDest(): NavDirections = MainNavGraphDirections.actionGlobalBackDoorDest()
        /**
         * discoverList is nullable and defaults to null. The array reference is handed on as
         * given, and null is forwarded as null. actionNativePeldeToDest has the same shape.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)
        /**
         * Both parameters are nullable but default to "", not null. Omitting them sends empty
         * strings, while passing null explicitly sends null. The two cases are different values by
         * the time they reach the destination.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "", pemoleCode: String? = ""): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
