/*
 * Builds the navigation requests that the product reviews screen hands to a NavController. One
 * request, opening the write-review sheet, is built here: a private NavDirections class pairs a
 * fixed action id with a Bundle of four strings. Every other factory in the companion forwards its
 * arguments unchanged to MainNavGraphDirections and returns whatever that call builds. Callers
 * never create the class itself; they call a companion function and pass the result to the
 * controller.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means the class is never instantiated, so the companion is its only
 * entry point.
 */
class ProductReviewsFragmentDirections private constructor() {
    /**
     * Callers see this type only as NavDirections, because the factory declares that return type.
     * As a data class, two instances are equal when their four strings are equal. Every field
     * defaults to an empty string, so an omitted value reaches the destination as an empty string
     * rather than as a missing key.
     */
    private data class ActionProductReviewsDestToWriteReviewBottomSheetDest(
        val productTitle: String = "",
        val productImageUrl: String = "",
        val productId: String = "",
        val styleId: String = "",
    ) : NavDirections {
        /**
         * The id is fixed for every instance, so this direction always resolves to the same action
         * no matter which arguments it carries.
         */
        override val actionId: Int =
            R.id.action_product_reviews_dest_to_write_review_bottom_sheet_dest

        /**
         * Each read builds a new Bundle from the current properties, so changes a caller makes to
         * one returned Bundle do not show up in later reads.
         */
        override val arguments: Bundle
            get() {
                // Every key is written even when its value is empty. For example, calling the
                // factory with only productId = "123" yields productTitle "", productImageUrl "",
                // productId "123" and styleId "".
                val result = Bundle()
                // The receiving side must read these exact key strings. Renaming a property
                // without changing its key, or the reverse, breaks the hand-off without any
                // compile error.
                result.putString("productTitle", this.productTitle)
                result.putString("productImageUrl", this.productImageUrl)
                result.putString("productId", this.productId)
                result.putString("styleId", this.styleId)
                return result
            }
    }

    /**
     * Only the first factory builds a local direction. The rest forward their parameters
     * positionally to MainNavGraphDirections, so their defaults are the only values chosen here.
     */
    companion object {
        /**
         * This takes the same four strings as actionGlobalWriteReviewBottomSheetDest further down,
         * but the two differ in the action id the controller resolves. This one always uses the
         * reviews-to-sheet action defined on this class.
         */
        fun actionProductReviewsDestToWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = "",
        ): NavDirections = ActionProductReviewsDestToWriteReviewBottomSheetDest(
                productTitle = productTitle,
                productImageUrl = productImageUrl,
                productId = productId,
                styleId = styleId,
            )

