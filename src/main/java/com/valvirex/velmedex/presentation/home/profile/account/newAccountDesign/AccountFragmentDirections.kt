/*
 * Builds the navigation requests that start from the account screen, each as a NavDirections value
 * pairing an action id with an argument Bundle. Actions with arguments are private data classes
 * whose getArguments writes each field under a fixed string key, while argument-free actions use
 * ActionOnlyNavDirections. Functions named with a global or shared prefix do no work here and
 * forward every argument, in order, to MainNavGraphDirections. A caller gets a value from a
 * companion function and hands it to a NavController, which reads the action id and then the
 * Bundle.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

/**
 * The unchecked-cast suppression covers the casts in getArguments, and the private constructor
 * means the companion functions are the only way in.
 */
@Suppress("UNCHECKED_CAST","DEPRECATION")
class AccountFragmentDirections private constructor() {
  /**
   * The defaults here match the companion factory's defaults, so building it with no arguments
   * gives the regular authenticated sign-in on its sign-in tab without going home.
   */
  private data class ActionAccountDestToSessionDest(
    public val sessionType: SessionType =
        SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
    public val preselectedTab: SessionTabs =
        SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
    public val navigateToHome: Boolean = false
  ) : NavDirections {
    /**
     * The id must name an action that exists in the navigation resources, or navigating with this
     * value fails at runtime.
     */
    public override val actionId: Int get() = R.id.action_account_dest_to_session_dest

    /**
     * Builds a new Bundle on every call, so callers may change the result without affecting later
     * calls.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      // The class is checked at runtime because a Bundle can only hold these objects as a
      // Parcelable or a Serializable. Parcelable is checked first, so a type that implements both
      // is stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(SessionType::class.java)) {
        result.putParcelable("sessionType", this.sessionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SessionType::class.java)) {
        // If SessionType implements neither interface, both branches are skipped and the Bundle
        // has no sessionType key at all. No error is raised.
        result.putSerializable("sessionType", this.sessionType as Serializable)
      }
      // Uses the same fallback order as sessionType. Changing the order on one side only would
      // store the two values in different ways.
      if (Parcelable::class.java.isAssignableFrom(SessionTabs::class.java)) {
        result.putParcelable("preselectedTab", this.preselectedTab as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SessionTabs::class.java)) {
        result.putSerializable("preselectedTab", this.preselectedTab as Serializable)
      }
      // Booleans go in directly, so this key is always present. False is written when the caller
      // relies on the default.
      result.putBoolean("navigateToHome", this.navigateToHome)
      return result
    }
  }

  /**
   * Both flags default to false, so the zero-argument factory asks for neither a forced reset nor
   * a toolbar.
   */
  private data class ActionAccountDestToResetPasswordDest(
    public val isMustResetPassword: Boolean = false,
    public val showToolbar: Boolean = false
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_account_dest_to_reset_password_dest

    /**
     * Both keys are always written, even when they hold their default false values.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isMustResetPassword", this.isMustResetPassword)
      result.putBoolean("showToolbar", this.showToolbar)
      return result
    }
  }

  /**
   * Both fields are nullable Strings with no check on their contents. Any text, or null, is passed
   * through as given.
   */
  private data class ActionAccountDestToMyRewardsDest(
    public val initialTab: String? = null,
    public val isOrganizationCheck: String? = null
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_account_dest_to_my_rewards_dest

    public override val arguments: Bundle get() {
      val result = Bundle()
      // When the value is null, the Bundle still maps the key to null, so the receiver sees the
      // key as present with a null value.
      result.putString("initialTab", this.initialTab)
      result.putString("isOrganizationCheck", this.isOrganizationCheck)
      return result
    }
  }

  /**
   * Being a data class, two instances with equal flags and screen strings compare equal.
   */
  private data class ActionAccountDestToMyFavoritesDest(
    public val comesFromPLP: Boolean = false,
    public val comesFromScreen: String? = null
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_account_dest_to_my_favorites_dest

    /**
     * comesFromScreen may be null; putString then stores null under the key rather than leaving
     * the key out.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("comesFromPLP", this.comesFromPLP)
      result.putString("comesFromScreen", this.comesFromScreen)
      return result
    }
  }

  /**
   * Carries a single flag that the wallet destination reads under the isCardSummaryDeeplink key.
   */
  private data class ActionAccountDestToWalletDest(
    public val isCardSummaryDeeplink: Boolean = false
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_account_dest_to_wallet_dest

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
      return result
    }
  }

  /**
   * All four strings default to empty rather than null, so every key always holds a non-null
   * string.
   */
  private data class ActionAccountDestToWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = ""
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_account_dest_to_web_view_dest

    /**
     * The key names must match exactly what the web view destination reads; renaming one only here
     * would make that value invisible to it.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      result.putString("title", this.title)
      result.putString("screen", this.screen)
      result.putString("videoName", this.videoName)
      return result
    }
  }

  /**
   * Every factory returns the NavDirections interface, so callers never see the private classes or
   * their fields.
   */
  public companion object {
    /**
     * Parameter defaults repeat the data class defaults. If one side changes, named calls would
     * behave differently from a bare constructor call.
     */
    public fun actionAccountDestToSessionDest(
      sessionType: SessionType = REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionTabs = AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false
    ): NavDirections = ActionAccountDestToSessionDest(sessionType, preselectedTab,
        navigateToHome)

    /**
     * ActionOnlyNavDirections carries only the action id and gives an empty Bundle for arguments.
     */
    public fun actionAccountDestToPaymentMethodsDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_payment_methods_dest)

    /**
     * This goes through the account screen's own action id. actionGlobalWebViewDest and
     * actionGlobalDestToWebViewDest below take the same parameters but are resolved in
     * MainNavGraphDirections.
     */
    public fun actionAccountDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ActionAccountDestToWebViewDest(url, title, screen, videoName)

    /**
     * Calling this with no arguments gives comesFromPLP false and a null comesFromScreen.
     */
    public fun actionAccountDestToMyFavoritesDest(
      comesFromPLP: Boolean = false,
      comesFromScreen: String? = null
    ): NavDirections = ActionAccountDestToMyFavoritesDest(comesFromPLP, comesFromScreen)

    /**
     * actionGlobalWallet below takes the same flag but is delegated instead of using this screen's
     * action id.
     */
    public fun actionAccountDestToWalletDest(isCardSummaryDeeplink: Boolean = false): NavDirections
        = ActionAccountDestToWalletDest(isCardSummaryDeeplink)

    /**
     * The following argument-free actions differ only in their resource ids; they share no state
     * and can be called in any order.
     */
    public fun actionAccountDestToCustomerServiceDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_customer_service_dest)

    public fun actionAccountDestToStoreLocatorDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_store_locator_dest)

