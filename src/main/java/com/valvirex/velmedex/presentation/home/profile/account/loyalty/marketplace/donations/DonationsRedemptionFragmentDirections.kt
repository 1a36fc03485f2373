/*
 * Builds the navigation actions the donations redemption screen can start. Each companion function
 * returns a NavDirections by passing its arguments straight through, in the same order, to the
 * function of the same name on MainNavGraphDirections. Nothing is stored and calls can happen in
 * any order: a caller builds a direction and gives it to a NavController. Every argument is always
 * passed explicitly, so the defaults declared here are the values callers get when they leave an
 * argument out, whatever defaults the graph side declares.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instances exist; callers use only the companion functions, as
 * they would a generated directions class.
 */
class DonationsRedemptionFragmentDirections private constructor() {
    companion object {
        /**
         * Only title and description are required; both body fields are nullable with no default,
         * so callers must write null when they have no body text.
         */
        fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?
        ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

        /**
         * productId is the only parameter without a default, and it is nullable, so passing null
         * is allowed. The parameters are forwarded by position, so adding or reordering one here
         * means changing the forwarding call in the same order. Otherwise values of the same type,
         * such as the many String? fields, shift silently into the wrong slots.
         * loadRenneMex defaults to true and imagePlacement defaults to an empty
         * string rather than null.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand,
            loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName,
            subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText,
            isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
            comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType,
            styleId, fitVariantId)

        /**
         * The only argument is required, so the caller must always name the ComingFromType.
         */
        fun actionGlobalToLannoTraDest(
            comingFromType: CardApplyDataHelperImpl.ComingFromType
        ): NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * All four values default to empty strings, so a call with no arguments still builds a
         * direction carrying four empty strings rather than nulls.
         */
        fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId,
                styleId)

        /**
         * searchText defaults to null but searchSource defaults to an empty string, so an omitted
         * source reaches the destination as "".
         */
        fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

        /**
         * The parameter list and defaults match actionGlobalSearchDest exactly. Choosing between
         * the two picks the graph action, not a different argument set.
         */
        fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

        /**
         * Every argument defaults to an empty string, so an omitted url arrives as "" rather than
         * null.
         */
        fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

        /**
         * The parameter list, defaults and forwarding order are the same as
         * actionGlobalProductDetailDest, but the call goes to a different graph action. Keeping
         * the two lists identical lets a caller switch between them by changing only the function
         * name.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand,
            loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName,
            subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText,
            isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
            comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType,
            styleId, fitVariantId)

        /**
         * Takes no arguments, so the returned direction carries no arguments.
         */
        fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both scenario and screen are required and are forwarded unchanged.
         */
        fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * Takes the same two required arguments as actionGlobalPromoRewardsFragment but targets a
         * different graph action.
         */
        fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The caller must supply the whole DialogModel; nothing here fills in any part of it.
         */
        fun actionGlobalInformationDialogDest(
            dialogModel: DialogModel
        ): NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * When called with no arguments, the fixed message and a retryInterval of 5 are what the
         * destination receives, since the graph's own defaults are never reached.
         */
        fun actionGlobalKillswitchApiInactive(
            userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5
        ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

        /**
         * All three values have defaults, so a call with no arguments sends an empty departmentId
         * and plpSource and isDealsTab false.
         */
        fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId,plpSource,isDealsTab)

        /**
         * Takes no arguments.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * Takes no arguments, so the direction itself carries no order identifier.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * Forwards fifty parameters by position. Their order here must match the forwarding call,
         * or same-typed filter strings land in the wrong slots. The filter attributes default to
         * null, while the department, plpSource and searchSource fields default to empty strings.
         * searchType defaults to "natural" and trendingSearchCount defaults to 0.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color, collection, style, size,
                ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length, legShape, details,
                performanceTechnology, fabricMaterial, destruction, neckline, supportType, braType, sleeveType,
                popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId,
                keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch,
                productSource, departmentParentCategory, plpSource, departmentSearch, searchType,
                trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType, team, inseam)

        /**
         * isCardSummaryDeeplink defaults to false, as it does in the other account and wallet
         * actions below.
         */
        fun actionGlobalAccount(
            isCardSummaryDeeplink: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        /**
         * Same single flag and default as actionGlobalAccount, sent to the loyalty action instead.
         */
        fun actionGlobalAccountLoyalty(
            isCardSummaryDeeplink: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        /**
         * Same single flag and default as actionGlobalAccount, sent to the my-account action.
         */
        fun actionGlobalMyAccountDest(
            isCardSummaryDeeplink: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is a required Int with no default, and its value is forwarded as is.
         */
        fun actionGlobalWalletGapCashSuperCashDest(
            action: Int
        ): NavDirections = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        /**
         * Same single flag and default as the account actions, sent to the wallet action.
         */
        fun actionGlobalWallet(
            isCardSummaryDeeplink: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both arguments are nullable Strings that default to null; isOrganizationCheck is a
         * String, not a Boolean.
         */
        fun actionGlobalDestToWalletRewardsDest(
            initialTab: String? = null,
            isOrganizationCheck: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

        /**
         * navigationFrom defaults to "Checkout - Payment", so a call that leaves it out passes
         * that label even when made from this donations screen.
         */
        fun actionGlobalAddNewCardDest(
            navigationFrom: String = "Checkout - Payment"
        ): NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * comesFromPLP defaults to false and comesFromScreen defaults to null.
         */
        fun actionGlobalMyFavoritesDest(
            comesFromPLP: Boolean = false,
            comesFromScreen: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

        /**
         * Takes no arguments.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections = MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null, so it is passed only when the caller supplies one.
         */
        fun actionGlobalMyBagDest(
            fallbackUrl: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Has the same parameters and empty-string defaults as actionGlobalWebViewDest, but
         * forwards to a different graph action.
         */
        fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

        /**
         * forceAmsCall defaults to false, so a call only sets it when true is passed explicitly.
         */
        fun actionGlobalFeatureDest(
            forceAmsCall: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * With no arguments, the session opens as REGULAR_AUTHENTICATED_SIGN_IN on the
         * AUTHENTICATED_SIGN_IN_TAB, with navigateToHome false.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

        /**
         * Takes no arguments.
         */
        fun actionGlobalBackDoorDest(): NavDirections = MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * discoverList is a nullable array that defaults to null, so the drawer can be opened
         * without any entries.
         */
        fun actionNativDrawerDest(
            discoverList: Array<DiscoverParcelable>? = null
        ): NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The caller supplies the complete DialogInputModel.
         */
        fun actionGlobalInputDialogDest(
            dialogModel: DialogInputModel
        ): NavDirections = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Has the same nullable array parameter and null default as actionNativDrawerDest, but
         * targets a different graph action.
         */
        fun actionNativePeldeToDest(
            discoverList: Array<DiscoverParcelable>? = null
        ): NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable but default to empty strings, so an omitted value arrives
         * as "" while an explicit null still passes through.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = ""
        ): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
    }
}
