/*
 * Builds androidx NavDirections objects, each pairing a navigation action id from R.id with a
 * Bundle of arguments, in the form a NavController's navigate call accepts. Every entry point is a
 * companion function. Actions that belong to this graph wrap their parameters in a private data
 * class whose arguments getter writes each field into a fresh Bundle under a key equal to the
 * field's name. Actions with no arguments use ActionOnlyNavDirections, and the remaining functions
 * forward unchanged to MainNavGraphDirections. No state is shared between calls: each call yields
 * an independent value, and its Bundle is built only when arguments is read.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means the class is never instantiated; it serves only as the namespace
 * for the companion functions and the private direction types nested below.
 */
class FeaturedFragmentDirections private constructor() {
  companion object {
    /**
     * Optional discoverList. A null value, the default, is still stored under "discoverList" as a
     * null array rather than leaving the key out, since the getter always calls
     * putParcelableArray.
     */
    fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = ActionNativePeldeToDest(discoverList)

    /**
     * Passes all fifty values positionally to ActionFeaturedDestToProductListDest, so this call
     * must keep the exact order of that constructor. Most values are String?, so swapping two
     * still compiles and silently sends, for example, the color value under the "collection" key.
     * Defaults depend on type: nullable strings are null, non-null strings are "", flags are
     * false, trendingSearchCount is 0 and searchType is "natural".
     */
    fun actionFeaturedDestToProductListDest(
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
    ): NavDirections = ActionFeaturedDestToProductListDest(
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
     * Both parameters default to "" but accept null. An explicit null reaches the Bundle as a null
     * string, while omitting them sends an empty string, so the receiver can see either value.
     */
    fun actionFeaturedDestToPromoProminenceBottomSheetDest(
        productDescription: String? = "",
        pemoleCode: String? = ""
    ): NavDirections = ActionFeaturedDestToPromoProminenceBottomSheetDest(productDescription,
            pemoleCode)

    /**
     * productId has no default, so every caller must pass it even when it is null;
     * loadRenneMex is the only flag here that defaults to true. The values go
     * positionally into ActionFeaturedDestToProductDetailDest, so the same ordering caveat as the
     * product-list builder applies.
     */
    fun actionFeaturedDestToProductDetailDest(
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
        ActionFeaturedDestToProductDetailDest(productId,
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
            navType, styleId, fitVariantId)

    /**
     * Uses this graph's own web-view action. actionGlobalWebViewDest and
     * actionGlobalDestToWebViewDest take the same four strings but resolve to other action ids
     * through MainNavGraphDirections, so choosing among them changes which action runs, not the
     * arguments.
     */
    fun actionFeaturedDestToWebViewDest(
        url: String = "",
        title: String = "",
        screen: String = "",
        videoName: String = ""
    ): NavDirections = ActionFeaturedDestToWebViewDest(url, title, screen, videoName)

    /**
     * No arguments travel with this action, so ActionOnlyNavDirections carries only the id and its
     * arguments Bundle is empty.
     */
    fun actionFeaturedToBrazeContentDest(): NavDirections = ActionOnlyNavDirections(
        R.id.action_featured_to_braze_content_dest)

    /**
     * storeId is an Int defaulting to 0 and is always written with putInt, so the receiver gets 0
     * rather than a missing key when no store is given. productItems is an optional array passed
     * on as a Parcelable array.
     */
    fun actionFeaturedDestToStoreSelectorDest(
        brandOverride: String? = null,
        storeId: Int = 0,
        skuId: String? = null,
        productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
        fromMyBag: Boolean = false,
        fromPDP: Boolean = false,
        fromPLP: Boolean = false
    ): NavDirections = ActionFeaturedDestToStoreSelectorDest(brandOverride, storeId, skuId,
        productItems, fromMyBag, fromPDP, fromPLP)

    /**
     * Both flags default to false and are always written, so the destination reads an explicit
     * false when the caller omits them.
     */
    fun actionFeaturedDestToResetPasswordDest(isMustResetPassword: Boolean = false,
        showToolbar: Boolean = false): NavDirections = ActionFeaturedDestToResetPasswordDest(isMustResetPassword,
        showToolbar)

    /**
     * An argument-free action, built the same way as the other ActionOnlyNavDirections builder
     * above.
     */
    fun actionLoadPurchaseHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_load_purchase_history)

    /**
     * From here on, each function only forwards to MainNavGraphDirections with the same parameters
     * and defaults, so callers reach graph-wide actions through this one class. All four
     * parameters here are required, and only the two body strings may be null.
     */
    fun actionLegalContentDest(
        title: String,
        description: String,
        bodyTitle: String?,
        bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Same parameter list and defaults as actionFeaturedDestToProductDetailDest, but resolved
     * through MainNavGraphDirections. A change to the detail arguments must therefore be made in
     * both lists and in both forwarding calls, in the same order.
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
        MainNavGraphDirections.actionGlobalProductDetailDest(productId,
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
            navType, styleId, fitVariantId)

    /**
     * comingFromType is required and non-null; it is handed on as is.
     */
    fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to "" and are non-null, so the forwarded call never receives null
     * for them.
     */
    fun actionGlobalWriteReviewBottomSheetDest(
        productTitle: String = "",
        productImageUrl: String = "",
        productId: String = "",
        styleId: String = ""
    ): NavDirections =
        MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl,
            productId, styleId)

    /**
     * searchText is nullable with a null default, searchSource defaults to "", and fromProductList
     * defaults to false.
     */
    fun actionGlobalSearchDest(
        fromProductList: Boolean = false,
        searchText: String? = null,
        searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Has the same signature as actionGlobalSearchDest; the two differ only in which
     * MainNavGraphDirections function, and so which action, they call.
     */
    fun actionGlobalSearchDarkDest(
        fromProductList: Boolean = false,
        searchText: String? = null,
        searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
        searchText, searchSource)

    /**
     * Forwards the four web-view strings, each defaulting to "", to the global web-view action.
     */
    fun actionGlobalWebViewDest(
        url: String = "",
        title: String = "",
        screen: String = "",
        videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * A third copy of the product-detail parameter list, forwarded to
     * actionGlobalDeeplinkPdpFragment; as with the other two copies, productId must be passed
     * explicitly.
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
        MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,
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
            navType, styleId, fitVariantId)

    fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen are both required. actionGlobalPromoBonusCashSheet below accepts the
     * same pair but forwards it to a different global action.
     */
    fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The DialogModel is forwarded without inspection; actionGlobalInputDialogDest below does the
     * same for a DialogInputModel.
     */
    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When the caller omits them, userMessage falls back to the fixed apology text and
     * retryInterval to 5. Both are forwarded unchanged, and this code places no bound on
     * retryInterval.
     */
    fun actionGlobalKillswitchApiInactive(userMessage: String =
            "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * departmentId and plpSource default to "", and isDealsTab defaults to false.
     */
    fun actionGlobalCategoriesDest(
        departmentId: String = "",
        plpSource: String = "",
        isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * An argument-free global action; the forwarded call takes no parameters, as does the
     * order-details one below.
     */
    fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Same fifty-parameter list as actionFeaturedDestToProductListDest, forwarded positionally to
     * MainNavGraphDirections.actionGlobalProductListDest. Keeping the two lists aligned keeps the
     * local and global routes accepting the same inputs, in the same order.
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
        MainNavGraphDirections.actionGlobalProductListDest(sortByField,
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
            inseam)

    /**
     * The account, loyalty, my-account and wallet builders each take one isCardSummaryDeeplink
     * flag, defaulting to false, and forward it unchanged.
     */
    fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default and is forwarded without any range check.
     */
    fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both parameters are nullable strings defaulting to null; isOrganizationCheck is typed
     * String, not Boolean, so callers pass text.
     */
    fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * When omitted, navigationFrom is the fixed text "Checkout - Payment".
     */
    fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
        MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null.
     */
    fun actionGlobalMyFavoritesDest(
        comesFromPLP: Boolean = false,
        comesFromScreen: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl is optional and null by default.
     */
    fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Takes the same four ""-defaulted strings as the other web-view builders, forwarded to yet
     * another global action.
     */
    fun actionGlobalDestToWebViewDest(
        url: String = "",
        title: String = "",
        screen: String = "",
        videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false and is forwarded unchanged.
     */
    fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * When omitted, the session opens with REGULAR_AUTHENTICATED_SIGN_IN and
     * AUTHENTICATED_SIGN_IN_TAB, and navigateToHome is false. Nothing here checks that a chosen
     * session type and tab fit together.
     */
    fun actionGlobalSessionDest(
        sessionType: SessionFragment.Companion.SessionType =
            SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs =
            SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        navigateToHome: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * Takes the same optional discoverList as actionNativePeldeToDest, but forwards it to a
     * global action instead of building ActionNativePeldeToDest.
     */
    fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
        MainNavGraphDirections.actionNativDrawerDest(discoverList)

    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Takes the same two ""-defaulted nullable strings as
     * actionFeaturedDestToPromoProminenceBottomSheetDest, but forwards them to
     * MainNavGraphDirections instead of building the local action.
     */
    fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
            pemoleCode)
  }

  /**
   * Being a data class, it compares discoverList by array reference, not by content, in equals and
   * hashCode. Two instances built from separate arrays holding the same elements are therefore
   * unequal.
   */
  private data class ActionNativePeldeToDest(
    val discoverList: Array<DiscoverParcelable>? = null
  ) : NavDirections {
    /**
     * actionId is stored per instance but is always the same R.id constant for this type.
     */
    override val actionId: Int = R.id.action_native_promo_drawer_dest

    /**
     * The cast lets the typed array go into putParcelableArray, which takes Array<Parcelable>; the
     * annotation only silences the unchecked-cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, so changes a caller makes to one
        // returned Bundle never reach later reads.
        val result = Bundle()
        // This relies on DiscoverParcelable being Parcelable. A null discoverList passes through
        // the cast as null and is stored under the key.
        result.putParcelableArray("discoverList", this.discoverList as Array<Parcelable>?)
        return result
      }
  }

  /**
   * Holds the product-list values from the factory call until arguments is read. The defaults here
   * repeat the factory's but apply only on direct construction, since the factory always supplies
   * every value.
   */
  private data class ActionFeaturedDestToProductListDest(
    val sortByField: String? = null,
    val sortByDir: String? = null,
    val color: String? = null,
    val collection: String? = null,
    val style: String? = null,
    val size: String? = null,
    val ccsToBoost: String? = null,
    val occasion: String? = null,
    val rise: String? = null,
    val activity: String? = null,
    val fit: String? = null,
    val stretch: String? = null,
    val coverage: String? = null,
    val wash: String? = null,
    val length: String? = null,
    val legShape: String? = null,
    val details: String? = null,
    val performanceTechnology: String? = null,
    val fabricMaterial: String? = null,
    val destruction: String? = null,
    val neckline: String? = null,
    val supportType: String? = null,
    val braType: String? = null,
    val sleeveType: String? = null,
    val popularSearches: String? = null,
    val packageQuantity: String? = null,
    val pregnancyStage: String? = null,
    val panelType: String? = null,
    val sleeveLength: String? = null,
    val price: String? = null,
    val categoryId: String? = null,
    val keyword: String? = null,
    val departmentName: String = "",
    val newArrivalMenu: String = "",
    val childCategoryName: String = "",
    val departmentCategory: String = "",
    val comesFromSearch: Boolean = false,
    val productSource: String? = null,
    val departmentParentCategory: String? = null,
    val plpSource: String = "",
    val departmentSearch: Boolean = false,
    val searchType: String = "natural",
    val trendingSearchCount: Int = 0,
    val searchSource: String = "",
    val redirectEnabled: String? = null,
    val navType: String? = null,
    val department: String = "",
    val itemType: String? = null,
    val team: String? = null,
    val inseam: String? = null
  ) : NavDirections {
    // The fixed action id for the product-list transition; the receiving destination reads the
    // keys written below.
    override val actionId: Int = R.id.action_featured_dest_to_product_list_dest

    // Writes all fifty values on every read, each under a key spelled exactly like its property.
    // Renaming a property without its string key, or the reverse, breaks the match with the
    // argument names the destination reads.
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Nullable filters are written even when null, so every key is present in the Bundle, and
        // a null value reads back as null.
        result.putString("sortByField", this.sortByField)
        result.putString("sortByDir", this.sortByDir)
        result.putString("color", this.color)
        result.putString("collection", this.collection)
        result.putString("style", this.style)
        result.putString("size", this.size)
        result.putString("ccsToBoost", this.ccsToBoost)
        result.putString("occasion", this.occasion)
        result.putString("rise", this.rise)
        result.putString("activity", this.activity)
        result.putString("fit", this.fit)
        result.putString("stretch", this.stretch)
        result.putString("coverage", this.coverage)
        result.putString("wash", this.wash)
        result.putString("length", this.length)
        result.putString("legShape", this.legShape)
        result.putString("details", this.details)
        result.putString("performanceTechnology", this.performanceTechnology)
        result.putString("fabricMaterial", this.fabricMaterial)
        result.putString("destruction", this.destruction)
        result.putString("neckline", this.neckline)
        result.putString("supportType", this.supportType)
        result.putString("braType", this.braType)
        result.putString("sleeveType", this.sleeveType)
        result.putString("popularSearches", this.popularSearches)
        result.putString("packageQuantity", this.packageQuantity)
        result.putString("pregnancyStage", this.pregnancyStage)
        result.putString("panelType", this.panelType)
        result.putString("sleeveLength", this.sleeveLength)
        result.putString("price", this.price)
        result.putString("categoryId", this.categoryId)
        result.putString("keyword", this.keyword)
        result.putString("departmentName", this.departmentName)
        result.putString("newArrivalMenu", this.newArrivalMenu)
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentCategory", this.departmentCategory)
        // Booleans and the Int go through typed setters, so comesFromSearch, departmentSearch and
        // trendingSearchCount must be read back with getBoolean and getInt, not getString.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        // searchType is non-null, so it reaches the Bundle as "natural" unless the caller passed
        // another value.
        result.putString("searchType", this.searchType)
        // trendingSearchCount is always written, as 0 by default.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        result.putString("redirectEnabled", this.redirectEnabled)
        result.putString("navType", this.navType)
        result.putString("department", this.department)
        result.putString("itemType", this.itemType)
        result.putString("team", this.team)
        result.putString("inseam", this.inseam)
        return result
      }
  }

  /**
   * Carries the two promo strings; equality is by value, since both fields are plain strings.
   */
  private data class ActionFeaturedDestToPromoProminenceBottomSheetDest(
    val productDescription: String? = "",
    val pemoleCode: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_featured_dest_to_promo_prominence_bottom_sheet_dest

    /**
     * An explicit null and the "" default are stored differently: null stays null under its key
     * while "" is an empty string, so the receiver can tell an omitted value from a null one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productDescription", this.productDescription)
        result.putString("pemoleCode", this.pemoleCode)
        return result
      }
  }

  /**
   * productId comes first and has no default here either, so direct construction also needs it.
   */
  private data class ActionFeaturedDestToProductDetailDest(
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
    override val actionId: Int = R.id.action_featured_dest_to_product_detail_dest

    /**
     * Follows the same pattern as the product-list getter: every field is written under its own
     * name, with Booleans via putBoolean and strings via putString, nulls included.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // productId may be null but is still written, so the key always exists.
        result.putString("productId", this.productId)
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        // loadRenneMex is true unless the caller turned it off, so the Bundle
        // carries true by default.
        result.putBoolean("loadRenneMex", this.loadRenneMex)
        result.putString("recommendationPositionInCarousel", this.recommendationPositionInCarousel)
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
        // imagePlacement is non-null, so this key holds "" rather than null when omitted.
        result.putString("imagePlacement", this.imagePlacement)
        result.putString("comesFromScreen", this.comesFromScreen)
        result.putString("imagesId", this.imagesId)
        result.putString("navType", this.navType)
        result.putString("styleId", this.styleId)
        result.putString("fitVariantId", this.fitVariantId)
        return result
      }
  }

  /**
   * Local web-view direction; all four fields are non-null and default to "".
   */
  private data class ActionFeaturedDestToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_featured_dest_to_web_view_dest

    /**
     * With the defaults, the Bundle carries four empty strings, never null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  /**
   * As with ActionNativePeldeToDest, the productItems array makes equals and hashCode compare
   * by array identity.
   */
  private data class ActionFeaturedDestToStoreSelectorDest(
    val brandOverride: String? = null,
    val storeId: Int = 0,
    val skuId: String? = null,
    val productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
    val fromMyBag: Boolean = false,
    val fromPDP: Boolean = false,
    val fromPLP: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_featured_dest_to_store_selector_dest

    /**
     * The cast lets productItems go into putParcelableArray; the annotation only silences the
     * unchecked-cast warning.
     */
    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("brandOverride", this.brandOverride)
        // storeId is written with putInt, so a caller that omits it sends 0.
        result.putInt("storeId", this.storeId)
        result.putString("skuId", this.skuId)
        // This relies on MyBagUIModel.MyBagUIProductItem being Parcelable. A null productItems
        // passes through the cast and is stored as null.
        result.putParcelableArray("productItems", this.productItems as Array<Parcelable>?)
        // The three source flags are independent and each is always written; nothing here stops
        // more than one of them from being true.
        result.putBoolean("fromMyBag", this.fromMyBag)
        result.putBoolean("fromPDP", this.fromPDP)
        result.putBoolean("fromPLP", this.fromPLP)
        return result
      }
  }

  /**
   * Carries the two reset-password flags, both defaulting to false.
   */
  private data class ActionFeaturedDestToResetPasswordDest(
    val isMustResetPassword: Boolean = false,
    val showToolbar: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_featured_dest_to_reset_password_dest

    override val arguments: Bundle
      get() {
        // Both flags are always written as Booleans, so the destination never finds these keys
        // missing.
        val result = Bundle()
        result.putBoolean("isMustResetPassword", this.isMustResetPassword)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
      }
  }
}
