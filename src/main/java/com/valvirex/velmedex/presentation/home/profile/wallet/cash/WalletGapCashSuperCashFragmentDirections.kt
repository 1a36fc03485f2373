/*
 * Supplies factory functions that each return a NavDirections, an action id paired with an
 * argument Bundle, for leaving this screen through the navigation graph. One action belongs to
 * this screen alone: it is backed by a private data class that packs four strings into a Bundle
 * under fixed keys. All the other functions pass their arguments straight to the matching
 * MainNavGraphDirections function, so callers can use graph-wide actions through this one class.
 * Nothing is shared or stored between calls; each call builds a fresh, independent NavDirections.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import android.os.Bundle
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
 * The private constructor means no instance can be made; every entry point is a companion
 * function.
 */
class WalletGapCashSuperCashFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when all four strings match, so equal arguments give
   * equal directions. Every field defaults to an empty string, so a call with no arguments still
   * yields a complete set of four values.
   */
  private data class ActionWalletGapCashSuperCashDestToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = "",
  ) : NavDirections {
    /**
     * This resource id picks the edge in the navigation graph that leads from this screen to the
     * web view destination; the graph must declare an action with this id.
     */
    override val actionId: Int = R.id.action_wallet_gap_cash_super_cash_dest_to_web_view_dest

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle never affects
     * the directions object or a later read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The four keys must spell the destination's argument names exactly, because the receiving
        // side reads values back by these keys. All four are always written, even when empty, so
        // the receiver never finds a key missing.
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  companion object {
    /**
     * This is the only action that uses this screen's own action id; it exposes the private class
     * only as NavDirections, so callers cannot reach its fields. Example:
     * actionWalletGapCashSuperCashDestToWebViewDest(url = "x") yields a Bundle with url "x" and
     * empty title, screen and videoName.
     */
    public fun actionWalletGapCashSuperCashDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = ActionWalletGapCashSuperCashDestToWebViewDest(url, title, screen, videoName)

    /**
     * No parameter has a default, so callers must pass all four; bodyTitle and bodySubtitle may be
     * null and are forwarded unchanged.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(
        title,
        description,
        bodyTitle,
        bodySubtitle)

    /**
     * productId has no default and must be passed, even though it accepts null. All 28 values are
     * forwarded by position, so the parameter order here must match the order of the
     * MainNavGraphDirections function; swapping two String? parameters would compile and silently
     * send values to the wrong arguments.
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
        fitVariantId)

    /**
     * The single required argument comes from CardApplyDataHelperImpl.ComingFromType and is passed
     * on as is.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to empty, so a call with no arguments is valid.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * The parameters are the same as in actionGlobalSearchDarkDest below; only the target action
     * differs, so picking the function picks the destination.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * searchText defaults to null while searchSource defaults to an empty string, so the two
     * missing values are not represented the same way.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
        searchText, searchSource)

    /**
     * This is one of three web view routes with identical parameters. This one and
     * actionGlobalDestToWebViewDest use graph-wide actions;
     * actionWalletGapCashSuperCashDestToWebViewDest above uses this screen's own action.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * The parameter list and defaults are the same as actionGlobalProductDetailDest, only the
     * action called differs. A change to one list must be made in both, and in the same position
     * order as the forwarded call.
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
        fitVariantId)

    /**
     * Takes no arguments, so each call gives directions that differ only by object identity.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Takes the same scenario and screen pair as actionGlobalPromoBonusCashSheet; both are
     * required and have no defaults.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * If the caller omits them, the default user message and a retryInterval of 5 are sent; the
     * unit of the interval is decided by the receiving destination.
     */
    public fun actionGlobalKillswitchApiInactive(
      userMessage: String =
          "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5,
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * All three parameters have defaults, so actionGlobalCategoriesDest() sends an empty
     * departmentId and plpSource and isDealsTab set to false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * All 50 parameters have defaults, so actionGlobalProductListDest() is valid and sends
     * searchType "natural" and trendingSearchCount 0 with every filter null. Values are forwarded
     * by position, so a new filter must go in the same slot here and in the MainNavGraphDirections
     * call.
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
        inseam)

    /**
     * actionGlobalAccountLoyalty and actionGlobalMyAccountDest share this one false-by-default
     * flag but go to different actions.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default and is forwarded unchanged.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both parameters are nullable strings with a null default.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * If omitted, navigationFrom is sent as "Checkout - Payment" no matter which screen makes the
     * call.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl is nullable and defaults to null.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments the session destination gets REGULAR_AUTHENTICATED_SIGN_IN, the
     * AUTHENTICATED_SIGN_IN_TAB preselected, and navigateToHome false.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType =
          SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList may be null, which is also the default; actionNativePeldeToDest takes the
     * same argument for a different action.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * The dialog model is required and passed through unchanged.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both strings default to empty rather than null, but their type still allows an explicit
     * null, which is forwarded as is.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(
      productDescription: String? = "",
      pemoleCode: String? = "",
    ): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(
        productDescription, pemoleCode)
  }
}
