/*
 * Provides the marketplace details screen's navigation actions. Each companion function returns a
 * NavDirections built by the function of the same name on MainNavGraphDirections, so a caller can
 * hand the result to a NavController. Nothing here keeps state or adds logic: every argument is
 * passed straight through. Because every parameter is always passed explicitly, the defaults
 * declared in this class are the values the destination receives when a caller leaves an argument
 * out. Arguments are forwarded by position, so each parameter list must stay in the order
 * MainNavGraphDirections expects.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import androidx.navigation.NavDirections

import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can be made, so every action is reached through the
 * companion, for example MarketplaceDetailsFragmentDirections.actionGlobalSearchDest().
 */
class MarketplaceDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * No parameter has a default, so every call must supply all four values; only bodyTitle
         * and bodySubtitle may be null.
         */
        fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?
        ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)
        /**
         * productId is the only parameter without a default, so it must always be passed, though
         * null is allowed. For example, actionGlobalProductDetailDest("123", isFavorite = true)
         * forwards loadRenneMex as true, imagePlacement as an empty string and false
         * or null for the other 25 values. All 28 values are forwarded by position, and most
         * neighbours are String?, so a parameter inserted at the wrong place still compiles but
         * shifts values into the wrong arguments.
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
            fitVariantId: String? = null,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand,
                loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName,
                subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
                fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)

        /**
         * comingFromType is required and is forwarded by name rather than by position.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(
            comingFromType = comingFromType
        )

        /**
         * All four fields default to empty strings, so an omitted field arrives as "" and never as
         * null.
         */
        fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)

        /**
         * Only searchText can be null. An omitted searchSource arrives as "" and fromProductList
         * as false.
         */
        fun actionGlobalSearchDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = ""): NavDirections =
            MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

        /**
         * This has the same parameters and defaults as actionGlobalSearchDest and differs only in
         * the action it calls, so a caller can switch between the two without changing its
         * arguments.
         */
        fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

        /**
         * All four values default to empty strings, so a call with no arguments still yields valid
         * directions, with an empty url.
         */
        fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

        /**
         * This has the same 28 parameters, defaults and order as actionGlobalProductDetailDest. A
         * change to one list needs the same change to the other, or the two entry points will pass
         * different values to product details.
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
            fitVariantId: String? = null,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand,
                loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName,
                subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
                fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)

        /**
         * This action takes no arguments.
         */
        fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both the scenario and the screen name are required.
         */
        fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * This has the same required pair as actionGlobalPromoRewardsFragment, but it calls the
         * bonus cash sheet action instead.
         */
        fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The dialog is described entirely by the DialogModel it receives; there is no default.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * When called with no arguments, it forwards the built-in message and a retryInterval of
         * 5. A caller can replace either value but cannot pass null.
         */
        fun actionGlobalKillswitchApiInactive(
            userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5,
        ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

        /**
         * An omitted departmentId or plpSource arrives as an empty string, and isDealsTab arrives
         * as false.
         */
        fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

        /**
         * This action takes no arguments.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * This action takes no arguments.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * All 50 parameters have defaults. The filters and categoryId default to null, most
         * department fields default to "", searchType defaults to "natural" and
         * trendingSearchCount defaults to 0. For example, actionGlobalProductListDest(categoryId =
         * "42") forwards searchType "natural", plpSource "" and null for every filter. The values
         * are forwarded by position, and many adjacent parameters share a type, so the two lists
         * must be kept in the same order.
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
            inseam: String? = null,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion,
                rise, activity, fit, stretch, coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction,
                neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength,
                price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
                departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType, team, inseam)


        /**
         * isCardSummaryDeeplink defaults to false and is forwarded unchanged.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        /**
         * This takes the same single flag and default as actionGlobalAccount but calls the loyalty
         * account action.
         */
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        /**
         * This takes the same flag and default as actionGlobalAccount and calls the my-account
         * action.
         */
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is required and is forwarded as given, with no check on its range.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
            MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        /**
         * This takes the same flag and default as the account actions above and calls the wallet
         * action.
         */
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both arguments are nullable and default to null.
         */
        fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

        /**
         * An omitted navigationFrom is sent as "Checkout - Payment", so a caller on another screen
         * must pass its own value.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
            MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * comesFromPLP defaults to false and comesFromScreen defaults to null.
         */
        fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

        /**
         * This action takes no arguments.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections = MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * This has the same parameters and defaults as actionGlobalWebViewDest but calls a
         * different action on MainNavGraphDirections.
         */
        fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

        /**
         * forceAmsCall defaults to false.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * When called with no arguments, it requests a regular authenticated sign-in, opens the
         * authenticated sign-in tab and sets navigateToHome to false.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

        /**
         * This action takes no arguments.
         */
        fun actionGlobalBackDoorDest(): NavDirections = MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * discoverList defaults to null. When an array is passed, it is forwarded as the same
         * array reference.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
            MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The input dialog is described entirely by the required DialogInputModel.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * This has the same signature as actionNativDrawerDest but calls the native promo drawer
         * action.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
            MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both values default to empty strings rather than null, although a caller may still pass
         * null explicitly.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = "",
        ): NavDirections =
            MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
