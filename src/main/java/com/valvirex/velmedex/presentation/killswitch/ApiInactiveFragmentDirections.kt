/*
 * Exposes navigation actions for the api-inactive screen by forwarding every call to the action of
 * the same name on MainNavGraphDirections, so code on that screen can reach global destinations
 * through its own directions class. Each method takes the destination's arguments with matching
 * defaults and returns the NavDirections that the graph-level object builds, which is what a
 * NavController's navigate call accepts. Nothing is stored, so calls have no required order and no
 * shared state. Arguments are forwarded by position, so any parameter added or reordered here must
 * line up with the target method's order.
 */
package com.valvirex.velmedex.presentation.killswitch

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor blocks instances, so every action is reached through the companion, as
 * ApiInactiveFragmentDirections.actionX(...).
 */
class ApiInactiveFragmentDirections private constructor() {
    companion object {
        /**
         * Only this action declares NavDirections as its return type; the others take whatever
         * type MainNavGraphDirections returns. title and description are required, and the two
         * body fields may be null.
         */
        fun actionLegalContentDest(title: String, description: String, bodyTitle: String?, bodySubtitle: String?): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,bodySubtitle)

        /**
         * All 28 arguments are passed through in order. Only productId has no default.
         * imagePlacement defaults to an empty string rather than null, so the destination gets ""
         * when a caller omits it.
         */
        fun actionGlobalProductDetailDest(productId: String?, productSource: String? = null, brand: String? = null, loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null, recommendationSchemeId: String? = null, categoryName: String? = null, subcategoryName: String? = null, subcategoryId: String? = null, allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null, imageUrl: String? = null, keyword: String? = null, searchText: String? = null, isFromSearch: Boolean = false, parentCategoryName: String? = null, fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null, comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false, imagePlacement: String = "", comesFromScreen: String? = null, imagesId: String? = null, navType: String? = null, styleId: String? = null, fitVariantId: String? = null) = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)

        /**
         * A ComingFromType value is required because this action has no default for it.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType) = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * All four strings default to empty, so calling with no arguments still builds a valid
         * action, just with blank product values.
         */
        fun actionGlobalWriteReviewBottomSheetDest(productTitle: String = "", productImageUrl: String = "", productId: String = "", styleId: String = "") = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)

        /**
         * searchText may be null, while searchSource defaults to an empty string and is never null
         * here.
         */
        fun actionGlobalSearchDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = "") = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,searchSource)

        /**
         * This has the same signature and defaults as actionGlobalSearchDest but targets the dark
         * search destination, so keep the two in step.
         */
        fun actionGlobalSearchDarkDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = "") = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,searchSource)

        /**
         * Every argument defaults to an empty string, so the destination never receives null from
         * this path.
         */
        fun actionGlobalWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = "") = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen,videoName)

        /**
         * This takes the same parameter list and defaults as actionGlobalProductDetailDest but
         * builds the deeplink PDP action, so a change to one list usually belongs in both.
         */
        fun actionGlobalDeeplinkPdpFragment(productId: String?, productSource: String? = null, brand: String? = null, loadRenneMex: Boolean = true, recommendationPositionInCarousel: String? = null, recommendationSchemeId: String? = null, categoryName: String? = null, subcategoryName: String? = null, subcategoryId: String? = null, allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null, imageUrl: String? = null, keyword: String? = null, searchText: String? = null, isFromSearch: Boolean = false, parentCategoryName: String? = null, fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null, comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false, showModelToggleSlider: Boolean = false, imagePlacement: String = "", comesFromScreen: String? = null, imagesId: String? = null, navType: String? = null, styleId: String? = null, fitVariantId: String? = null) = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)

        fun actionGiftCardsLandingPage() = MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both scenario and screen are required.
         */
        fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String) = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * This has the same arguments as actionGlobalPromoRewardsFragment but targets the bonus
         * cash sheet.
         */
        fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String) = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The DialogModel is forwarded as given, and the dialog's contents come entirely from it.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel) = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * Calling with no arguments builds the kill-switch action with the default message and a
         * retryInterval of 5, and either value can be overridden per call.
         */
        fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.", retryInterval: Int = 5) = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

        /**
         * Omitting everything yields departmentId "", plpSource "" and isDealsTab false.
         */
        fun actionGlobalCategoriesDest(departmentId : String = "", plpSource: String = "", isDealsTab: Boolean = false) = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,isDealsTab)

        /**
         * This action and the next take no arguments.
         */
        fun actionGlobalOrderHistoryDest() = MainNavGraphDirections.actionGlobalOrderHistoryDest()
        fun actionGlobalOrderDetailsDest() = MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * There are 50 arguments, forwarded in order. Filter fields default to null, while
         * department and search fields are non-null and default to "". searchType defaults to
         * "natural" and trendingSearchCount to 0. For example, actionGlobalProductListDest(keyword
         * = "jeans") sends keyword "jeans", searchType "natural", count 0, and null for every
         * filter.
         */
        fun actionGlobalProductListDest(sortByField : String? = null, sortByDir : String? = null, color : String? = null, collection : String? = null, style : String? = null, size : String? = null, ccsToBoost : String? = null, occasion : String? = null, rise : String? = null, activity : String? = null, fit : String? = null, stretch : String? = null, coverage : String? = null, wash : String? = null, length : String? = null, legShape : String? = null, details : String? = null, performanceTechnology : String? = null, fabricMaterial : String? = null, destruction : String? = null, neckline : String? = null, supportType : String? = null, braType : String? = null, sleeveType : String? = null, popularSearches : String? = null, packageQuantity : String? = null, pregnancyStage : String? = null, panelType : String? = null, sleeveLength : String? = null, price : String? = null, categoryId : String? = null, keyword : String? = null, departmentName: String = "", newArrivalMenu: String = "", childCategoryName: String = "", departmentCategory: String = "", comesFromSearch : Boolean = false, productSource : String? = null, departmentParentCategory: String? = null, plpSource: String = "", departmentSearch: Boolean = false, searchType: String = "natural", trendingSearchCount: Int = 0, searchSource: String = "", redirectEnabled: String? = null, navType: String? = null, department: String = "", itemType: String? = null, team: String? = null, inseam: String? = null) = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir,  color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,departmentParentCategory,plpSource, departmentSearch, searchType, trendingSearchCount,searchSource,redirectEnabled, navType, department, itemType, team, inseam)

        // Account
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false) = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)
        /**
         * The account, loyalty, my-account and wallet actions all default isCardSummaryDeeplink to
         * false.
         */
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false) = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false) = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)
        /**
         * action is a required Int and is forwarded unchanged.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int) = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false) = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)
        /**
         * Both arguments default to null, so a plain call leaves both unset.
         */
        fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? = null) = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)
        /**
         * When no origin is passed, navigationFrom is "Checkout - Payment".
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment") = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * comesFromPLP defaults to false and comesFromScreen to null.
         */
        fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null) = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)
        fun actionGlobalBarcodeScannerDest() = MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        // Bag
        fun actionGlobalMyBagDest(fallbackUrl: String? = null) = MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * This takes the same parameters as actionGlobalWebViewDest but builds a different graph
         * action.
         */
        fun actionGlobalDestToWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = "") = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)
        /**
         * forceAmsCall is false unless a caller sets it.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false) = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)
        /**
         * The defaults give a regular authenticated sign-in on the authenticated sign-in tab with
         * navigateToHome false, so a bare call opens the standard sign-in.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false
        ) = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

        fun actionGlobalBackDoorDest() = MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * The name must match the graph-level action exactly. discoverList may be null and
         * defaults to null.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null) = MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The DialogInputModel is required and is passed through unchanged.
         */
        fun actionGlobalInputDialogDest(dialogModel : DialogInputModel) = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * This has the same argument as actionNativDrawerDest but builds the native promo drawer
         * action.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null) = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable but default to "", so the destination sees null only when a
         * caller passes null explicitly.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "", pemoleCode: String? = "") = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)

    }
}
