/*
 * Supplies navigation actions for the legal info dialog screen as static calls that each return a
 * NavDirections object. Every method forwards its arguments unchanged and in the same order to the
 * matching method on MainNavGraphDirections. The destination and the argument bundling therefore
 * live there, while this type only fixes the defaults a caller gets by leaving arguments out. A
 * caller builds a direction here and hands it to a NavController's navigate call. Nothing is
 * stored between calls, so the methods can be used in any order.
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
 * The private constructor means no instance can be made, so every action is reached through the
 * companion, as in LegalInfoDialogFragmentDirections.actionGlobalMyBagDest().
 */
class LegalInfoDialogFragmentDirections private constructor() {
    /**
     * The companion holds every action and keeps no state, so each call depends only on its own
     * arguments.
     */
    companion object {

        /**
         * All four arguments are required, but bodyTitle and bodySubtitle may be null, and a null
         * is passed through as null rather than replaced with a default.
         */
        fun actionLegalContentDest(title: String, description: String, bodyTitle: String?, bodySubtitle: String?): NavDirections =
            MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

        /**
         * Arguments are forwarded by position, so this list must stay in the exact order of the
         * target method's parameters. Many neighbours share a type, such as categoryName and
         * subcategoryName, so a swap would still compile and put values into the wrong slots.
         * productId has no default and must always be passed, even if null, while
         * loadRenneMex is the only flag here that defaults to true.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(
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
            fitVariantId,
        )

        /**
         * There is no default, so every caller must say which ComingFromType led here.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
            MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * Each omitted field reaches the target as an empty string, never null; a call that passes
         * only productId, for example, sends a blank title, image URL and styleId.
         */
        fun actionGlobalWriteReviewBottomSheetDest(productTitle: String = "", productImageUrl: String = "", productId: String = "", styleId: String = "",): NavDirections =
            MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)

        /**
         * A call with no arguments yields fromProductList false, a null searchText and an empty
         * searchSource.
         */
        fun actionGlobalSearchDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = "",): NavDirections =
            MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

        /**
         * Takes the same parameters and defaults as actionGlobalSearchDest but forwards to a
         * different graph action, so the two can change independently.
         */
        fun actionGlobalSearchDarkDest(fromProductList: Boolean = false, searchText: String? = null, searchSource: String = "",): NavDirections =
            MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

        /**
         * Every argument defaults to an empty string, so a call with no arguments still builds a
         * direction, with a blank url.
         */
        fun actionGlobalWebViewDest(url: String = "", title: String = "", screen: String = "", videoName: String = "",): NavDirections =
            MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

        /**
         * Mirrors actionGlobalProductDetailDest argument for argument, with productId required and
         * loadRenneMex defaulting to true, but targets the deep-link action. A
         * parameter added to one list does not reach the other unless it is added here as well, in
         * the same position.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(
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
            fitVariantId,
        )

        /**
         * Carries no arguments.
         */
        fun actionGiftCardsLandingPage(): NavDirections =
            MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both scenario and screen are required; there is no default scenario.
         */
        fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections =
            MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * Takes the same scenario and screen as actionGlobalPromoRewardsFragment but forwards to a
         * separate sheet action.
         */
        fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections =
            MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The DialogModel is passed through as is, with no checks or defaults added here.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
            MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * A caller that omits both arguments gets the built-in message text and a retryInterval of
         * 5. The number is forwarded unchanged, and what it means is left to the target.
         */
        fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.", retryInterval: Int = 5,): NavDirections =
            MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

        /**
         * With no arguments, departmentId and plpSource are empty and isDealsTab is false.
         */
        fun actionGlobalCategoriesDest(departmentId: String = "", plpSource: String = "", isDealsTab: Boolean = false,): NavDirections =
            MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

        /**
         * Takes no arguments.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * Takes no arguments.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * This is the widest list in the type, with fifty arguments forwarded by position, so
         * their order must match the target exactly. Most filter fields are adjacent nullable
         * Strings, such as color, collection, style and size, where a swap compiles without error.
         * Filters default to null, while departmentName, plpSource, searchSource and department
         * default to empty strings. A bare call therefore sends null for every filter, a
         * searchType of natural and a trendingSearchCount of 0.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(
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
            inseam,
        )

        /**
         * The account, loyalty, my-account and wallet actions each take only
         * isCardSummaryDeeplink, which defaults to false, and forward it to their own graph
         * action.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false,): NavDirections =
            MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false,): NavDirections =
            MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false,): NavDirections =
            MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is a required Int with no default and is passed through untouched.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
            MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false,): NavDirections =
            MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both values are nullable Strings that default to null. isOrganizationCheck is forwarded
         * as a String, not a Boolean.
         */
        fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String? = null,): NavDirections =
            MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

        /**
         * Omitting navigationFrom sends the fixed label Checkout - Payment, whatever screen the
         * call comes from.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment",): NavDirections =
            MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * comesFromPLP defaults to false and comesFromScreen to null.
         */
        fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null,): NavDirections =
            MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

        /**
         * Takes no arguments.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null, and a null is forwarded as null.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null,): NavDirections =
            MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Has the same four empty-string defaults as actionGlobalWebViewDest but forwards to a
         * different graph action.
         */
        fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

        /**
         * forceAmsCall is the only value forwarded, and it is false unless the caller passes true.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false,): NavDirections =
            MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * A call with no arguments asks for a regular authenticated sign-in on the authenticated
         * sign-in tab, with navigateToHome false. The two enum defaults are separate values, so
         * changing one leaves the other as it is.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

        /**
         * Takes no arguments.
         */
        fun actionGlobalBackDoorDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * When discoverList is null or omitted, null is forwarded. An empty array is passed
         * through as empty, not turned into null.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null,): NavDirections =
            MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The DialogInputModel is required and forwarded unchanged.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Takes the same optional discoverList as actionNativDrawerDest but forwards to the promo
         * drawer action.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null,): NavDirections =
            MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable yet default to an empty string, so omitting them sends
         * empty text while an explicit null still sends null.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "", pemoleCode: String? = "",): NavDirections =
            MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
