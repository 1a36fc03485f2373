/*
 * Builds the navigation actions that the add-pickup-person bottom sheet can follow, each one
 * leading to a global action of the app-wide graph. Every function sits on the companion object.
 * Each takes its destination's arguments, fills in defaults for any the caller omits, and passes
 * them by position to the same-named function of MainNavGraphDirections. The NavDirections it gets
 * back is returned unchanged. Nothing is stored between calls, so the functions can be called in
 * any order and any number of times, and each call only builds the directions object that a
 * NavController navigates with.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can be made, which leaves the companion functions as
 * the only way to use this type.
 */
class AddPickupPersonBottomSheetDialogFragmentDirections private constructor() {
    /**
     * Arguments are forwarded by position, so each parameter list must match the order of its
     * MainNavGraphDirections counterpart. Many neighbours share the type String?, so reordering
     * one side would still compile and would silently swap values such as categoryName and
     * subcategoryName.
     */
    public companion object {
        /**
         * None of the four arguments has a default. title and description must be non-null, while
         * bodyTitle and bodySubtitle may be null but must still be passed explicitly.
         */
        public fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?,
        ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description,
            bodyTitle, bodySubtitle)

        /**
         * productId is the only argument without a default, so a call must name it even when it is
         * null. Every other argument falls back: a call with only productId "123" forwards
         * loadRenneMex true, isFavorite false and imagePlacement "", plus null for
         * all the nullable extras.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId,
            productSource, brand, loadRenneMex, recommendationPositionInCarousel,
            recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
            isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
            fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
            showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
            fitVariantId)

        /**
         * The ComingFromType has no default, so every caller has to state which source it is
         * coming from.
         */
        public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
            MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * All four strings default to empty rather than null, so the receiving side always gets
         * non-null values. For example, a call with only productId forwards "" for the title, the
         * image URL and styleId.
         */
        public fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
            productImageUrl, productId, styleId)

        /**
         * Takes the same three arguments and defaults as actionGlobalSearchDarkDest below. Only
         * the target function differs, so choosing between the two picks the destination, not the
         * data.
         */
        public fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
            searchSource)

        /**
         * searchText stays nullable and defaults to null, while searchSource defaults to the empty
         * string; both are forwarded exactly as resolved here.
         */
        public fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
            searchText, searchSource)

        /**
         * Has the same parameters and defaults as actionGlobalDestToWebViewDest further down but
         * forwards to a different MainNavGraphDirections function, so the two are not
         * interchangeable.
         */
        public fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen,
            videoName)

        /**
         * Mirrors actionGlobalProductDetailDest parameter for parameter, including every default,
         * but delegates to actionGlobalDeeplinkPdpFragment. A parameter added to one of the two is
         * not added to the other, nor to either delegate call.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,
            productSource, brand, loadRenneMex, recommendationPositionInCarousel,
            recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
            isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
            fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
            showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
            fitVariantId)

        /**
         * Takes no arguments, so the destination receives nothing from this call.
         */
        public fun actionGiftCardsLandingPage(): NavDirections =
            MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both scenario and screen are required and are forwarded as given.
         * actionGlobalPromoBonusCashSheet below takes the identical pair but targets a different
         * action.
         */
        public fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        public fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The DialogModel is handed on as a whole; this function does not read or alter any of its
         * fields.
         */
        public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
            MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * A call with no arguments forwards the built-in message text and a retryInterval of 5.
         * Overriding one of the two keeps the other at its default.
         */
        public fun actionGlobalKillswitchApiInactive(
            userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5,
        ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
            retryInterval)

        /**
         * departmentId and plpSource default to empty strings rather than null, and isDealsTab
         * defaults to false.
         */
        public fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
            isDealsTab)

        /**
         * Takes no arguments, like actionGlobalOrderDetailsDest below, so no order identifier
         * travels through either of these functions.
         */
        public fun actionGlobalOrderHistoryDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderHistoryDest()

        public fun actionGlobalOrderDetailsDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * Forwards fifty arguments by position. Most filters default to null, but departmentName,
         * newArrivalMenu, childCategoryName, departmentCategory, plpSource and department default
         * to "", searchType to "natural" and trendingSearchCount to 0. For example,
         * actionGlobalProductListDest(keyword = "jeans", comesFromSearch = true) forwards null for
         * every facet, "natural" as searchType and 0 as the count. Callers that use named
         * arguments are unaffected by the order here, but the delegate call is not.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField,
            sortByDir, color, collection, style, size, ccsToBoost, occasion, rise, activity, fit,
            stretch, coverage, wash, length, legShape, details, performanceTechnology,
            fabricMaterial, destruction, neckline, supportType, braType, sleeveType,
            popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price,
            categoryId, keyword, departmentName, newArrivalMenu, childCategoryName,
            departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource,
            departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled,
            navType, department, itemType, team, inseam)

        /**
         * actionGlobalAccount, actionGlobalAccountLoyalty, actionGlobalMyAccountDest and
         * actionGlobalWallet each take only isCardSummaryDeeplink, which defaults to false, and
         * each forwards to its own target.
         */
        public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is a required Int with no default and is forwarded unchanged, with no range check
         * at this level.
         */
        public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
            MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both arguments default to null. isOrganizationCheck is typed String?, not Boolean, so it
         * is forwarded as text.
         */
        public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
                isOrganizationCheck: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
            isOrganizationCheck)

        /**
         * Leaving out navigationFrom forwards "Checkout - Payment" as the label. Callers coming
         * from any other screen must pass their own label to avoid it.
         */
        public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
            MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * comesFromPLP defaults to false and comesFromScreen to null unless the caller supplies
         * them.
         */
        public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null):
                NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
            comesFromScreen)

        public fun actionGlobalBarcodeScannerDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null and is forwarded as is.
         */
        public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
            MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Forwards to actionGlobalDestToWebViewDest. All four strings default to empty, matching
         * actionGlobalWebViewDest above.
         */
        public fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
            videoName)

        /**
         * forceAmsCall defaults to false, so the flag is forwarded as true only when a caller asks
         * for it.
         */
        public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * With no arguments this forwards REGULAR_AUTHENTICATED_SIGN_IN, AUTHENTICATED_SIGN_IN_TAB
         * and navigateToHome false. The two enum defaults are independent, so overriding
         * sessionType leaves preselectedTab at AUTHENTICATED_SIGN_IN_TAB unless it is passed too.
         */
        public fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType,
            preselectedTab, navigateToHome)

        /**
         * Takes no arguments and forwards directly.
         */
        public fun actionGlobalBackDoorDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * Takes a nullable Array<DiscoverParcelable> that defaults to null. The same array
         * reference is forwarded, exactly as in actionNativePeldeToDest below, but to a
         * different target.
         */
        public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
            MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The DialogInputModel is required and is passed through whole.
         */
        public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Shares its parameter shape with actionNativDrawerDest above; only the target differs.
         */
        public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
                NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable yet default to "". Omitting them forwards empty strings,
         * while passing null explicitly forwards null, so the receiver can see either value.
         */
        public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
                pemoleCode: String? = ""): NavDirections =
            MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
            pemoleCode)
    }
}
