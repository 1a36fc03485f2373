/*
 * Builds the navigation actions that lead away from the favorites screen, each as a NavDirections
 * value that pairs an action resource id with an argument Bundle. Four actions that carry their
 * own arguments are private data classes whose arguments getter copies every field into a new
 * Bundle under a fixed string key. Two more actions take no arguments and use
 * ActionOnlyNavDirections. The companion object is the only way in: its first factories build
 * those local objects, and the rest forward their parameters in order to MainNavGraphDirections
 * and return its result unchanged. No state is kept between calls, and each call returns a new
 * immutable value.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

/**
 * The private constructor means no instance of this class can be made, so the class serves only as
 * a namespace for its companion factories and private action types.
 */
class FavoritesFragmentDirections private constructor() {
    /**
     * Holds the single flag for this action; as a data class, two instances with the same flag
     * compare equal and share a hash code, so callers can compare directions by value.
     */
    private data class ActionFavoriteDestToFeaturedDest(
        val forceAmsCall: Boolean = false
    ) : NavDirections {
        /**
         * Fixed per class and taken from R.id, so the action must exist as a resource id or this
         * line will not compile.
         */
        override val actionId: Int = R.id.action_favorite_dest_to_featured_dest

        /**
         * A custom getter with no backing field, so the body runs on every read and each access
         * returns a new Bundle; editing a returned Bundle never changes this object or a later
         * read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key string is what the receiving side must look up. The flag is written even
                // when false, so the key is always present.
                result.putBoolean("forceAmsCall", this.forceAmsCall)
                return result
            }
    }

    /**
     * Carries the product detail arguments. Only productId has no default, yet it may still be
     * null. Because this is a data class, equals and hashCode cover all twenty-eight fields, so
     * instances differing in any one field are unequal.
     */
    private data class ActionFavoriteDestToProductDetailDest(
        val productId: String?,
        val productSource: String? = null,
        val brand: String? = null,
        val loadRenneMex: Boolean = true,
        val recommendationPositionInCarousel: String? = null,
        val recommendationSchemeId: String? = null,
        val categoryName: String? = null,
        val subcategoryName: String? = null,
        val subcategoryId: String? = null,
        val allSizePlacement: String? = null,
        val isFavorite: Boolean = false,
        val name: String? = null,
        val imageUrl: String? = null,
        val keyword: String? = null,
        val searchText: String? = null,
        val isFromSearch: Boolean = false,
        val parentCategoryName: String? = null,
        val fromEmptyBag: Boolean = false,
        val screenAppAnalytics: String? = null,
        val comesFromPLP: Boolean = false,
        val comesFromColorSwatches: Boolean = false,
        val showModelToggleSlider: Boolean = false,
        val imagePlacement: String = "",
        val comesFromScreen: String? = null,
        val imagesId: String? = null,
        val navType: String? = null,
        val styleId: String? = null,
        val fitVariantId: String? = null
    ) : NavDirections {
        /**
         * Unlike the global product detail action further down, this id belongs to the
         * favorites-specific action, so the two paths are separate even though they take the same
         * arguments.
         */
        override val actionId: Int = R.id.action_favorite_dest_to_product_detail_dest

        override val arguments: Bundle
            get() {
                // With only productId "123" supplied, the Bundle ends up with productId "123",
                // loadRenneMex true, imagePlacement "", every other Boolean false,
                // and every other String key present but mapped to null.
                val result = Bundle()
                // Bundle.putString accepts null and stores the key with a null value, so a reader
                // sees the key as present even when no id was given.
                result.putString("productId", this.productId)
                result.putString("productSource", this.productSource)
                result.putString("brand", this.brand)
                // This is the only Boolean here that defaults to true, so a caller who wants
                // recommendations off has to pass false explicitly.
                result.putBoolean("loadRenneMex", this.loadRenneMex)
                result.putString("recommendationPositionInCarousel",
                        this.recommendationPositionInCarousel)
                result.putString("recommendationSchemeId", this.recommendationSchemeId)
                result.putString("categoryName", this.categoryName)
                result.putString("subcategoryName", this.subcategoryName)
                result.putString("subcategoryId", this.subcategoryId)
                result.putString("allSizePlacement", this.allSizePlacement)
                result.putBoolean("isFavorite", this.isFavorite)
                result.putString("name", this.name)
                result.putString("imageUrl", this.imageUrl)
                result.putString("keyword", this.keyword)
                result.putString("searchText", this.searchText)
                result.putBoolean("isFromSearch", this.isFromSearch)
                result.putString("parentCategoryName", this.parentCategoryName)
                result.putBoolean("fromEmptyBag", this.fromEmptyBag)
                result.putString("screenAppAnalytics", this.screenAppAnalytics)
                result.putBoolean("comesFromPLP", this.comesFromPLP)
                result.putBoolean("comesFromColorSwatches", this.comesFromColorSwatches)
                result.putBoolean("showModelToggleSlider", this.showModelToggleSlider)
                // imagePlacement is a non-null String with an empty default, so this entry is
                // never null, unlike its String? neighbours.
                result.putString("imagePlacement", this.imagePlacement)
                result.putString("comesFromScreen", this.comesFromScreen)
                result.putString("imagesId", this.imagesId)
                result.putString("navType", this.navType)
                result.putString("styleId", this.styleId)
                // The order of the puts does not matter because Bundle is keyed by name. A field
                // added to the constructor without a matching put here is never handed on.
                result.putString("fitVariantId", this.fitVariantId)
                return result
            }
    }

    /**
     * Sign-in arguments. The defaults select the regular authenticated sign-in type and the
     * matching tab, so an argument-free call opens that combination with navigateToHome false.
     */
    private data class ActionFavoriteDestToSessionDest(
        val sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        val preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        val navigateToHome: Boolean = false
    ) : NavDirections {
        /**
         * The id comes from the favorites-specific session action, so it is distinct from
         * actionGlobalSessionDest, which forwards to MainNavGraphDirections with the same
         * defaults.
         */
        override val actionId: Int = R.id.action_favorite_dest_to_session_dest

        override val arguments: Bundle
            get() {
                // Bundle has no typed put for arbitrary objects, so each enum-like value must be
                // stored either as Parcelable or as Serializable.
                val result = Bundle()
                // The check runs on the declared class, not on the value, so the branch taken is
                // fixed for the type and is the same for every instance. Parcelable is tried
                // first, so a type that is both goes through putParcelable.
                if (Parcelable::class.java.isAssignableFrom(SessionFragment.Companion.SessionType::class.java)) {
                    // This cast cannot fail, because the branch is entered only when the declared
                    // class is assignable to Parcelable.
                    result.putParcelable("sessionType", this.sessionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SessionFragment.Companion.SessionType::class.java)) {
                    // The fallback path is used when the type does not implement Parcelable; the
                    // reader must then fetch the value as Serializable under the same key.
                    result.putSerializable("sessionType", this.sessionType as Serializable)
                }

                // The tab value takes the same two-step choice on its own. A type that passes
                // neither check leaves its key out of the Bundle altogether.
                if (Parcelable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java)) {
                    result.putParcelable("preselectedTab", this.preselectedTab as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SessionFragment.Companion.SessionTabs::class.java)) {
                    result.putSerializable("preselectedTab", this.preselectedTab as Serializable)
                }

                // Plain Booleans need no type choice, so this value is always written.
                result.putBoolean("navigateToHome", this.navigateToHome)
                return result
            }
    }

