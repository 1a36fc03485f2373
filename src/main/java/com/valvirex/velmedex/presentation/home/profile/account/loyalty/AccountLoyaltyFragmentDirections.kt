/*
 * Supplies the navigation commands available from the account loyalty screen, each as a
 * NavDirections value that a NavController can navigate with. Local actions either carry only an
 * action id through ActionOnlyNavDirections or, where arguments are needed, use a private data
 * class that packs its fields into a Bundle whenever arguments is read. Global actions are
 * forwarded unchanged to MainNavGraphDirections, so this code only repeats their signatures and
 * defaults. Callers never build anything themselves: they call a companion function and hand the
 * result to navigation, which then reads actionId and arguments.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import android.os.Bundle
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

/**
 * The private constructor means no instance ever exists; every entry point is in the companion
 * object.
 */
class AccountLoyaltyFragmentDirections private constructor() {
  /**
   * Holds the two favorites arguments. As a data class, two instances with the same values compare
   * equal. Its concrete type stays hidden because callers only see NavDirections.
   */
  private data class ActionAccountLoyaltyToFavoritesDest(
    val comesFromPLP: Boolean = false,
    val comesFromScreen: String? = null
  ) : NavDirections {
    /**
     * Fixed for the class, so the two fields only change the Bundle and never which action runs.
     */
    override val actionId: Int = R.id.action_account_loyalty_to_favorites_dest

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changes made to one returned Bundle never
        // reach the next read.
        val result = Bundle()
        // These keys are the names the receiving destination reads, so renaming a key here without
        // the matching change there leaves the destination unable to find the value.
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        // A null comesFromScreen is stored under its key as a null string rather than left out, so
        // the key is always present.
        result.putString("comesFromScreen", this.comesFromScreen)
        return result
      }
  }

  /**
   * Arguments for the web view reached from this screen. Every field defaults to an empty string,
   * so a call that only gives url = "x" yields a Bundle holding "x" and three empty strings.
   */
  private data class ActionLoyaltyAccountDestToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = ""
  ) : NavDirections {
    /**
     * This screen's own web view action, distinct from the two graph-wide web view actions further
     * down.
     */
    override val actionId: Int = R.id.action_loyalty_account_dest_to_web_view_dest

    override val arguments: Bundle
      get() {
        // All four strings are always written, even when empty, because none of the fields can be
        // null.
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  companion object {
    /**
     * Parameterless local actions wrap only their action id, and the arguments they report are
     * empty.
     */
    fun actionAccountLoyaltyToLoyaltyMarketplaceDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_loyalty_to_loyalty_marketplace_dest)

    fun actionAccountLoyaltyToMemberPerksDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_loyalty_to_member_perks_dest)

    fun actionAccountLoyaltyToMyMembershipDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_loyalty_to_my_membership_dest)

    fun actionAccountLoyaltyToPurchaseHistoryDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_loyalty_to_purchase_history_dest)

    /**
     * Defaults mirror the data class. A call with no arguments gives comesFromPLP false and
     * comesFromScreen null, and actionAccountLoyaltyToFavoritesDest(true) gives true and null.
     */
    fun actionAccountLoyaltyToFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        ActionAccountLoyaltyToFavoritesDest(comesFromPLP, comesFromScreen)

    fun actionAccountLoyaltyToManageAccountDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_loyalty_to_manage_account_dest)

    fun actionAccountLoyaltyToStoreLocatorDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_loyalty_to_store_locator_dest)

    /**
     * Takes the same four parameters as actionGlobalWebViewDest and actionGlobalDestToWebViewDest.
     * This one uses the screen's own action id and builds its Bundle locally, so choose among them
     * by the action the graph defines from this screen.
     */
    fun actionLoyaltyAccountDestToWebViewDest(
        url: String = "",
        title: String = "",
        screen: String = "",
        videoName: String = ""
    ): NavDirections = ActionLoyaltyAccountDestToWebViewDest(url, title, screen, videoName)

    fun actionAccountLoyaltyToCustomerServiceDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_loyalty_to_customer_service_dest)

    fun actionLoadPurchaseHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_load_purchase_history)

    /**
     * From here on, every function forwards to MainNavGraphDirections, passing its arguments
     * positionally in the same order. Title and description have no defaults, so callers must
     * supply them, while the two body values may be null.
     */
    fun actionLegalContentDest(
        title: String,
        description: String,
        bodyTitle: String?,
        bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Arguments are forwarded by position, and many neighbours share the type String?. Swapping
     * two of them, such as categoryName and subcategoryName, would still compile while sending
     * each value under the other's name. Only productId lacks a default, and
     * loadRenneMex starts true while every other flag starts false.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId,
        productSource, brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * The required ComingFromType has no default and is passed through untouched.
     */
    fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four values default to empty strings, so a call with no arguments still forwards four
     * non-null strings.
     */
    fun actionGlobalWriteReviewBottomSheetDest(
        productTitle: String = "",
        productImageUrl: String = "",
        productId: String = "",
        styleId: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * Search and its dark variant share one parameter list. Only searchText may be null;
     * searchSource defaults to an empty string.
     */
    fun actionGlobalSearchDest(
        fromProductList: Boolean = false,
        searchText: String? = null,
        searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    fun actionGlobalSearchDarkDest(
        fromProductList: Boolean = false,
        searchText: String? = null,
        searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * Graph-wide web view with the same empty-string defaults as this screen's local web view
     * action.
     */
    fun actionGlobalWebViewDest(
        url: String = "",
        title: String = "",
        screen: String = "",
        videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Same parameter list and defaults as actionGlobalProductDetailDest, differing only in the
     * MainNavGraphDirections function it calls. A change to one list should be repeated in the
     * other to keep the two aligned.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,
        productSource, brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * Takes no arguments and simply returns the graph-wide gift cards action.
     */
    fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both promo functions require a scenario and a screen with no defaults, so every caller must
     * name both.
     */
    fun actionGlobalPromoRewardsFragment(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    fun actionGlobalPromoBonusCashSheet(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * Defaults to a fixed user-facing message and a retryInterval of 5. Each is forwarded as
     * given, so overriding one keeps the other's default.
     */
    fun actionGlobalKillswitchApiInactive(
        userMessage: String =
            "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * Defaults give an empty departmentId and plpSource with isDealsTab false.
     */
    fun actionGlobalCategoriesDest(
        departmentId: String = "",
        plpSource: String = "",
        isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * The order history and order details entries carry no arguments at this level.
     */
    fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * The longest forwarding list, with fifty parameters passed positionally. Most filters default
     * to null, departmentName and similar text to empty, searchType to "natural" and
     * trendingSearchCount to 0. A call that sets only keyword = "jeans" therefore forwards that
     * keyword with every other value at these defaults.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir,
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage,
        wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction,
        neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
        pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
        newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * The account, loyalty, my-account and wallet entries share one flag, isCardSummaryDeeplink,
     * which defaults to false.
     */
    fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is required, has no default and is forwarded as a plain Int.
     */
    fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values are nullable and default to null, so a call with no arguments forwards two
     * nulls.
     */
    fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck: String?
        = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * When no origin is given, navigationFrom is the fixed text "Checkout - Payment".
     */
    fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
        MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * Same two parameters and defaults as the local favorites action, but routed through the
     * graph-wide action instead of this screen's own.
     */
    fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null):
        NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null and is forwarded as is.
     */
    fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * A third web view entry with the same four empty-string defaults, reached through another
     * graph-wide action.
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
     * With no arguments, this opens the regular authenticated sign-in session on its authenticated
     * sign-in tab, with navigateToHome false.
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
     * Both drawer entries accept an optional array, defaulting to null, which is forwarded as is.
     */
    fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
        MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * The input dialog takes a required DialogInputModel, unlike the information dialog, which
     * takes a DialogModel.
     */
    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both values are nullable yet default to empty strings, so omitting them sends "" rather than
     * null.
     */
    fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
