/*
 * Exposes every navigation action of the main graph directions object on this fragment's own
 * directions class, so code here can build an action without using the graph object directly. Each
 * companion function takes the same parameters as its counterpart, fills in defaults when the
 * caller leaves them out, and passes every value by position to the same-named function of
 * MainNavGraphDirections. Nothing is stored and no call order is needed. Each call returns
 * whatever the forwarded function returns, because the expression bodies infer their return type.
 */
package com.valvirex.velmedex.presentation.home.buy.rewards

import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means the class is never instantiated. All use goes through the
 * companion, as in PromoBonusCashBottomSheetDialogFragmentDirections.actionGlobalSearchDest().
 */
class PromoBonusCashBottomSheetDialogFragmentDirections private constructor() {
    /**
     * Arguments are passed on by position, not by name, so each parameter list here must keep the
     * order of the forwarded function. Swapping two same-typed parameters, such as two String?
     * values, would still compile but would silently send each value to the other's slot.
     */
    companion object {
        /**
         * All four values are required. bodyTitle and bodySubtitle may be null and are passed on
         * unchanged.
         */
        fun actionLegalContentDest(title: String, description: String, bodyTitle: String?, bodySubtitle: String?) =
            MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

        /**
         * Only productId is required. Every argument is passed explicitly, so these defaults are
         * what the destination receives, whatever defaults the forwarded function declares. For
         * example, actionGlobalProductDetailDest("123") sends "123", loadRenneMex
         * true, imagePlacement "" and null or false for everything else.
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
        ) = MainNavGraphDirections.actionGlobalProductDetailDest(
            productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel,
            recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name,
            imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
            comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId,
            navType, styleId, fitVariantId,
        )

        /**
         * comingFromType has no default, so every caller must name the ComingFromType that opens
         * the email triage screen.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType) =
            MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * Every field defaults to an empty string rather than null, so a call with no arguments
         * still reaches the destination as four empty strings.
         */
        fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = "",
        ) = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)

        /**
         * searchText is the only nullable argument and defaults to null. searchSource falls back
         * to an empty string.
         */
        fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ) = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

        /**
         * Takes the same parameters and defaults as actionGlobalSearchDest and differs only in the
         * action it forwards to.
         */
        fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ) = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

        /**
         * All four strings default to empty and are forwarded exactly as given, so a bare call
         * sends an empty url.
         */
        fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ) = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

        /**
         * Uses the same parameter list, order and defaults as actionGlobalProductDetailDest but
         * forwards to the deep-link product action. A change to one list has to be matched in the
         * other to keep the two aligned.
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
        ) = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(
            productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel,
            recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name,
            imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
            comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId,
            navType, styleId, fitVariantId,
        )

        /**
         * Takes no arguments, so the returned action carries nothing from this class.
         */
        fun actionGiftCardsLandingPage() = MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both arguments are required. The scenario type comes from the companion of
         * PromoRewardsViewModelFactory.
         */
        fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ) = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * Has the same signature as actionGlobalPromoRewardsFragment and forwards both values to
         * the bonus cash sheet action.
         */
        fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ) = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The whole DialogModel travels as a single argument, so the caller decides everything the
         * dialog shows.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel) =
            MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * A call with no arguments sends the fixed message text and a retryInterval of 5. Callers
         * can pass their own values to replace either one.
         */
        fun actionGlobalKillswitchApiInactive(
            userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5,
        ) = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

        /**
         * All three arguments have defaults, so a bare call forwards an empty departmentId, an
         * empty plpSource and isDealsTab false.
         */
        fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false,
        ) = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

        /**
         * Takes no arguments.
         */
        fun actionGlobalOrderHistoryDest() = MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * Takes no arguments, so no order identifier travels with this action.
         */
        fun actionGlobalOrderDetailsDest() = MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * Fifty parameters are forwarded by position, and most are String?, so this is where a
         * reordering mistake is easiest to make and hardest to see. Filter values default to null,
         * searchType defaults to "natural" and trendingSearchCount to 0. A named call such as
         * actionGlobalProductListDest(categoryId = "42") sends "42" in the thirty-first slot, with
         * nulls and the listed defaults everywhere else.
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
        ) = MainNavGraphDirections.actionGlobalProductListDest(
            sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch,
            coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction, neckline,
            supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength,
            price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory,
            comesFromSearch, productSource, departmentParentCategory, plpSource, departmentSearch, searchType,
            trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType, team, inseam,
        )

        /**
         * The account and wallet actions here each take only isCardSummaryDeeplink, which defaults
         * to false.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false) =
            MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        /**
         * Same single flag and default as actionGlobalAccount, forwarded to the loyalty action.
         */
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false) =
            MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        /**
         * Same single flag and default as actionGlobalAccount, forwarded to the my-account action.
         */
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false) =
            MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is a required Int with no default and is forwarded unchanged.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int) =
            MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        /**
         * Same single flag and default as actionGlobalAccount, forwarded to the wallet action.
         */
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false) =
            MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both values are nullable Strings that default to null. isOrganizationCheck is a String,
         * not a Boolean, so callers pass text.
         */
        fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? = null) =
            MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

        /**
         * Leaving navigationFrom out sends the literal "Checkout - Payment".
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment") =
            MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * When omitted, comesFromPLP is sent as false and comesFromScreen as null.
         */
        fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null) =
            MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

        /**
         * Takes no arguments.
         */
        fun actionGlobalBarcodeScannerDest() = MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null and is passed on as given.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null) =
            MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Uses the same four string parameters and defaults as actionGlobalWebViewDest but
         * forwards to a different action.
         */
        fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ) = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

        /**
         * forceAmsCall defaults to false.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false) =
            MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * A bare call sends REGULAR_AUTHENTICATED_SIGN_IN with AUTHENTICATED_SIGN_IN_TAB and
         * navigateToHome false. The default tab is fixed and does not change with sessionType, so
         * a caller that picks another type has to choose the tab as well.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false,
        ) = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

        /**
         * Takes no arguments.
         */
        fun actionGlobalBackDoorDest() = MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * discoverList is a nullable array that defaults to null, and the array reference is
         * passed on as given.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null) =
            MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The whole DialogInputModel travels as a single argument, so the caller decides the input
         * dialog's content.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel) =
            MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Same parameter and default as actionNativDrawerDest, forwarded to the promo drawer
         * action.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null) =
            MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable but default to an empty string. An omitted value therefore
         * arrives as "", while an explicit null arrives as null.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = "",
        ) = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
