/*
 * Builds the navigation actions reachable from one content screen, each returned as a
 * NavDirections value (an action id plus an argument Bundle) of the kind NavController.navigate
 * accepts. One action, to the web view, is defined here as a private data class that packs its
 * four strings into a Bundle. Every other factory forwards its parameters unchanged to the factory
 * of the same name on MainNavGraphDirections, so argument keys and bundling for those actions live
 * there. Nothing is shared between calls: each factory returns a new value whose properties are
 * all read-only.
 */
package com.valvirex.velmedex.presentation.home.browse.brazecontent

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
 * The private constructor means no instance can be made; the companion functions are the only
 * entry points.
 */
class BrazeContentFragmentDirections private constructor() {
  /**
   * Being a data class, two actions built from the same four strings compare equal. Being private,
   * callers only ever see it through the NavDirections interface.
   */
  private data class ActionBrazeContentDestToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = ""
  ) : NavDirections {
    /**
     * The id is resolved through R, and the navigation graph decides which destination this action
     * leads to.
     */
    override val actionId: Int = R.id.action_braze_content_dest_to_web_view_dest

    /**
     * The getter builds a new Bundle on every read, so a caller that edits the returned Bundle
     * does not change what later reads produce. All four keys are always written. For example,
     * actionBrazeContentDestToWebViewDest(url = "a") gives url = "a" and empty strings for title,
     * screen and videoName, never a missing key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key strings must match the argument names the destination reads; renaming one side
        // alone leaves the other reading nothing under its key.
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  companion object {
    /**
     * This is the only factory that builds a local action; every one below delegates to
     * MainNavGraphDirections.
     */
    fun actionBrazeContentDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ActionBrazeContentDestToWebViewDest(url, title, screen, videoName)

    /**
     * No defaults here, so every call must supply all four values; bodyTitle and bodySubtitle may
     * be null and are passed on as null.
     */
    fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description,
        bodyTitle, bodySubtitle)

    /**
     * Forwarding is by position, so this parameter list must keep the same order as
     * MainNavGraphDirections.actionGlobalProductDetailDest. Many neighbouring parameters share the
     * type String?, so a swapped pair would still compile and silently send values under the wrong
     * keys. productId has no default even though it is nullable, so callers must pass it, possibly
     * as null.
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
     * The single enum-like argument is passed through as is; there is no default, so every caller
     * chooses the origin explicitly.
     */
    fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four arguments default to empty strings rather than null, so an omitted value reaches
     * the destination as an empty string.
     */
    fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * Same parameters and defaults as actionGlobalSearchDarkDest; only the action, and so the
     * destination, differs.
     */
    fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Kept in step with actionGlobalSearchDest; adding a parameter to one without the other makes
     * the two search entry points diverge.
     */
    fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
        searchText, searchSource)

    /**
     * Takes the same four strings as the local web view action and actionGlobalDestToWebViewDest;
     * the three differ only in which action id they carry.
     */
    fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * The parameter list and defaults mirror actionGlobalProductDetailDest one for one, and it
     * forwards by position in the same way. A new product argument has to be added to both lists
     * in the same position.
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
     * No arguments; the returned value only names the action.
     */
    fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Same arguments as actionGlobalPromoBonusCashSheet; the scenario and screen are forwarded
     * unchanged and the action id picks the destination.
     */
    fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Both arguments are required, with no defaults.
     */
    fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The dialog model is handed over as one object rather than being split into separate
     * arguments.
     */
    fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When the caller omits them, the fixed message text and a retryInterval of 5 are what the
     * destination receives.
     */
    fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * Omitting every argument sends an empty departmentId and plpSource with isDealsTab false.
     */
    fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Takes no arguments, like actionGlobalOrderDetailsDest below.
     */
    fun actionGlobalOrderHistoryDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderHistoryDest()

    fun actionGlobalOrderDetailsDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Forwards fifty arguments by position, so order matters exactly as in the product detail
     * factories. Filter-like fields default to null, while departmentName, plpSource, searchSource
     * and similar fields default to an empty string, so receiving code sees two different forms of
     * an omitted value. searchType defaults to "natural" and trendingSearchCount to 0.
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
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch,
        coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial,
        destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
        pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
        newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * isCardSummaryDeeplink defaults to false here and in the account and wallet factories that
     * follow.
     */
    fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default, passed through unchecked.
     */
    fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both fields default to null and are passed on as null when omitted.
     */
    fun actionGlobalDestToWalletRewardsDest(
      initialTab: String? = null,
      isOrganizationCheck: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
        isOrganizationCheck)

    /**
     * Callers that omit navigationFrom are reported with the fixed default string.
     */
    fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
        MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null.
     */
    fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? = null):
        NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null.
     */
    fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Has the same signature and defaults as actionGlobalWebViewDest but calls a different
     * MainNavGraphDirections factory.
     */
    fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false, so only callers that pass true request it.
     */
    fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, the session destination receives REGULAR_AUTHENTICATED_SIGN_IN, the
     * AUTHENTICATED_SIGN_IN_TAB tab and navigateToHome false.
     */
    fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    /**
     * Takes no arguments.
     */
    fun actionGlobalBackDoorDest(): NavDirections = MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * Same nullable array argument as actionNativePeldeToDest; only the action differs. An
     * omitted list is passed on as null.
     */
    fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
        MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * Like the information dialog factory, but it takes a DialogInputModel.
     */
    fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections =
        MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable yet default to an empty string, so an omitted value arrives as
     * an empty string while an explicit null is forwarded as null.
     */
    fun actionDepartmentDestToPromoProminenceBottomSheetDest(
      productDescription: String? = "",
      pemoleCode: String? = ""
    ): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
  }
}
