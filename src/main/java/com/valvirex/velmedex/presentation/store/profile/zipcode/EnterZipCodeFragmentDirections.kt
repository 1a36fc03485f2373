/*
 * Exposes, for the zip-code entry screen, the navigation actions that apply across the whole app.
 * Each is a companion function that passes its arguments positionally and unchanged to the
 * matching function of MainNavGraphDirections and returns that function's result. No state is held
 * and nothing is checked or transformed, so callers can invoke any function in any order. Because
 * every argument is passed explicitly, a default declared here is the value that reaches the
 * target when a caller omits it, whatever default the target declares. Parameter order must stay
 * in step with the target's, since many neighbouring parameters are String and a swap would still
 * compile.
 */
package com.valvirex.velmedex.presentation.store.profile.zipcode

import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor keeps the class from being instantiated, so callers use only the
 * companion functions, e.g. EnterZipCodeFragmentDirections.actionGlobalSearchDest().
 */
class EnterZipCodeFragmentDirections private constructor() {
    companion object {
        /**
         * All four arguments are required here, and the two body values may be null and are
         * forwarded as they are.
         */
        fun actionLegalContentDest(title: String, description: String, bodyTitle: String?, bodySubtitle: String?) =
            com.valvirex.velmedex.MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

        /**
         * Only productId lacks a default, and it may be null. With just a productId given,
         * loadRenneMex reaches the target as true, imagePlacement as an empty
         * string, every other Boolean as false and every other value as null.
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
        ) = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalProductDetailDest(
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
         * comingFromType is the nested ComingFromType of CardApplyDataHelperImpl, referenced by
         * its fully qualified name rather than an import, and has no default.
         */
        fun actionGlobalToLannoTraDest(comingFromType: com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * All four strings default to empty rather than null, so a call with no arguments still
         * sends four non-null values.
         */
        fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = ""
        ) = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)

        /**
         * searchText defaults to null while searchSource defaults to an empty string, so the
         * target can receive no search text but never a null source.
         */
        fun actionGlobalSearchDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = "") =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

        /**
         * Same parameters and defaults as actionGlobalSearchDest, and only the target function
         * differs.
         */
        fun actionGlobalSearchDarkDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = "") =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

        /**
         * Every argument defaults to an empty string, so a caller that omits url sends "" rather
         * than null.
         */
        fun actionGlobalWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = "") =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

        /**
         * Shares the exact parameter list and defaults of actionGlobalProductDetailDest but
         * forwards to a separate target function, so a parameter added to one entry point is not
         * picked up by the other.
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
        ) = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(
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
         * Takes no arguments, so the result depends only on the target.
         */
        fun actionGiftCardsLandingPage() = com.valvirex.velmedex.MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both arguments are required, and scenario is the PromoRewardsScenario nested in the
         * companion object of PromoRewardsViewModelFactory.
         */
        fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * Same signature as actionGlobalPromoRewardsFragment, forwarded to a different target.
         */
        fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The DialogModel is required and is passed on as given.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * With no arguments the target receives the built-in message text and a retryInterval of
         * 5. The unit of that interval is set by whatever consumes it, not here.
         */
        fun actionGlobalKillswitchApiInactive(
            userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5
        ) = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

        /**
         * Defaults give an empty departmentId and plpSource and an isDealsTab of false.
         */
        fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false
        ) = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

        /**
         * This function and actionGlobalOrderDetailsDest below take no arguments and only return
         * the target's result.
         */
        fun actionGlobalOrderHistoryDest() = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalOrderHistoryDest()

        fun actionGlobalOrderDetailsDest() = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * Fifty parameters, all with defaults, are forwarded in declaration order. Filter values
         * default to null, while departmentName, newArrivalMenu, childCategoryName,
         * departmentCategory, plpSource, searchSource and department default to empty strings.
         * searchType defaults to "natural" and trendingSearchCount to 0, so a call naming only
         * categoryId sends those two values along with it.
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
        ) = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalProductListDest(
            sortByField,
            sortByDir,
            color,
            collection,
            style,
            size,
            ccsToBoost,
            occasion,
            rise,
            activity,
            fit,
            stretch,
            coverage,
            wash,
            length,
            legShape,
            details,
            performanceTechnology,
            fabricMaterial,
            destruction,
            neckline,
            supportType,
            braType,
            sleeveType,
            popularSearches,
            packageQuantity,
            pregnancyStage,
            panelType,
            sleeveLength,
            price,
            categoryId,
            keyword,
            departmentName,
            newArrivalMenu,
            childCategoryName,
            departmentCategory,
            comesFromSearch,
            productSource,
            departmentParentCategory,
            plpSource,
            departmentSearch,
            searchType,
            trendingSearchCount,
            searchSource,
            redirectEnabled,
            navType,
            department,
            itemType,
            team,
            inseam
        )

        /**
         * This function, the two account functions below it and actionGlobalWallet each take one
         * flag that defaults to false, and they differ only in the target called.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is a required Int passed through as it is, and its meaning is defined by the
         * target.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both values default to null, and isOrganizationCheck is a nullable String, not a
         * Boolean.
         */
        fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? = null) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

        /**
         * Omitting navigationFrom sends the literal "Checkout - Payment".
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment") =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * Defaults send comesFromPLP as false and comesFromScreen as null.
         */
        fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

        fun actionGlobalBarcodeScannerDest() = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null when the caller omits it.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null) = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Same parameters and empty-string defaults as actionGlobalWebViewDest, forwarded to a
         * different target.
         */
        fun actionGlobalDestToWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = "") =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

        /**
         * forceAmsCall reaches the target as false unless a caller passes true.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * With no arguments the target receives the REGULAR_AUTHENTICATED_SIGN_IN session type,
         * the AUTHENTICATED_SIGN_IN_TAB tab and a navigateToHome of false. The type and tab are
         * defaulted independently, and nothing here ties one to the other.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false
        ) = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

        /**
         * Takes no arguments and only returns the target's result.
         */
        fun actionGlobalBackDoorDest() = com.valvirex.velmedex.MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * discoverList may be null and defaults to null, and the array is handed on as the same
         * reference.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null) =
            com.valvirex.velmedex.MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The DialogInputModel is required and is forwarded as given.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel) =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Same parameter and default as actionNativDrawerDest, forwarded to a different target.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null) =
            com.valvirex.velmedex.MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both values are nullable yet default to an empty string, so omitting them sends "" while
         * an explicit null still reaches the target as null.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "", pemoleCode: String? = "") =
            com.valvirex.velmedex.MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