    /**
     * Both fields are nullable but default to the empty string, so omitting an argument and
     * passing null give different Bundles.
     */
    private data class ActionFavoritesDestToPromoProminenceBottomSheetDest(
        val productDescription: String? = "",
        val pemoleCode: String? = ""
    ) : NavDirections {
        /**
         * A distinct resource id from actionDepartmentDestToPromoProminenceBottomSheetDest in the
         * companion, which forwards to MainNavGraphDirections with the same two parameters and
         * defaults.
         */
        override val actionId: Int =
                R.id.action_favorites_dest_to_promo_prominence_bottom_sheet_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // With no arguments, both keys hold "". If a caller passes null for
                // productDescription, the key holds null, and the receiver must handle both.
                result.putString("productDescription", this.productDescription)
                result.putString("pemoleCode", this.pemoleCode)
                return result
            }
    }

    /**
     * Every public entry point lives here. The private action classes are returned only as
     * NavDirections, so callers depend on the action id and Bundle, never on the concrete types.
     */
    public companion object {
        /**
         * Parameters are passed to the constructor by position, not by name. Because most of them
         * are String?, swapping two in either list still compiles but sends a value under the
         * wrong key. Keep both lists in the same order.
         */
        public fun actionFavoriteDestToProductDetailDest(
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
        ): NavDirections = ActionFavoriteDestToProductDetailDest(
            productId,
            productSource, brand, loadRenneMex,
            recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId,
                allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch,
            parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
                showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)

        /**
         * ActionOnlyNavDirections carries just the action id, so the destination gets an empty
         * argument Bundle.
         */
        public fun actionFavoriteDestToShopDest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_favorite_dest_to_shop_dest)

        /**
         * Same shape as the shop action: no parameters, no arguments, only a different resource
         * id.
         */
        public fun actionFavoriteDestToDepartmentDest(): NavDirections =
                ActionOnlyNavDirections(R.id.action_favorite_dest_to_department_dest)

        /**
         * The default mirrors the data class default, so actionFavoriteDestToFeaturedDest() and
         * actionFavoriteDestToFeaturedDest(false) return equal objects.
         */
        public fun actionFavoriteDestToFeaturedDest(forceAmsCall: Boolean = false): NavDirections =
                ActionFavoriteDestToFeaturedDest(forceAmsCall)

        /**
         * The factory defaults repeat the data class defaults, so leaving a parameter out here
         * gives the same value as leaving it out of the constructor.
         */
        public fun actionFavoriteDestToSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                    SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                    SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false
        ): NavDirections = ActionFavoriteDestToSessionDest(sessionType, preselectedTab,
                navigateToHome)

        /**
         * Passes null through as given, so only an omitted argument turns into the empty string.
         */
        public fun actionFavoritesDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = ""
        ): NavDirections = ActionFavoritesDestToPromoProminenceBottomSheetDest(productDescription,
                pemoleCode)

        /**
         * From here on, each factory only forwards to MainNavGraphDirections and adds no defaults
         * of its own beyond those in its signature. All four parameters here are required, though
         * the two body fields accept null.
         */
        public fun actionLegalContentDest(
            title: String,
            description: String,
            bodyTitle: String?,
            bodySubtitle: String?
        ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description,
                bodyTitle, bodySubtitle)

        /**
         * Takes the same twenty-eight parameters, with the same defaults, as
         * actionFavoriteDestToProductDetailDest, but returns the graph-wide action instead of the
         * local one. Forwarding is positional, so parameter order must match the callee.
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
            fitVariantId: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource,
                brand, loadRenneMex, recommendationPositionInCarousel,
                recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
                isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
                fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
                showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
                fitVariantId)

        /**
         * Has a single required parameter with no default, so every caller must state where the
         * flow comes from.
         */
        public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
                MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

        /**
         * All four strings default to empty rather than null, so the forwarded values are never
         * null unless the callee changes them.
         */
        public fun actionGlobalWriteReviewBottomSheetDest(
            productTitle: String = "",
            productImageUrl: String = "",
            productId: String = "",
            styleId: String = ""
        ): NavDirections =
                MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
                productImageUrl, productId, styleId)

        /**
         * searchText alone may be null. searchSource defaults to the empty string and
         * fromProductList to false.
         */
        public fun actionGlobalSearchDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
                searchSource)

        /**
         * Has the same signature and defaults as actionGlobalSearchDest; only the target action on
         * MainNavGraphDirections differs.
         */
        public fun actionGlobalSearchDarkDest(
            fromProductList: Boolean = false,
            searchText: String? = null,
            searchSource: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
                searchText, searchSource)

        /**
         * Every parameter defaults to the empty string, so a call with no arguments forwards four
         * empty strings.
         */
        public fun actionGlobalWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen,
                videoName)

        /**
         * A third copy of the product detail parameter list. The same positional-order rule
         * applies, and the defaults match those of the local and global product detail factories.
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
            fitVariantId: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,
                productSource, brand, loadRenneMex, recommendationPositionInCarousel,
                recommendationSchemeId, categoryName, subcategoryName, subcategoryId,
                allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch,
                parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
                comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen,
                imagesId, navType, styleId, fitVariantId)

        /**
         * Takes no parameters; whatever arguments the target needs come from
         * MainNavGraphDirections.
         */
        public fun actionGiftCardsLandingPage(): NavDirections =
                MainNavGraphDirections.actionGiftCardsLandingPage()

        /**
         * Both parameters are required and non-null, and they are forwarded unchanged.
         */
        public fun actionGlobalPromoRewardsFragment(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

        /**
         * Takes the same scenario and screen pair as the rewards factory above but targets a
         * different action.
         */
        public fun actionGlobalPromoBonusCashSheet(
            scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
            screen: String
        ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

        /**
         * The dialog model is passed by reference without any check here.
         */
        public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
                MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

        /**
         * The user message and retry interval default to fixed values that are forwarded unchanged
         * when the caller omits them.
         */
        public fun actionGlobalKillswitchApiInactive(
            userMessage: String =
                    "Bummer! The App is currently unavailable, please check back in a little time.",
            retryInterval: Int = 5
        ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
                retryInterval)

        /**
         * All three parameters have non-null defaults, so an empty call forwards two empty strings
         * and false.
         */
        public fun actionGlobalCategoriesDest(
            departmentId: String = "",
            plpSource: String = "",
            isDealsTab: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
                isDealsTab)

        /**
         * Order history and order details both take no parameters and only forward.
         */
        public fun actionGlobalOrderHistoryDest(): NavDirections =
                MainNavGraphDirections.actionGlobalOrderHistoryDest()

        public fun actionGlobalOrderDetailsDest(): NavDirections =
                MainNavGraphDirections.actionGlobalOrderDetailsDest()

        /**
         * Forwards fifty parameters by position. Most are String? with null defaults, so the order
         * must match the callee exactly. Defaults that are not null include searchType "natural",
         * trendingSearchCount 0, comesFromSearch false, departmentSearch false, and empty strings
         * for the department, plp and search source fields.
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
            inseam: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir,
                color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch,
                coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial,
                destruction, neckline, supportType, braType, sleeveType, popularSearches,
                packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId,
                keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory,
                comesFromSearch, productSource, departmentParentCategory, plpSource,
                departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled,
                navType, department, itemType, team, inseam)

        /**
         * The account, loyalty, my-account and wallet factories share one Boolean parameter that
         * defaults to false.
         */
        public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
                MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

        /**
         * Same parameter and default as actionGlobalAccount, forwarded to the loyalty action.
         */
        public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections
                = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

        public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false):
                NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

        /**
         * The Int has no default and is passed through as is; no range is checked here.
         */
        public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
                MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

        /**
         * Wallet variant of the card summary flag, also false by default.
         */
        public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
                MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

        /**
         * Both strings are nullable and default to null, so an empty call forwards two nulls.
         */
        public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
                isOrganizationCheck: String? = null): NavDirections =
                MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
                isOrganizationCheck)

        /**
         * When the caller gives no origin, the fixed label "Checkout - Payment" is forwarded.
         */
        public fun actionGlobalAddNewCardDest(
            navigationFrom: String = "Checkout - Payment"
        ): NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

        /**
         * Matches the comesFromPLP and comesFromScreen defaults used in the product detail
         * factories: false and null.
         */
        public fun actionGlobalMyFavoritesDest(
            comesFromPLP: Boolean = false,
            comesFromScreen: String? = null
        ): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
                comesFromScreen)

        /**
         * Takes no parameters and only forwards.
         */
        public fun actionGlobalBarcodeScannerDest(): NavDirections =
                MainNavGraphDirections.actionGlobalBarcodeScannerDest()

        /**
         * fallbackUrl defaults to null and is forwarded as given.
         */
        public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
                MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

        /**
         * Has the same four empty-string parameters as actionGlobalWebViewDest but targets a
         * different global action.
         */
        public fun actionGlobalDestToWebViewDest(
            url: String = "",
            title: String = "",
            screen: String = "",
            videoName: String = ""
        ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
                videoName)

        /**
         * Carries the same forceAmsCall flag as the local featured action, but goes through
         * MainNavGraphDirections instead of a local data class.
         */
        public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
                MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

        /**
         * Repeats the local session defaults, so both session factories open the same sign-in type
         * and tab when called with no arguments.
         */
        public fun actionGlobalSessionDest(
            sessionType: SessionFragment.Companion.SessionType =
                    SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            preselectedTab: SessionFragment.Companion.SessionTabs =
                    SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            navigateToHome: Boolean = false
        ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType,
                preselectedTab, navigateToHome)

        /**
         * Takes no parameters and only forwards.
         */
        public fun actionGlobalBackDoorDest(): NavDirections =
                MainNavGraphDirections.actionGlobalBackDoorDest()

        /**
         * The array is nullable and defaults to null. The same array reference is forwarded, not
         * copied here.
         */
        public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
                NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

        /**
         * The input dialog model is forwarded by reference, like the information dialog model.
         */
        public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
                MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

        /**
         * Same parameter shape as actionNativDrawerDest, forwarded to the promo drawer action.
         */
        public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
                NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

        /**
         * Has the same parameters and empty-string defaults as the local favorites promo factory,
         * so explicit null and omission again lead to different values.
         */
        public fun actionDepartmentDestToPromoProminenceBottomSheetDest(
            productDescription: String? = "",
            pemoleCode: String? = ""
        ): NavDirections =
                MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
                pemoleCode)
    }
}
