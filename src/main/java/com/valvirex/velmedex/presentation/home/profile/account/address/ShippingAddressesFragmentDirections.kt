/*
 * Builds the NavDirections objects that a NavController runs from the shipping addresses screen,
 * each pairing an action id with the Bundle of arguments it carries. Two actions are local. Adding
 * an address carries one Boolean flag. Editing an address carries its id plus a FormAddress packed
 * into the Bundle. Every other factory passes its parameters unchanged and in order to the factory
 * of the same name on MainNavGraphDirections, so shared actions behave the same when started from
 * this screen. Callers only ever see the NavDirections interface and hand it to navigate.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddress
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

class ShippingAddressesFragmentDirections private constructor() {
    /**
     * Carries the single flag that the add destination reads under the key
     * isAddAddressBottomSheet. As a data class, two instances with the same flag compare equal.
     */
    private data class ActionAddressesFragmentToAddressAddFragment(val isAddAddressBottomSheet: Boolean = false) : NavDirections {
        /**
         * NavController looks this id up among the actions reachable from the current destination.
         * If the addresses destination is not current when navigate is called, the lookup fails
         * with IllegalArgumentException.
         */
        override val actionId = R.id.action_addressesFragment_to_addressAddFragment

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so editing a returned Bundle never
                // changes the directions object or later reads.
                val result = Bundle()
                // The key string is the contract with the destination, which reads the value back
                // under the same name.
                result.putBoolean("isAddAddressBottomSheet", this.isAddAddressBottomSheet)
                return result
            }
    }

    /**
     * Both values are required and non-null, so an edit cannot be started without an address id
     * and its form data.
     */
    private data class ActionAddressesFragmentToAddressEditFragment(
        val addressId: String,
        val address: FormAddress,
    ) : NavDirections {
        override val actionId = R.id.action_addressesFragment_to_addressEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The id is stored as a plain string under addressId, next to the address object
                // below.
                result.putString("addressId", this.addressId)
                // The check is made on the class object, not the instance, so the same branch wins
                // on every call. Parcelable is tried first, so a FormAddress that implements both
                // interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FormAddress::class.java)) {
                    result.putParcelable("address", this.address as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FormAddress::class.java)) {
                    // This is the fallback path, taken only when FormAddress is Serializable but
                    // not Parcelable.
                    result.putSerializable("address", this.address as Serializable)
                } else {
                    // The exception is raised when arguments is read, usually inside navigate, not
                    // when the directions object is created. The factory call therefore succeeds,
                    // and the failure shows up later.
                    throw UnsupportedOperationException(FormAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The Bundle always holds addressId, and it holds address unless the exception
                // above was thrown.
                return result
            }
    }

    /**
     * The factories return the NavDirections interface, so the private data classes above can only
     * be built through them.
     */
    companion object {
        /**
         * Calling this with no argument puts isAddAddressBottomSheet=false into the Bundle.
         */
        fun actionAddressesFragmentToAddressAddFragment(isAddAddressBottomSheet: Boolean = false):
                NavDirections = ActionAddressesFragmentToAddressAddFragment(isAddAddressBottomSheet)

        fun actionAddressesFragmentToAddressEditFragment(addressId: String, address: FormAddress): NavDirections =
            ActionAddressesFragmentToAddressEditFragment(addressId, address)

        /**
         * bodyTitle and bodySubtitle are nullable but have no defaults, so callers must pass them
         * explicitly, even when passing null.
         */
        fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?,
        ): NavDirections =
            MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

        /**
         * All 28 values are forwarded by position, so this order must match the
         * MainNavGraphDirections signature exactly. Many neighbouring parameters share the type
         * String?, so a swapped pair would still compile and quietly send values to the wrong
         * arguments. Only productId has no default.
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
         * The caller's ComingFromType is passed through unchanged.
         */
        fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
            MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * Each parameter defaults to an empty string, so a call with no arguments still forwards
         * four non-null values.
         */
        fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(
                productTitle,
                productImageUrl,
                productId,
                styleId,
            )

        /**
         * The parameters match actionGlobalSearchDarkDest below. Only the action being started
         * differs.
         */
        fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

        /**
         * The defaults match actionGlobalSearchDest, so the two can be swapped without changing
         * what the caller passes.
         */
        fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalSearchDarkDest(
                fromProductList,
                searchText,
                searchSource,
            )

        /**
         * The parameters match actionGlobalDestToWebViewDest further down, but this forwards to a
         * different action.
         */
        fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

        /**
         * The parameter list is identical to actionGlobalProductDetailDest, so adding or
         * reordering a parameter means changing both factories the same way.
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
         * The action takes no arguments, so nothing is forwarded.
         */
        fun actionGiftCardsLandingPage(): NavDirections =
            MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * This has the same signature as actionGlobalPromoBonusCashSheet. The two differ only in
         * the action started.
         */
        fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * scenario and screen have no defaults here either, so every caller supplies both.
         */
        fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The DialogModel is forwarded unchanged, and no default is offered.
         */
        fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
            MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * When these are omitted, the fixed message and retryInterval=5 are forwarded, so the
         * destination always receives non-null values.
         */
        fun actionGlobalKillswitchApiInactive(userMessage: String =
            "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

        /**
         * With no arguments, this forwards two empty strings and isDealsTab=false.
         */
        fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

        /**
         * The action takes no arguments, so nothing is forwarded.
         */
        fun actionGlobalOrderHistoryDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderHistoryDest()

        /**
         * The action takes no arguments, so nothing is forwarded.
         */
        fun actionGlobalOrderDetailsDest(): NavDirections =
            MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * The 50 values are forwarded by position in the packed list below, so the order must
         * match the MainNavGraphDirections signature. For example, a call that sets only keyword
         * still forwards searchType="natural", trendingSearchCount=0 and empty strings for the
         * department fields.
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
            MainNavGraphDirections.actionGlobalProductListDest(
                sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion, rise,
                activity, fit, stretch, coverage, wash, length, legShape, details, performanceTechnology,
                fabricMaterial, destruction, neckline, supportType, braType, sleeveType, popularSearches,
                packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId, keyword,
                departmentName, newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch,
                productSource, departmentParentCategory, plpSource, departmentSearch, searchType,
                trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType,
                team, inseam,
            )

        /**
         * Omitting the flag forwards isCardSummaryDeeplink=false.
         */
        fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false):
                NavDirections = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        /**
         * This has the same single flag and default as actionGlobalAccount, but starts a different
         * action.
         */
        fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false):
                NavDirections = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        /**
         * This has the same single flag and default as actionGlobalAccount, but starts a different
         * action.
         */
        fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false):
                NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * action is required and forwarded unchanged, so callers must always choose a value.
         */
        fun actionGlobalWalletGapCashSuperCashDest(action: Int):
                NavDirections = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        /**
         * Omitting the flag forwards isCardSummaryDeeplink=false.
         */
        fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false):
                NavDirections = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both values may be null, and null is the default, so the destination has to handle their
         * absence.
         */
        fun actionGlobalDestToWalletRewardsDest(
            initialTab: String? = null,
            isOrganizationCheck: String? = null,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(
                initialTab,
                isOrganizationCheck,
            )

        /**
         * If the caller gives no source, the string "Checkout - Payment" is forwarded.
         */
        fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
                NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * With no arguments, this forwards comesFromPLP=false and comesFromScreen=null.
         */
        fun actionGlobalMyFavoritesDest(
            comesFromPLP: Boolean = false,
            comesFromScreen: String? = null,
        ): NavDirections =
            MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

        /**
         * The action takes no arguments, so nothing is forwarded.
         */
        fun actionGlobalBarcodeScannerDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null, so a plain call forwards no URL.
         */
        fun actionGlobalMyBagDest(fallbackUrl: String? = null):
                NavDirections = MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * The parameters match actionGlobalWebViewDest, but this forwards to a different action.
         */
        fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = "",
        ): NavDirections =
            MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

        /**
         * forceAmsCall defaults to false when omitted.
         */
        fun actionGlobalFeatureDest(
            forceAmsCall: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * With no arguments, this starts REGULAR_AUTHENTICATED_SIGN_IN with
         * AUTHENTICATED_SIGN_IN_TAB preselected and navigateToHome=false.
         */
        fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false,
        ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(
            sessionType, preselectedTab, navigateToHome)

        /**
         * The action takes no arguments, so nothing is forwarded.
         */
        fun actionGlobalBackDoorDest(): NavDirections =
            MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * The array is nullable and defaults to null, so omitting it forwards null rather than an
         * empty array.
         */
        fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
                NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The DialogInputModel is forwarded unchanged.
         */
        fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
            MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * This has the same nullable array parameter as actionNativDrawerDest, but starts a
         * different action.
         */
        fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
                NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Both parameters are nullable but default to an empty string. Omitting one forwards "",
         * while an explicit null is forwarded as null.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = "",
        ): NavDirections =
            MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(
                productDescription, pemoleCode,
            )
    }
}
