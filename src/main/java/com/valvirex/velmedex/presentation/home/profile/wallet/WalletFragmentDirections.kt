/*
 * Builds the navigation requests a wallet screen passes to a navigation controller, each one an
 * action id plus a Bundle of arguments. Three private data classes hold the arguments for actions
 * that start at the wallet destination. Each class pairs a fixed action id with a Bundle that is
 * rebuilt on every read of arguments. Because the outer class has a private constructor, the
 * companion object's factories are the only way to get these values. The rest of the companion
 * forwards its arguments unchanged to MainNavGraphDirections, so graph-wide actions can be reached
 * through this one type. Nothing is stored between calls, and every factory returns a new value.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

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
 * The private constructor means no instance is ever made, and callers use only the companion
 * members.
 */
class WalletFragmentDirections private constructor() {
  /**
   * Being a data class, two requests built with the same action value compare equal and share a
   * hash code, so duplicate navigation requests can be compared by value.
   */
  private data class ActionWalletDestToWalletGapCashSuperCashDest(
    val action: Int
  ) : NavDirections {
    /**
     * This id has to name an action declared in the navigation resources. If the action is missing
     * there, the request fails at navigation time rather than here.
     */
    override val actionId: Int = R.id.action_wallet_dest_to_wallet_gap_cash_super_cash_dest

    /**
     * Each read of this getter allocates a new Bundle. A caller that changes one returned bundle
     * therefore never affects a later read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving destination must read the value under this same key string, so the key and
        // the argument declared in the graph must be renamed together.
        result.putInt("action", this.action)
        return result
      }
  }

  /**
   * Both arguments are nullable and default to null. The getter below still writes both keys, so
   * the Bundle always contains them, possibly mapped to null.
   */
  private data class ActionWalletDestToMyRewardsDest(
    val initialTab: String? = null,
    val isOrganizationCheck: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_wallet_dest_to_my_rewards_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("initialTab", this.initialTab)
        result.putString("isOrganizationCheck", this.isOrganizationCheck)
        return result
      }
  }

  /**
   * All four arguments default to empty strings instead of null, so the Bundle built below always
   * holds four non-null strings.
   */
  private data class ActionWalletDestToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_wallet_dest_to_web_view_dest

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

  companion object {
    /**
     * The declared return type is the NavDirections interface, which keeps the private class
     * hidden while still exposing its actionId and arguments.
     */
    public fun actionWalletDestToWalletGapCashSuperCashDest(action: Int): NavDirections =
        ActionWalletDestToWalletGapCashSuperCashDest(action)

    /**
     * For example, actionWalletDestToMyRewardsDest(initialTab = "x") gives a Bundle of initialTab
     * = "x" and isOrganizationCheck = null. Both keys are present even though only one was passed.
     */
    public fun actionWalletDestToMyRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections = ActionWalletDestToMyRewardsDest(initialTab, isOrganizationCheck)

    /**
     * This takes the same four arguments as actionGlobalWebViewDest below, but it uses the
     * wallet's own action id instead of the global one.
     */
    public fun actionWalletDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ActionWalletDestToWebViewDest(url, title, screen, videoName)

    /**
     * Only title and description are required as non-null values. bodyTitle and bodySubtitle have
     * no defaults, so callers must pass them explicitly, even if they pass null.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Only productId lacks a default. All 28 values are forwarded by position, so the order here
     * must match MainNavGraphDirections.actionGlobalProductDetailDest. If two neighbouring
     * parameters of the same type were swapped on one side only, the code would still compile but
     * the values would go to the wrong arguments.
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
     * The caller's ComingFromType value is forwarded unchanged, and no default is supplied.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * With no arguments, all four fields reach the destination as empty strings.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * This takes the same parameters as actionGlobalSearchDarkDest below, and only the target
     * action differs. searchText is the one nullable argument here.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Apart from the target action, this behaves exactly like actionGlobalSearchDest, including
     * its defaults.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * This uses the global web view action, unlike actionWalletDestToWebViewDest above, which uses
     * the wallet's own action.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * The argument list and defaults are the same as actionGlobalProductDetailDest, forwarded by
     * position to a different global action, so the same ordering rule applies.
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
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * The action takes no arguments, so every call gives an equivalent request.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * The scenario and screen arguments are both required here. actionGlobalPromoBonusCashSheet
     * takes the same pair for a different target.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The dialog content travels as a single DialogModel argument, not as separate fields.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * A caller that omits the arguments gets the built-in message and a retryInterval of 5.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * The defaults are two empty strings and isDealsTab = false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Like actionGlobalOrderDetailsDest below, this forwards with no arguments.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Every one of the 50 arguments has a default, so actionGlobalProductListDest() with no
     * arguments is valid. In that case the strings are null or empty, searchType is "natural" and
     * trendingSearchCount is 0. Because forwarding is positional across many adjacent String?
     * parameters, any reordering has to be mirrored exactly in MainNavGraphDirections.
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
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage,
        wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction, neckline,
        supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType,
        sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName,
        departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource,
        departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled, navType,
        department, itemType, team, inseam)

    /**
     * This action, and actionGlobalAccountLoyalty, actionGlobalMyAccountDest and
     * actionGlobalWallet below, all take a single isCardSummaryDeeplink flag that defaults to
     * false.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * This takes the same Int as the wallet-local actionWalletDestToWalletGapCashSuperCashDest
     * above, but it routes through the global action.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * The parameter shape matches actionWalletDestToMyRewardsDest, with both values nullable and
     * defaulting to null.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * When the caller gives no origin, navigationFrom is "Checkout - Payment".
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * By default, comesFromPLP is false and comesFromScreen is null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl is optional and defaults to null.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * This is a third web view route with the same four empty-string defaults, alongside
     * actionGlobalWebViewDest.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * By default the session opens as REGULAR_AUTHENTICATED_SIGN_IN on the
     * AUTHENTICATED_SIGN_IN_TAB, with navigateToHome set to false.
     */
    public fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType =
        SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        navigateToHome: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * The list is optional. Null is forwarded as is, so it is not replaced with an empty array.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * The input dialog content travels as a single DialogInputModel argument, mirroring
     * actionGlobalInformationDialogDest.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * This has the same argument and default as actionNativDrawerDest, but it targets a different
     * global action.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable but default to an empty string. Omitting an argument forwards
     * "", while passing null explicitly forwards null, and the destination receives these as
     * different values.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
