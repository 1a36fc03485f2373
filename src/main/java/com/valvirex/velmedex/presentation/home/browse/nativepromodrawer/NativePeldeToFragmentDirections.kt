/*
 * Exposes a fixed set of navigation actions for the native promo drawer screen, each returning the
 * NavDirections built by the function with the same name on MainNavGraphDirections. No state is
 * kept: every call forwards its arguments unchanged and in the same order, then returns that
 * object for the caller to hand to a NavController. The defaults declared here are what a caller
 * gets when it omits an argument, because every parameter is always passed explicitly to the
 * delegate. Many parameters share the type String? or Boolean, so a reordered argument still
 * compiles while sending a value to the wrong destination argument.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The suppressed warnings cover the long parameter lists and long bodies below, which come from
 * forwarding every argument one by one. The private constructor means the class is never
 * instantiated, so callers reach the actions only through the companion.
 */
@Suppress("LongMethod", "LongParameterList")
class NativePeldeToFragmentDirections private constructor() {
    /**
     * Companion functions are called on the class name, as in
     * NativePeldeToFragmentDirections.actionGlobalSearchDest(), and each returns a new
     * NavDirections per call.
     */
    companion object {
        /**
         * All four arguments are required, and the two body texts may be null, which is passed on
         * as null rather than turned into an empty string.
         */
        fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?,
        ): NavDirections = MainNavGraphDirections.actionLegalContentDest(
            title,
            description,
            bodyTitle,
            bodySubtitle,
        )

        /**
         * Only productId lacks a default, and it may still be null. Omitted flags resolve here, so
         * loadRenneMex is true and the other Booleans are false unless set.
         * imagePlacement is the one non-null String with an empty default. The 28 values are
         * passed to the delegate positionally, so a new parameter must go in the same slot on both
         * sides.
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
         * The comingFromType value is passed unchanged and has no default, so every caller must
         * choose one.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
            MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * Every field defaults to an empty string rather than null, so a caller that omits
         * productId still passes "" and never null.
         */
        fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(
            productTitle,
            productImageUrl,
            productId,
            styleId,
        )

        /**
         * searchText stays null when omitted, while searchSource becomes "", so a destination that
         * reads them sees absent text but a present, empty source.
         */
        fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

        /**
         * Takes the same parameters and defaults as actionGlobalSearchDest and differs only in the
         * delegate it calls.
         */
        fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

        /**
         * All four strings default to "", so calling with no arguments passes an empty url
         * unchanged and builds no fallback.
         */
        fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

        /**
         * The parameter list, order and defaults match actionGlobalProductDetailDest exactly, so a
         * change to one list leaves the two out of step unless the same change is made here.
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
         * Takes no arguments and only forwards the delegate's result.
         */
        fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both the scenario and the screen string are required, and they are passed on in that
         * order.
         */
        fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * Takes the same inputs as actionGlobalPromoRewardsFragment and calls a different
         * delegate.
         */
        fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The DialogModel instance is passed through as given, with no checks or changes here.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
            MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * When omitted, the user message is the fixed sentence below and retryInterval is 5. This
         * function does not check either value, so a zero or negative interval reaches the
         * destination as given.
         */
        fun actionGlobalKillswitchApiInactive(
            userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5,
        ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

        /**
         * isDealsTab is false by default, and departmentId and plpSource default to "".
         */
        fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

        /**
         * Takes no arguments and only forwards the delegate's result.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * Takes no arguments, so nothing about which order is meant is passed on here.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * Every filter stays null unless set. Department names, plpSource, searchSource and
         * department default to "", searchType defaults to "natural", and trendingSearchCount
         * defaults to 0. The 50 values are sent positionally, and nearly all are String?, so a
         * mismatch in order compiles while putting a filter such as fit into another slot such as
         * stretch.
         */
        @Suppress("LongMethod", "LongParameterList")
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
         * isCardSummaryDeeplink defaults to false, and the same flag and default appear on the
         * loyalty, my-account and wallet actions below.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        /**
         * The flag is forwarded as given, with false as the default.
         */
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        /**
         * The flag is forwarded as given, with false as the default.
         */
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is a required Int passed on unchanged, and no range is checked here.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
            MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        /**
         * The flag is forwarded as given, with false as the default.
         */
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both values are nullable strings that default to null and are passed on as null when
         * omitted. isOrganizationCheck is a String?, not a Boolean.
         */
        fun actionGlobalDestToWalletRewardsDest(
            initialTab: String? = null,
            isOrganizationCheck: String? = null,
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

        /**
         * Callers that omit navigationFrom send the literal "Checkout - Payment", so other entry
         * points must pass their own value.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
            MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * comesFromScreen stays null and comesFromPLP stays false unless the caller sets them.
         */
        fun actionGlobalMyFavoritesDest(
            comesFromPLP: Boolean = false,
            comesFromScreen: String? = null,
        ): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

        /**
         * Takes no arguments and only forwards the delegate's result.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections = MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl is null by default and forwarded as null.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Takes the same four parameters, with "" defaults, as actionGlobalWebViewDest and calls a
         * different delegate.
         */
        fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

        /**
         * forceAmsCall is false unless the caller passes true.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * Calling with no arguments uses REGULAR_AUTHENTICATED_SIGN_IN with
         * AUTHENTICATED_SIGN_IN_TAB and navigateToHome false. Each default is set separately, so a
         * caller that changes only sessionType still gets AUTHENTICATED_SIGN_IN_TAB.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

        /**
         * Takes no arguments and only forwards the delegate's result.
         */
        fun actionGlobalBackDoorDest(): NavDirections = MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * This function passes the array reference on as given, or null when it is omitted, and
         * checks neither emptiness nor content.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
            MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The DialogInputModel is required and forwarded without change.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Takes the same nullable array parameter as actionNativDrawerDest and calls a different
         * delegate.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
            MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable but default to "", so omitting them passes empty strings,
         * while an explicit null is passed on as null.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = "",
        ): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription,
            pemoleCode,
        )
    }
}
