/*
 * Builds navigation actions for the popup hotspot dialog by passing each companion function's
 * arguments, unchanged and in order, to the function of the same name on MainNavGraphDirections
 * and returning the NavDirections it builds. Nothing is stored, and every call returns a new
 * value. Defaults declared here are applied before forwarding, so MainNavGraphDirections always
 * receives every argument explicitly, and these defaults are the ones that take effect. Arguments
 * are forwarded by position, so each list must match the target's parameter order exactly.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * These suppressions cover every member of the class, so a warning of these kinds in any function
 * added here will also be hidden.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "ClassName")
public class PopupHotspotDialogFragmentDirections private constructor() {
    /**
     * The constructor is private, so callers reach these functions only through the companion, as
     * in PopupHotspotDialogFragmentDirections.actionGlobalSearchDest().
     */
    public companion object {
        /**
         * None of the four parameters has a default, so callers must pass all of them. bodyTitle
         * and bodySubtitle may be null, and null is forwarded as is.
         */
        public fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?,
        ): NavDirections =
            MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

        /**
         * Only productId lacks a default, and it must be supplied even when it is null; the other
         * 27 parameters are optional. For example, actionGlobalProductDetailDest("p1") forwards
         * loadRenneMex true, imagePlacement as an empty string and null or false for
         * the rest. Many neighbouring parameters are String?, so two of them swapped in the
         * forwarding call would still compile and pass wrong values.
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
        ): NavDirections =
            MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand,
            loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
            categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name,
            imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag,
            screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider,
            imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)

        /**
         * comingFromType has no default, so every caller must choose one.
         */
        public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
            MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * All four strings default to empty rather than null, so a call with no arguments forwards
         * four empty strings.
         */
        public fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId,
            styleId)

        /**
         * A missing searchText is forwarded as null, but a missing searchSource is forwarded as an
         * empty string, so the target sees two different kinds of absent value.
         */
        public fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

        /**
         * Same parameters and defaults as actionGlobalSearchDest but a different target; keep the
         * two lists in step when either changes.
         */
        public fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

        /**
         * Every argument defaults to an empty string, and an empty url is forwarded unchecked.
         */
        public fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

        /**
         * Same 28 parameters and defaults as actionGlobalProductDetailDest, forwarded in the same
         * order to a different target, so a change to one list needs the same change in the other.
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
        ): NavDirections =
            MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand,
            loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
            categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name,
            imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag,
            screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider,
            imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)

        /**
         * Takes no arguments, so the returned action carries none.
         */
        public fun actionGiftCardsLandingPage(): NavDirections =
            MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both scenario and screen are required. The same pair is forwarded by
         * actionGlobalPromoBonusCashSheet to its own target.
         */
        public fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * Same signature as actionGlobalPromoRewardsFragment; only the target differs.
         */
        public fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The model is forwarded as given, with no null check and no change.
         */
        public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
            MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * The default message and a retryInterval of 5 are set here. A caller that passes only
         * userMessage still forwards 5.
         */
        public fun actionGlobalKillswitchApiInactive(userMessage: String =
            "Bummer! The App is currently unavailable, please check back in a little time.", retryInterval: Int = 5):
                NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

        /**
         * With no arguments this forwards an empty departmentId, an empty plpSource and isDealsTab
         * false.
         */
        public fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

        /**
         * Takes no arguments.
         */
        public fun actionGlobalOrderHistoryDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * Takes no arguments, so the returned action carries no order identifier.
         */
        public fun actionGlobalOrderDetailsDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * All 50 parameters are optional. Filter values default to null, while departmentName,
         * plpSource and similar fields default to empty strings, searchType to "natural" and
         * trendingSearchCount to 0. For example, actionGlobalProductListDest(categoryId = "c1")
         * forwards "c1" in position 31 and the defaults everywhere else. The long run of String?
         * parameters means a position slip in the forwarding call would compile without complaint.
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
        ): NavDirections =
            MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color, collection,
            style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length,
            legShape, details, performanceTechnology, fabricMaterial, destruction, neckline, supportType,
            braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength,
            price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName,
            departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource,
            departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled, navType,
            department, itemType, team, inseam)

        /**
         * isCardSummaryDeeplink defaults to false here, as it does in the other account and wallet
         * functions below.
         */
        public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        /**
         * Same single flag and default as actionGlobalAccount, with a different target.
         */
        public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        /**
         * Same flag and default, forwarded to the my-account target.
         */
        public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is a required Int with no default. No range is checked here, so any value is
         * forwarded.
         */
        public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
            MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        /**
         * Same flag and default as the account functions above.
         */
        public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both arguments are nullable and default to null, so a call with no arguments forwards
         * two nulls.
         */
        public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? =
                null): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
                isOrganizationCheck)

        /**
         * When navigationFrom is left out, the string "Checkout - Payment" is forwarded.
         */
        public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
            MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * Defaults forward comesFromPLP false and a null comesFromScreen.
         */
        public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null):
                NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

        /**
         * Takes no arguments.
         */
        public fun actionGlobalBarcodeScannerDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null and is forwarded unchecked.
         */
        public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Same four empty-string defaults as actionGlobalWebViewDest but a different target, so
         * keep both lists in step.
         */
        public fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

        /**
         * forceAmsCall defaults to false.
         */
        public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * With no arguments this forwards REGULAR_AUTHENTICATED_SIGN_IN, AUTHENTICATED_SIGN_IN_TAB
         * and navigateToHome false.
         */
        public fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
            navigateToHome)

        /**
         * Takes no arguments.
         */
        public fun actionGlobalBackDoorDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * discoverList defaults to null and is forwarded as the same array reference, with no copy
         * made here.
         */
        public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
            MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The input dialog model is required and forwarded as given.
         */
        public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Same nullable array parameter as actionNativDrawerDest, forwarded to a different target.
         */
        public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
            MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable but default to an empty string. Leaving them out forwards
         * empty strings, while passing null explicitly forwards null.
         */
        public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
                pemoleCode: String? = ""): NavDirections =
            MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
                pemoleCode)
    }
}
