/*
 * Builds navigation actions for the product reviews bottom sheet. Every function passes its
 * arguments unchanged, and in the same order, to the function of the same name on
 * MainNavGraphDirections, and returns the resulting NavDirections. The companion object is the
 * only entry point. Because each call passes every argument explicitly, the defaults declared
 * here, not those on MainNavGraphDirections, decide what a caller gets when it omits a parameter.
 * So a default should be changed here and in the target together, or the two will silently
 * disagree.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can be made. Callers reach the functions through the
 * class name, as ProductReviewsBottomSheetDirections.actionGlobalSearchDest(), the same way they
 * would call static methods.
 */
class ProductReviewsBottomSheetDirections private constructor() {
    /**
     * Holds no state. Each function builds a fresh NavDirections on every call, so the functions
     * can be called in any order and any number of times.
     */
    companion object {
        /**
         * All four arguments are required, and nothing else is added. bodyTitle and bodySubtitle
         * may be null and are passed on as null.
         */
        fun actionLegalContentDest(title: String, description: String, bodyTitle: String?,  bodySubtitle: String?): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)
        /**
         * productId has no default, so every caller must pass it, though null is allowed. The
         * other 27 parameters are forwarded by position. A new parameter must go into the call
         * below at the same index as in the target signature. Two adjacent String? values swapped
         * by mistake would still compile but deliver the wrong data. imagePlacement is the only
         * non-null String and defaults to an empty string rather than null.
         */
        fun actionGlobalProductDetailDest(productId: String?, productSource: String? = null,
                                          brand: String? = null, loadRenneMex: Boolean = true,
                                          recommendationPositionInCarousel: String? = null,
                                          recommendationSchemeId: String? = null,
                                          categoryName: String? = null,
                                          subcategoryName: String? = null,
                                          subcategoryId: String? = null,
                                          allSizePlacement: String? = null,
                                          isFavorite: Boolean = false, name: String? = null,
                                          imageUrl: String? = null, keyword: String? = null,
                                          searchText: String? = null,
                                          isFromSearch: Boolean = false, parentCategoryName: String? = null,
                                          fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null,
                                          comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false,
                                          showModelToggleSlider: Boolean = false, imagePlacement: String = "",
                                          comesFromScreen: String? = null, imagesId: String? = null,
                                          navType: String? = null, styleId: String? = null,
                                          fitVariantId: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand,
            loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
            categoryName, subcategoryName, subcategoryId, allSizePlacement,
            isFavorite, name, imageUrl, keyword, searchText, isFromSearch,
            parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
            comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)
        /**
         * Has no default, so every caller must choose a ComingFromType explicitly.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)
        /**
         * All four values default to empty strings, never null, so a caller that omits productId
         * still sends an empty productId rather than none.
         */
        fun actionGlobalWriteReviewBottomSheetDest(productTitle: String = "", productImageUrl: String = "", productId: String = "", styleId: String = ""): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)
        /**
         * searchText defaults to null, but searchSource defaults to an empty string. Code reading
         * these arguments has to check the two differently.
         */
        fun actionGlobalSearchDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = ""): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)
        /**
         * Takes exactly the same parameters and defaults as actionGlobalSearchDest. Only the
         * target action differs, so changing one signature usually means changing both.
         */
        fun actionGlobalSearchDarkDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = ""): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)
        /**
         * Every argument defaults to an empty string, so a bare call sends an empty url. The
         * caller is responsible for supplying one.
         */
        fun actionGlobalWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)
        /**
         * Mirrors actionGlobalProductDetailDest parameter for parameter, with the same defaults
         * and the same order of forwarding. Only the target action differs, so a parameter added
         * to one list should be added to the other at the same position.
         */
        fun actionGlobalDeeplinkPdpFragment(productId: String?, productSource: String? = null,
                                            brand: String? = null, loadRenneMex: Boolean = true,
                                            recommendationPositionInCarousel: String? = null,
                                            recommendationSchemeId: String? = null,
                                            categoryName: String? = null,
                                            subcategoryName: String? = null,
                                            subcategoryId: String? = null,
                                            allSizePlacement: String? = null,
                                            isFavorite: Boolean = false, name: String? = null,
                                            imageUrl: String? = null, keyword: String? = null,
                                            searchText: String? = null,
                                            isFromSearch: Boolean = false, parentCategoryName: String? = null,
                                            fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null,
                                            comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false,
                                            showModelToggleSlider: Boolean = false, imagePlacement: String = "",
                                            comesFromScreen: String? = null, imagesId: String? = null,
                                            navType: String? = null, styleId: String? =null, fitVariantId: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand,
                loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
                categoryName, subcategoryName, subcategoryId, allSizePlacement,
                isFavorite, name, imageUrl, keyword, searchText,
                isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
                comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)
        /**
         * Takes no arguments, so each call yields directions with no data attached.
         */
        fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()
        /**
         * Both arguments are required. scenario is the nested PromoRewardsScenario type from
         * PromoRewardsViewModelFactory's companion object.
         */
        fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)
        /**
         * Has the same signature as actionGlobalPromoRewardsFragment and differs only in the
         * target action it forwards to.
         */
        fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)
        /**
         * The DialogModel is passed through as given, so the caller builds all of the dialog's
         * content beforehand.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)
        /**
         * A caller that omits the arguments gets the fixed user message shown here and a
         * retryInterval of 5. The unit of retryInterval is set by the destination, not by this
         * function.
         */
        fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.", retryInterval: Int = 5): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)
        /**
         * With no arguments it sends an empty departmentId and plpSource and marks the request as
         * not coming from the deals tab.
         */
        fun actionGlobalCategoriesDest(departmentId: String = "", plpSource: String = "", isDealsTab: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)
        /**
         * Takes no arguments; any order context must reach the destination some other way.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderHistoryDest()
        /**
         * Like actionGlobalOrderHistoryDest, this carries no arguments, so it does not identify
         * any particular order.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderDetailsDest()
        /**
         * Forwards 50 values by position. Most filter values default to null, but departmentName,
         * newArrivalMenu, childCategoryName, departmentCategory, plpSource, searchSource and
         * department default to empty strings. searchType defaults to "natural" and
         * trendingSearchCount to 0. Filter parameters share the String? type, so a misplaced
         * argument in the call below still compiles. For example, swapping rise and fit would send
         * each value under the other's name.
         */
        fun actionGlobalProductListDest(sortByField: String? = null, sortByDir: String? = null,
                                        color: String? = null, collection: String? = null,style: String? = null,
                                        size: String? = null,ccsToBoost: String? = null,
                                        occasion: String? = null,rise: String? = null,
                                        activity: String? = null,fit: String? = null,
                                        stretch: String? = null,coverage: String? = null,
                                        wash: String? = null,length: String? = null,
                                        legShape: String? = null,details: String? = null,
                                        performanceTechnology: String? = null,fabricMaterial: String? = null,
                                        destruction: String? = null,neckline: String? = null,
                                        supportType: String? = null,braType: String? = null,
                                        sleeveType: String? = null,popularSearches: String? = null,
                                        packageQuantity: String? = null, pregnancyStage: String? = null,
                                        panelType: String? = null, sleeveLength: String? = null,
                                        price: String? = null, categoryId: String? = null,
                                        keyword: String? = null, departmentName: String = "",
                                        newArrivalMenu: String = "", childCategoryName: String = "",
                                        departmentCategory: String = "", comesFromSearch: Boolean = false,
                                        productSource: String? = null, departmentParentCategory: String? = null,
                                        plpSource: String = "", departmentSearch:Boolean = false,
                                        searchType: String = "natural", trendingSearchCount: Int = 0,
                                        searchSource: String = "", redirectEnabled: String? = null,
                                        navType: String? = null, department: String = "",
                                        itemType: String? = null, team: String? = null, inseam: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalProductListDest(
                sortByField, sortByDir, color, collection, style,
                size, ccsToBoost, occasion, rise, activity, fit,
                stretch, coverage, wash, length, legShape, details,
                performanceTechnology, fabricMaterial, destruction, neckline, supportType,
                braType, sleeveType, popularSearches, packageQuantity, pregnancyStage,
                panelType, sleeveLength, price, categoryId, keyword, departmentName,
                newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch,
                productSource, departmentParentCategory, plpSource, departmentSearch,
                searchType, trendingSearchCount, searchSource, redirectEnabled, navType,
                department, itemType, team, inseam)
        /**
         * isCardSummaryDeeplink defaults to false, so only callers that pass true mark the
         * navigation as a card-summary deeplink.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)
        /**
         * Has the same single flag and default as actionGlobalAccount, aimed at a different
         * action.
         */
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)
        /**
         * Has the same flag and default as the two account actions above it.
         */
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)
        /**
         * action is a required Int with no default. Its accepted values are whatever the
         * destination interprets.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)
        /**
         * Follows the same isCardSummaryDeeplink pattern as the account actions, with false by
         * default.
         */
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)
        /**
         * Both arguments default to null. isOrganizationCheck is a nullable String, not a Boolean,
         * and is forwarded as text.
         */
        fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? = null): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)
        /**
         * A caller that omits navigationFrom is reported as coming from "Checkout - Payment".
         * Callers from elsewhere should pass their own value.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)
        /**
         * comesFromPLP defaults to false and comesFromScreen to null, matching the defaults of the
         * same names in actionGlobalProductDetailDest.
         */
        fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)
        /**
         * Takes no arguments and attaches no data.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections = MainNavGraphDirections.actionGlobalBarcodeScannerDest()
        /**
         * fallbackUrl defaults to null, so the destination gets no fallback unless the caller
         * provides one.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)
        /**
         * Takes the same four empty-string defaults as actionGlobalWebViewDest but forwards to a
         * different action name.
         */
        fun actionGlobalDestToWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = ""): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)
        /**
         * forceAmsCall defaults to false; the destination acts on it only when a caller passes
         * true.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)
        /**
         * A bare call uses REGULAR_AUTHENTICATED_SIGN_IN and AUTHENTICATED_SIGN_IN_TAB, with
         * navigateToHome false. Callers wanting another session flow must override the type and
         * tab together, because the defaults are picked independently.
         */
        fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN, preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB, navigateToHome: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)
        /**
         * Takes no arguments and attaches no data.
         */
        fun actionGlobalBackDoorDest(): NavDirections = MainNavGraphDirections.actionGlobalBackDoorDest()
        /**
         * discoverList defaults to null rather than an empty array, so the destination must handle
         * the absent case.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)
        /**
         * Takes a DialogInputModel rather than the DialogModel used by
         * actionGlobalInformationDialogDest. The two dialog actions are not interchangeable.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
        /**
         * Has the same parameter and null default as actionNativDrawerDest. Note the differing
         * spelling of the two function names.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)
        /**
         * Both parameters are nullable but default to empty strings. A bare call therefore sends
         * "", while an explicit null is still accepted and passed through as null.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "", pemoleCode: String? = ""): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
