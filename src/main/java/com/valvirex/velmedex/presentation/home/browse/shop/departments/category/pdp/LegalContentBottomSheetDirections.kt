/*
 * Builds navigation requests for code shown from the legal content bottom sheet, using AndroidX
 * Navigation's NavDirections. Every function takes the arguments for one destination and passes
 * them, in the same order, to the same-named function on MainNavGraphDirections, whose result it
 * returns. Nothing is stored between calls and the functions do not depend on one another, so they
 * can be called in any order. A caller normally hands the returned NavDirections to a
 * NavController to perform the move. The defaults declared here are the ones that count, because
 * every argument is always passed on explicitly, so the callee's own defaults are never used.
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
 * The private constructor means the class is never instantiated, so all access goes through the
 * companion, as in LegalContentBottomSheetDirections.actionGlobalSearchDest().
 */
class LegalContentBottomSheetDirections private constructor() {
    /**
     * Holds only stateless functions. Any of them can be called from any thread or screen without
     * setup, and two calls with equal arguments build equal requests.
     */
    companion object {
        /**
         * Opens the legal content screen. All four values are required at the call site: title and
         * description must be non-null, while bodyTitle and bodySubtitle may be null but still
         * have to be written out, because they have no defaults.
         */
        fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?
        ): NavDirections =
            MainNavGraphDirections.actionLegalContentDest(
                title,
                description,
                bodyTitle,
                bodySubtitle
            )

        /**
         * productId is the only parameter without a default, so every caller must name it even
         * when it is null. All 28 values are passed positionally, and several neighbouring ones
         * share a type, such as the runs of String? and Boolean. If MainNavGraphDirections ever
         * reorders its parameters, values would swap silently instead of failing to compile. Keep
         * the two lists aligned one for one. For example, calling with only productId = "p1" sends
         * loadRenneMex = true, imagePlacement = "" and null or false for everything
         * else.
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
            fitVariantId
        )

        /**
         * comingFromType has no default, so the caller must always say which
         * CardApplyDataHelperImpl.ComingFromType led to email triage.
         */
        fun actionGlobalToLannoTraDest(
            comingFromType: CardApplyDataHelperImpl.ComingFromType
        ): NavDirections =
            MainNavGraphDirections.actionGlobalToLannoTraDest(
                comingFromType
            )

