/*
 * Builds the NavDirections objects that a manage-account screen passes to the Navigation
 * component, so callers never assemble action ids or argument Bundles by hand. Its two private
 * data classes cover this screen's own reset-password and web-view actions, each pairing a fixed
 * action id with a Bundle made from its fields. The companion object is the only entry point. Its
 * ManageAccount methods return those classes or ActionOnlyNavDirections, and every other method
 * forwards its arguments unchanged to MainNavGraphDirections. Nothing here holds state, so the
 * factories can be called in any order and as often as needed.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.manage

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
 * The private constructor means the class is never instantiated, so all use goes through the
 * companion's static-style factories.
 */
class ManageAccountFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions built with the same flags compare
   * equal. Being private means callers only ever see it as NavDirections.
   */
  private data class ActionManageAccountDestToResetPasswordDest(
    public val isMustResetPassword: Boolean = false,
    public val showToolbar: Boolean = false
  ) : NavDirections {
    /**
     * This fixed id tells NavController which action to follow, so the action is chosen by type
     * and not by any argument.
     */
    public override val actionId: Int = R.id.action_manage_account_dest_to_reset_password_dest

    /**
     * The getter runs on every read, so each read returns a new Bundle, and changing one returned
     * Bundle never affects the fields or a later read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys must match, character for character, the argument names the target reads. For
        // example, actionManageAccountDestToResetPasswordDest(true) yields
        // isMustResetPassword=true and showToolbar=false.
        result.putBoolean("isMustResetPassword", this.isMustResetPassword)
        result.putBoolean("showToolbar", this.showToolbar)
        return result
      }
  }

  /**
   * This class carries this screen's own web-view action. It differs from actionGlobalWebViewDest
   * and actionGlobalDestToWebViewDest, which take the same four strings but delegate to
   * MainNavGraphDirections and so use other action ids.
   */
  private data class ActionManageAccountDestToWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = ""
  ) : NavDirections {
    /**
     * Only this id ties the four strings to this screen's web-view route; the Bundle layout alone
     * does not.
     */
    public override val actionId: Int = R.id.action_manage_account_dest_to_web_view_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each of the four non-null fields is always written, so the Bundle holds all four keys
        // even when the caller relied on the defaults.
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  /**
   * Factories are grouped here so they can be called on the class without an instance. Each
   * returns a new NavDirections per call, and none of them holds state.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries just the action id with an empty argument Bundle, which fits
     * destinations that take no arguments.
     */
    public fun actionManageAccountDestToPaymentMethodsDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manage_account_dest_to_payment_methods_dest)

    public fun actionManageAccountDestToShippingAddressesDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manage_account_dest_to_shipping_addresses_dest)

    public fun actionManageAccountDestToAccountSecurityDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manage_account_dest_to_account_security_dest)

    /**
     * Both flags default to false, so a bare call navigates with isMustResetPassword=false and
     * showToolbar=false.
     */
    public fun actionManageAccountDestToResetPasswordDest(isMustResetPassword: Boolean = false,
        showToolbar: Boolean = false): NavDirections =
        ActionManageAccountDestToResetPasswordDest(isMustResetPassword, showToolbar)

    /**
     * Any argument left out arrives at the destination as its default instead of being missing.
     */
    public fun actionManageAccountDestToWebViewDest(url: String = "", title: String = "",
        screen: String = "", videoName: String = ""): NavDirections =
        ActionManageAccountDestToWebViewDest(url, title, screen, videoName)

    public fun actionManageAccountDestToBiometricsPasswordDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manage_account_dest_to_biometrics_password_dest)

    /**
     * title and description are required, but the two body fields accept null. All four are
     * forwarded unchanged to the global legal-content action.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * productId has no default, so callers must pass it explicitly even when the value is null.
     * Every argument is forwarded by position, so this list must stay in the same order as
     * MainNavGraphDirections.actionGlobalProductDetailDest. Swapping two adjacent String?
     * parameters would still compile but would send values under the wrong keys.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId,
        productSource, brand, loadRenneMex,
        recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName,
        subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText,
        isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
        comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen,
        imagesId, navType, styleId, fitVariantId)

    /**
     * comingFromType has no default and cannot be null, so every caller must say which
     * ComingFromType opened the email triage flow.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * This action takes the same four strings as actionManageAccountDestToWebViewDest, but the
     * global action decides the action id and the Bundle.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * The parameter list and defaults match actionGlobalProductDetailDest exactly, yet it forwards
     * to a different global action. Changes to one list must be copied to the other, keeping the
     * positional order.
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
        productSource, brand, loadRenneMex,
        recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName,
        subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText,
        isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
        comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen,
        imagesId, navType, styleId, fitVariantId)

    /**
     * The action takes no arguments, so every call returns directions with the same target.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen are both required and forwarded unchanged.
     * actionGlobalPromoBonusCashSheet below takes the same pair but forwards to a different
     * action.
     */
    public fun actionGlobalPromoRewardsFragment(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    public fun actionGlobalPromoBonusCashSheet(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The whole DialogModel is handed to the global action as it is, so the dialog's content is
     * fixed when the directions are built.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When called with no arguments, the destination receives the default message shown here and a
     * retryInterval of 5. Callers that pass their own text replace only the message.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * isDealsTab defaults to false, so a bare call opens categories with an empty departmentId and
     * plpSource.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Only searchType and trendingSearchCount have non-empty defaults, "natural" and 0. Every
     * other filter is null or an empty string unless set. The long list is forwarded by position,
     * so reordering it here without reordering the MainNavGraphDirections signature would mismatch
     * same-typed arguments and compile without error.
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
        destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
        pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
        newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * The next four factories share the isCardSummaryDeeplink flag, defaulting to false. Each
     * forwards it to a different global action, so picking the factory picks the destination.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int passed through unchanged, and its meaning is left to the
     * destination.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments accept null and default to it, so a bare call leaves initialTab and
     * isOrganizationCheck unset.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck:
        String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * When callers omit navigationFrom, the default "Checkout - Payment" is sent, including from
     * this screen.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? =
        null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * This factory has the same signature as actionGlobalWebViewDest but forwards to
     * actionGlobalDestToWebViewDest, so the two names produce different directions.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * A bare call asks for a regular authenticated sign-in on the authenticated sign-in tab with
     * navigateToHome=false, and any of the three values can be overridden on its own.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType =
          SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs =
          SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList may be null, and null is its default. The array is passed by reference to the
     * global action.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both strings are nullable, yet they default to empty strings and not to null, so omitting
     * them is not the same as passing null.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