    public fun actionAccountDestToAddressesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_addressesFragment)

    public fun actionAccountDestToMyOrdersGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_my_orders_graph)

    public fun actionLoadPurchaseHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_load_purchase_history)

    public fun actionAccountDestToAccountSecurityDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_account_security_dest)

    /**
     * Arguments are passed by position, and both are Booleans, so swapping them at a call site
     * compiles but inverts their meaning. Named arguments avoid this.
     */
    public fun actionAccountDestToResetPasswordDest(isMustResetPassword: Boolean = false,
        showToolbar: Boolean = false): NavDirections = ActionAccountDestToResetPasswordDest(isMustResetPassword,
        showToolbar)

    public fun actionAccountDestToBiometricsPasswordDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_dest_to_biometrics_password_dest)

    /**
     * Calling this with only initialTab leaves isOrganizationCheck null, which still lands in the
     * Bundle as a null value.
     */
    public fun actionAccountDestToMyRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        ActionAccountDestToMyRewardsDest(initialTab, isOrganizationCheck)

    /**
     * None of the four parameters has a default, so callers must pass bodyTitle and bodySubtitle
     * explicitly, even as null.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Only productId has no default. loadRenneMex defaults to true, and every other
     * flag defaults to false. The call below forwards by position, so its order must follow this
     * list; many neighbors are String?, and swapping, say, brand and productSource would still
     * compile.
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
        productSource, brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * The source type has no default and is forwarded unchanged.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * Every field defaults to empty, so a bare call asks for a review sheet with blank product
     * details.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * searchText may be null while searchSource defaults to empty. The dark variant below takes
     * the same parameters and differs only in the target it forwards to.
     */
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
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
        searchText, searchSource)

    /**
     * This has the same parameters as the local web view action, but it delegates to the shared
     * graph instead of using this screen's action id.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * This has the same parameter list and defaults as actionGlobalProductDetailDest, forwarded by
     * position to a different shared action, so a parameter added to one list must be added to
     * both.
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
     * The following argument-free shared actions simply return MainNavGraphDirections' value.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * The scenario and screen are both required; the bonus cash sheet below takes the same pair.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The dialog model is forwarded as is. Whether it fits in a Bundle depends on its own type.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel):
        NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When the caller omits them, the default message and retry interval are passed unchanged;
     * this function applies no unit or range check to retryInterval.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * With no arguments, departmentId and plpSource are empty strings and isDealsTab is false.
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
     * Filter values default to null, while departmentName, plpSource and similar fields default to
     * empty. searchType defaults to "natural" and trendingSearchCount to 0. Because forwarding is
     * positional over dozens of String? parameters, any reordering here must be repeated exactly
     * in the call below.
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
     * These three functions take the same flag but forward to three different shared actions.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a plain Int with no default and no range check here.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * This mirrors the local rewards action's parameters but is resolved in the shared graph.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * Unless the caller names another origin, navigationFrom defaults to "Checkout - Payment".
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"): NavDirections =
        MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * This duplicates the local favorites action's parameters and defaults, but is delegated.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String?
        = null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null and is forwarded as given.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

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
     * This uses the same defaults as the local session action, but is resolved in the shared
     * graph.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionType = REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionTabs = AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * The array defaults to null rather than empty, so the destination must accept a missing list;
     * the promo drawer action below works the same way.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both values default to an empty string, yet both types allow null, so an explicit null
     * passes straight through.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? =
        "", pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
