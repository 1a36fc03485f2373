/*
 * Supplies the navigation actions available from the guest add-address bottom sheet, each returned
 * as a NavDirections value that a caller passes to a NavController. Two actions are local: the
 * pickup action carries only an action id, and the hub-box action wraps its single string argument
 * in a private NavDirections class that packs it into a Bundle. Every other factory forwards its
 * parameters, in the same order, to the function of the same name on MainNavGraphDirections, so
 * these global actions can be reached through this class too. Nothing is stored between calls, and
 * each call builds a new directions object.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * Turns off the FunctionNaming inspection for the whole class, which covers every factory function
 * below.
 */
@Suppress("FunctionNaming")
class AddAddressForGuestBottomSheetDialogFragmentDirections private constructor() {
    /**
     * The private constructor means the class is never instantiated, so callers reach every action
     * through this companion, for example
     * AddAddressForGuestBottomSheetDialogFragmentDirections.actionGlobalSearchDest().
     */
    companion object {
        /**
         * ActionOnlyNavDirections holds just the action id and gives an empty argument Bundle, so
         * the pickup destination is opened with no arguments from this sheet.
         */
        fun addAddressBottomToPickupBottomSheetDialogFragmentDest(): NavDirections =
            ActionOnlyNavDirections(R.id.add_address_bottom_to_pickup_bottom_sheet_dialog_fragment_dest)

        /**
         * Unlike the pickup action, this one carries data, so it returns the private data class
         * below; the string is stored as given and only put into a Bundle when getArguments is
         * called.
         */
        fun addAddressBottomToFenneZoBottomSheetDialogFragmentDest(fspageSource: String): NavDirections =
            AddAddressBottomToFenneZoBottomSheetDialogFragmentDest(fspageSource)

        /**
         * The two body fields are nullable and have no defaults, so a caller must pass them, even
         * if only as null; title and description must be non-null strings.
         */
        fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionLegalContentDest(
                title,
                description,
                bodyTitle,
                bodySubtitle
            )

        /**
         * All 28 arguments are passed by position, so the order here must match the callee's
         * parameter list exactly. Because most are String? or Boolean, swapping two neighbours
         * would still compile and would send values to the wrong arguments. Only productId is
         * required; for example, a call with productId "123" alone sends
         * loadRenneMex true, imagePlacement "" and every other argument false or
         * null.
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
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalProductDetailDest(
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
         * Takes a ComingFromType with no default, so a caller must always say which flow it comes
         * from.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * Every field defaults to "" rather than null, so a call with no arguments opens the
         * review sheet with four empty strings.
         */
        fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = ""
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(
                productTitle,
                productImageUrl,
                productId,
                styleId
            )

        /**
         * Defaults are applied here and then passed explicitly, so the callee's own defaults are
         * never used: a call with no arguments sends false, null and "".
         */
        fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = ""
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalSearchDest(
                fromProductList,
                searchText,
                searchSource
            )

        /**
         * Takes the same parameters as actionGlobalSearchDest and differs only in the global
         * action it forwards to.
         */
        fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = ""
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalSearchDarkDest(
                fromProductList,
                searchText,
                searchSource
            )

        /**
         * Defaults every field to "", so an omitted url reaches the destination as an empty
         * string, not as null.
         */
        fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWebViewDest(
                url,
                title,
                screen,
                videoName
            )

        /**
         * Has the same parameter list and defaults as actionGlobalProductDetailDest but forwards
         * to the deeplink action, so any change to one list needs the same change to the other to
         * keep their callers in step.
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
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(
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
         * Takes no parameters and only forwards to the global action of the same name.
         */
        fun actionGiftCardsLandingPage(): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * The scenario enum and screen string are both required; there are no defaults here.
         */
        fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * Takes the same two required parameters as actionGlobalPromoRewardsFragment and forwards
         * them to a different global action.
         */
        fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * Passes the DialogModel object through unchanged to the information dialog action.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * When the caller omits them, the fixed user message and a retryInterval of 5 are used;
         * the interval is forwarded as an Int with no range check here.
         */
        fun actionGlobalKillswitchApiInactive(
            userMessage: String =
                "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalKillswitchApiInactive(
                userMessage,
                retryInterval
            )

        /**
         * A call with no arguments sends departmentId "", plpSource "" and isDealsTab false.
         */
        fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalCategoriesDest(
                departmentId,
                plpSource,
                isDealsTab
            )

        /**
         * Carries no arguments, so whatever the history screen shows depends on that destination
         * itself.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * Passes no order argument of its own, so the order details destination gets nothing from
         * this call.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * Fifty filter and context values are forwarded by position, and most share the type
         * String?, so the order of this list and of the call below must match the callee exactly.
         * Omitted filters arrive as null, while department fields arrive as "". For example, a
         * call with only keyword "jeans" also sends searchType "natural", trendingSearchCount 0
         * and comesFromSearch false.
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
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalProductListDest(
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
         * The flag defaults to false, so only callers that pass true ask for the card-summary
         * deeplink behaviour.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        /**
         * Takes the same flag and default as actionGlobalAccount, forwarded to the loyalty account
         * action.
         */
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        /**
         * Takes the same single flag with default false as the other account actions.
         */
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * The Int action has no default and is forwarded without any check, so its meaning is set
         * by the destination.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        /**
         * Takes the same isCardSummaryDeeplink flag with default false, forwarded to the wallet
         * action.
         */
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both arguments default to null, so a call with no arguments leaves initialTab and
         * isOrganizationCheck unset.
         */
        fun actionGlobalDestToWalletRewardsDest(
            initialTab: String? = null,
            isOrganizationCheck: String? = null
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(
                initialTab,
                isOrganizationCheck
            )

        /**
         * If the caller omits navigationFrom, the fixed label "Checkout - Payment" is sent.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * A call with no arguments sends comesFromPLP false and comesFromScreen null.
         */
        fun actionGlobalMyFavoritesDest(
            comesFromPLP: Boolean = false,
            comesFromScreen: String? = null
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalMyFavoritesDest(
                comesFromPLP,
                comesFromScreen
            )

        /**
         * Takes no parameters and only forwards to the barcode scanner action.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null, so the bag opens with no fallback URL unless a caller
         * gives one.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Mirrors actionGlobalWebViewDest field for field but uses a separate global action.
         */
        fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalDestToWebViewDest(
                url,
                title,
                screen,
                videoName
            )

        /**
         * forceAmsCall defaults to false, so only an explicit true is sent as true.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * With no arguments this sends REGULAR_AUTHENTICATED_SIGN_IN, AUTHENTICATED_SIGN_IN_TAB
         * and navigateToHome false; a caller that changes the session type should also check that
         * the preselected tab still fits with it.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalSessionDest(
                sessionType,
                preselectedTab,
                navigateToHome
            )

        /**
         * Takes no parameters and only forwards to the global action of the same name.
         */
        fun actionGlobalBackDoorDest(): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * The array is nullable and defaults to null, so the drawer may be opened with no list at
         * all rather than with an empty one.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * Takes a DialogInputModel rather than the DialogModel used by
         * actionGlobalInformationDialogDest.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Takes the same nullable array and null default as actionNativDrawerDest, forwarded to
         * the promo drawer action.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable yet default to "", so omitting one sends an empty string,
         * while passing null on purpose sends null.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = ""
        ): NavDirections =
            com.valvirex.velmedex.MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(
                productDescription,
                pemoleCode
            )
    }

    /**
     * As a data class it compares by fspageSource, so two directions built with the same string
     * are equal and have the same hash code.
     */
    private data class AddAddressBottomToFenneZoBottomSheetDialogFragmentDest(
        val fspageSource: String
    ) : NavDirections {
        /**
         * NavController uses this id to find the action, which must be defined for the current
         * destination or navigation will fail.
         */
        override val actionId: Int get() = R.id.add_address_bottom_to_hub_box_bottom_sheet_dialog_fragment_dest

        /**
         * Builds a new Bundle on each call, so changes a caller makes to one returned Bundle never
         * affect a later call.
         */
        override val arguments: Bundle get() = Bundle().apply {
                    // The receiving destination must read the same "fspage_source" key; if either
                    // side is renamed, getString there returns null. Inside apply the implicit
                    // this is the Bundle, so the labeled this shows that the value comes from the
                    // directions object.
                    putString("fspage_source", this@AddAddressBottomToFenneZoBottomSheetDialogFragmentDest.fspageSource)
                }
    }
}