        /**
         * Title and description are required, while the two body strings may be null and are
         * passed on as given.
         */
        fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?,
        ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description,
                bodyTitle, bodySubtitle)

        /**
         * Many of these parameters share the type String?, so the forwarding call depends on
         * argument order. Swapping two of them still compiles but delivers each value under the
         * wrong argument. If none are passed, loadRenneMex is true, every Boolean
         * flag is false and imagePlacement is an empty string rather than null.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId,
                productSource, brand, loadRenneMex, recommendationPositionInCarousel,
                recommendationSchemeId, categoryName, subcategoryName, subcategoryId,
                allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch,
                parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
                comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen,
                imagesId, navType, styleId, fitVariantId)

        /**
         * The coming-from value is required, with no default, so every caller must say where the
         * flow starts.
         */
        fun actionGlobalToLannoTraDest(comingFromType: ComingFromType): NavDirections =
                MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * This is the graph-wide counterpart of the local write-review factory above, with the
         * same four empty-string defaults passed on in the same order.
         */
        fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
                productImageUrl, productId, styleId)

        /**
         * If searchText is omitted it is passed on as null, while an omitted searchSource is
         * passed on as an empty string.
         */
        fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList,
                searchText, searchSource)

        /**
         * The signature and defaults match actionGlobalSearchDest, and only the target action
         * differs, so changing one factory's parameters usually means changing both.
         */
        fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
                searchText, searchSource)

        /**
         * Every field defaults to an empty string, so a call with no url still builds a request.
         * Any check on the url is left to the receiving side.
         */
        fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen,
                videoName)

        /**
         * The parameter list and forwarding order mirror actionGlobalProductDetailDest exactly.
         * Adding or reordering an argument in one factory without the other leaves the two entry
         * points out of step.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,
                productSource, brand, loadRenneMex, recommendationPositionInCarousel,
                recommendationSchemeId, categoryName, subcategoryName, subcategoryId,
                allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch,
                parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
                comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen,
                imagesId, navType, styleId, fitVariantId)

        /**
         * No arguments are carried, so the destination gets nothing from this screen.
         */
        fun actionGiftCardsLandingPage(): NavDirections =
                MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Scenario and screen are both required, and they are forwarded in that order.
         */
        fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsScenario,
            screen: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario,
                screen)

        /**
         * This takes the same two arguments as the promo rewards factory above, but goes to a
         * different action.
         */
        fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsScenario,
            screen: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The whole dialog model is passed through as one argument.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
                MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * Callers that omit the message or the retry interval pass the built-in sentence and the
         * value 5 on to the destination.
         */
        fun actionGlobalKillswitchApiInactive(
            userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5,
        ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
                retryInterval)

        /**
         * With no arguments, the department and source are passed as empty strings and the
         * deals-tab flag as false.
         */
        fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId,
                plpSource, isDealsTab)

        /**
         * No arguments are forwarded for order history.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections =
                MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * No arguments are forwarded here either, so whatever the destination shows does not come
         * from this direction's arguments.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections =
                MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * About fifty arguments are forwarded strictly by position, and most are String?, so their
         * order in the call below must match MainNavGraphDirections. With no arguments, searchType
         * is "natural", trendingSearchCount is 0, the department-related strings are empty and
         * every filter is null.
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
        ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField,
                sortByDir, color, collection, style, size, ccsToBoost, occasion, rise, activity, fit,
                stretch, coverage, wash, length, legShape, details, performanceTechnology,
                fabricMaterial, destruction, neckline, supportType, braType, sleeveType,
                popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price,
                categoryId, keyword, departmentName, newArrivalMenu, childCategoryName,
                departmentCategory, comesFromSearch, productSource, departmentParentCategory,
                plpSource, departmentSearch, searchType, trendingSearchCount, searchSource,
                redirectEnabled, navType, department, itemType, team, inseam)

        /**
         * The account, loyalty, my-account and wallet factories each take only the card-summary
         * flag, which defaults to false.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
                MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
                MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
                MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * The Int action is required and has no default, so every caller must pick one.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
                MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
                MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both values may be omitted and are then passed on as null.
         */
        fun actionGlobalDestToWalletRewardsDest(
            initialTab: String? = null,
            isOrganizationCheck: String? = null,
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
                isOrganizationCheck)

        /**
         * Callers that omit navigationFrom pass "Checkout - Payment", so a caller starting from
         * anywhere else needs to pass its own value.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
                MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * comesFromPLP defaults to false and comesFromScreen to null, matching the same pair in
         * the product detail factories.
         */
        fun actionGlobalMyFavoritesDest(
            comesFromPLP: Boolean = false,
            comesFromScreen: String? = null,
        ): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
                comesFromScreen)

        /**
         * No arguments are forwarded to the scanner.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections =
                MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl is optional and is passed on as null when omitted.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
                MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * This has the same signature and empty-string defaults as actionGlobalWebViewDest but
         * targets a different action, so the caller chooses the route by choosing the factory.
         */
        fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
                videoName)

        /**
         * forceAmsCall defaults to false and is passed through unchanged.
         */
        fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
                MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * With no arguments, the request asks for a regular authenticated sign-in with the
         * authenticated sign-in tab preselected, and navigateToHome false.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionType = SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType,
                preselectedTab, navigateToHome)

        /**
         * No arguments are forwarded.
         */
        fun actionGlobalBackDoorDest(): NavDirections =
                MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * The list is optional, so null is forwarded when it is omitted.
         * actionNativePeldeToDest below takes the same argument but targets a different
         * action.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
                MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The input dialog takes its own model type, separate from the DialogModel used by the
         * information dialog.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
                MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * The list argument mirrors actionNativDrawerDest and is forwarded as given, including
         * null.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
                MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable but default to empty strings, so null reaches the
         * destination only when a caller passes it explicitly.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = "",
        ): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
                pemoleCode)
    }
}