        /**
         * Every field defaults to the empty string, not null. A bare call therefore opens the
         * review sheet with four empty strings, and the receiving screen has to treat "" as
         * meaning that no value was given.
         */
        fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = ""
        ): NavDirections =
            MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(
                productTitle,
                productImageUrl,
                productId,
                styleId
            )

        /**
         * A bare call sends fromProductList = false, a null searchText and an empty searchSource.
         * searchText is nullable, so null and "" remain two different inputs for the receiving
         * screen.
         */
        fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = ""
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSearchDest(
                fromProductList,
                searchText,
                searchSource
            )

        /**
         * Same parameters and defaults as actionGlobalSearchDest, but it targets the dark search
         * destination. Changing a default in one of the two does not change it in the other.
         */
        fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = ""
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSearchDarkDest(
                fromProductList,
                searchText,
                searchSource
            )

        /**
         * All four strings default to "", so a bare call opens the web view with an empty url.
         * This function and actionGlobalDestToWebViewDest take the same inputs but map to separate
         * actions on MainNavGraphDirections.
         */
        fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections =
            MainNavGraphDirections.actionGlobalWebViewDest(
                url,
                title,
                screen,
                videoName
            )

        /**
         * Takes the same 28 parameters, with the same defaults, as actionGlobalProductDetailDest
         * but routes to the deeplink product screen. The two lists are copied rather than shared,
         * so any parameter added to or reordered in one must be mirrored in the other to keep both
         * routes accepting identical input.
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
        ): NavDirections =
            MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(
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
         * Takes no arguments, so only the destination itself is chosen and no data is handed over.
         */
        fun actionGiftCardsLandingPage(): NavDirections =
            MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both arguments are required. screen is a non-null String, so callers that have no screen
         * name must pass a value such as "" explicitly.
         */
        fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String
        ): NavDirections =
            MainNavGraphDirections.actionGlobalPromoRewardsFragment(
                scenario,
                screen
            )

        /**
         * Accepts exactly the same scenario and screen pair as actionGlobalPromoRewardsFragment.
         * The only difference is the destination, which lets the caller choose the sheet without
         * changing how it builds its arguments.
         */
        fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String
        ): NavDirections =
            MainNavGraphDirections.actionGlobalPromoBonusCashSheet(
                scenario,
                screen
            )

        /**
         * The DialogModel is required and is passed as is, so the information dialog shows
         * whatever the caller built.
         */
        fun actionGlobalInformationDialogDest(
            dialogModel: DialogModel
        ): NavDirections =
            MainNavGraphDirections.actionGlobalInformationDialogDest(
                dialogModel
            )

        /**
         * A bare call supplies the default message text shown here and a retryInterval of 5. The
         * interval is an Int passed on untouched, so its unit and its handling of zero or negative
         * values are set by the receiving screen, not here.
         */
        fun actionGlobalKillswitchApiInactive(
            userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5
        ): NavDirections =
            MainNavGraphDirections.actionGlobalKillswitchApiInactive(
                userMessage,
                retryInterval
            )

        /**
         * A bare call sends an empty departmentId and plpSource with isDealsTab = false, so the
         * categories screen receives "" rather than null when no department is chosen.
         */
        fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false
        ): NavDirections =
            MainNavGraphDirections.actionGlobalCategoriesDest(
                departmentId,
                plpSource,
                isDealsTab
            )

        /**
         * Carries no arguments, so no filter or selection is passed to the order history screen.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * Takes no parameters, so no order identifier travels with this request. The details
         * screen must get its order from somewhere other than these arguments.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * Takes fifty positional parameters, most of them nullable String filters with a null
         * default. Nine others default to "" instead, and the remaining defaults are
         * comesFromSearch = false, departmentSearch = false, searchType = "natural" and
         * trendingSearchCount = 0. Because so many neighbouring values share the String? type, a
         * reorder on either side would silently move a filter into the wrong slot. Callers should
         * use named arguments. For example, actionGlobalProductListDest(keyword = "jeans") sends
         * keyword "jeans", searchType "natural" and null for every other filter.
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
        ): NavDirections =
            MainNavGraphDirections.actionGlobalProductListDest(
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
         * The flag defaults to false, so an ordinary account navigation does not mark itself as
         * coming from a card summary deeplink.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        /**
         * Same single flag and false default as actionGlobalAccount, aimed at the loyalty variant
         * of the account destination.
         */
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        /**
         * The isCardSummaryDeeplink flag has the same meaning and false default here as in the
         * other account entry points.
         */
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is a required Int with no default, and it is passed on untouched, so its accepted
         * values are decided by the receiving destination.
         */
        fun actionGlobalWalletGapCashSuperCashDest(
            action: Int
        ): NavDirections = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        /**
         * The flag defaults to false, so a bare call opens the wallet without the card summary
         * deeplink marking.
         */
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
            MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both values are nullable String with null defaults. isOrganizationCheck is a string
         * rather than a Boolean, so callers must pass the text form the destination expects.
         */
        fun actionGlobalDestToWalletRewardsDest(
            initialTab: String? = null,
            isOrganizationCheck: String? = null
        ): NavDirections =
            MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(
                initialTab,
                isOrganizationCheck
            )

        /**
         * When navigationFrom is omitted, the default "Checkout - Payment" is sent. Any other
         * entry point must pass its own label, or it will be reported as checkout.
         */
        fun actionGlobalAddNewCardDest(
            navigationFrom: String = "Checkout - Payment"
        ): NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * Defaults describe a navigation that is not from a product list, with no source screen
         * named, because comesFromScreen stays null.
         */
        fun actionGlobalMyFavoritesDest(
            comesFromPLP: Boolean = false,
            comesFromScreen: String? = null
        ): NavDirections =
            MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

        /**
         * Takes no arguments, so the scanner opens without any context from the caller.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null, so a bare call passes no alternate address to the bag
         * destination.
         */
        fun actionGlobalMyBagDest(
            fallbackUrl: String? = null
        ): NavDirections =
            MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Shares its parameter list and "" defaults with actionGlobalWebViewDest but builds a
         * different action, so the choice between the two decides which route is used, not what
         * data is sent.
         */
        fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections =
            MainNavGraphDirections.actionGlobalDestToWebViewDest(
                url,
                title,
                screen,
                videoName
            )

        /**
         * forceAmsCall defaults to false. Only callers that pass true request the forced behaviour
         * from the feature destination.
         */
        fun actionGlobalFeatureDest(
            forceAmsCall: Boolean = false
        ): NavDirections =
            MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * A bare call asks for a regular authenticated sign-in on the authenticated sign-in tab,
         * with navigateToHome = false. sessionType and preselectedTab are chosen separately, so
         * callers changing one should check that the other still fits.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSessionDest(
                sessionType,
                preselectedTab,
                navigateToHome
            )

        /**
         * Takes no arguments, so the destination opens the same way for every caller.
         */
        fun actionGlobalBackDoorDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * discoverList is a nullable array that defaults to null. The drawer must handle both a
         * null list and an empty array, since nothing here turns one into the other.
         */
        fun actionNativDrawerDest(
            discoverList: Array<DiscoverParcelable>? = null
        ): NavDirections =
            MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * Mirrors actionGlobalInformationDialogDest but takes a DialogInputModel, so the dialog is
         * built from the input-dialog model the caller provides.
         */
        fun actionGlobalInputDialogDest(
            dialogModel: DialogInputModel
        ): NavDirections =
            MainNavGraphDirections.actionGlobalInputDialogDest(
                dialogModel
            )

        /**
         * Takes the same nullable DiscoverParcelable array as actionNativDrawerDest but targets
         * the native promo drawer. Null passes through exactly as given.
         */
        fun actionNativePeldeToDest(
            discoverList: Array<DiscoverParcelable>? = null
        ): NavDirections =
            MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable yet default to "". Leaving them out sends empty strings,
         * while passing null explicitly sends null, so the bottom sheet can receive either form.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = ""
        ): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription,
            pemoleCode
        )
    }
}
