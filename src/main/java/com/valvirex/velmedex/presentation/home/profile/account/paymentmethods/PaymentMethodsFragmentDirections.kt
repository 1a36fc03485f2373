/*
 * Builds the navigation requests that leave the payment methods screen, each returned as a
 * NavDirections holding an action id and an argument Bundle. Two private data classes hold the
 * actions that belong to this screen (add new card and edit card) and write their fields into a
 * fresh Bundle whenever arguments is read. The companion object is the only public entry point.
 * Its first two functions wrap those classes, and every other function forwards its parameters
 * unchanged to MainNavGraphDirections, so graph-wide actions keep the same defaults here. Nothing
 * is stored between calls.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodInfo
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable

/**
 * The private constructor stops instances being made, so callers use only the companion functions.
 */
class PaymentMethodsFragmentDirections private constructor() {
  /**
   * Kept private so callers see only the NavDirections interface; being a data class, two requests
   * with the same navigationFrom compare equal.
   */
  private data class ActionPaymentMethodsDestToAddNewCardDest(
    public val navigationFrom: String = "Checkout - Payment"
  ) : NavDirections {
    /**
     * The resource id must name an action reachable from the current destination in the navigation
     * graph, or navigating with it fails at runtime.
     */
    public override val actionId: Int = R.id.action_payment_methods_dest_to_add_new_card_dest

    /**
     * Computed on every read, so each access returns a new Bundle and changes made to one copy
     * never reach the next.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name the target destination declares; with the default
        // it writes navigationFrom = "Checkout - Payment".
        result.putString("navigationFrom", this.navigationFrom)
        return result
      }
  }

  /**
   * Unlike the add-card action, cardInfo has no default, so an edit request always carries the
   * card being edited.
   */
  private data class ActionPaymentMethodsDestToEditCardDest(
    public val cardInfo: PaymentMethodInfo,
    public val navigationFrom: String = "Account - Payment"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_payment_methods_dest_to_edit_card_dest

    public override val arguments: Bundle
      /**
       * The casts below are checked by the isAssignableFrom tests, not by the compiler, so the
       * warning is silenced.
       */
      @Suppress("UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // The test is on the declared class, not the instance, so the branch is fixed for the
        // type. Parcelable wins if PaymentMethodInfo implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodInfo::class.java)) {
          result.putParcelable("cardInfo", this.cardInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethodInfo::class.java)) {
          result.putSerializable("cardInfo", this.cardInfo as Serializable)
        } else {
          // Thrown when arguments is read, usually inside navigate(), not when the request is
          // built, so a type without either interface fails only at navigation time.
          throw UnsupportedOperationException(PaymentMethodInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written after cardInfo, so a failed card check means navigationFrom is never added.
        result.putString("navigationFrom", this.navigationFrom)
        return result
      }
  }

  /**
   * Every function returns a new NavDirections each time it is called; only the first two build
   * this screen's own action classes.
   */
  public companion object {
    /**
     * The default source label differs from the edit action's "Account - Payment", so callers
     * wanting an account label here must pass it.
     */
    public fun actionPaymentMethodsDestToAddNewCardDest(navigationFrom: String =
        "Checkout - Payment"): NavDirections = ActionPaymentMethodsDestToAddNewCardDest(navigationFrom)

    /**
     * Example: actionPaymentMethodsDestToEditCardDest(info) gives a Bundle holding cardInfo = info
     * and navigationFrom = "Account - Payment".
     */
    public fun actionPaymentMethodsDestToEditCardDest(cardInfo: PaymentMethodInfo,
        navigationFrom: String = "Account - Payment"): NavDirections =
        ActionPaymentMethodsDestToEditCardDest(cardInfo, navigationFrom)

    /**
     * None of the four parameters has a default, so bodyTitle and bodySubtitle must be passed even
     * when null.
     */
    public fun actionLegalContentDest(title: String, description: String, bodyTitle: String?,
        bodySubtitle: String?): NavDirections =
        MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)

    /**
     * productId is nullable but has no default, so it is the one argument callers must always name
     * or pass. Everything is forwarded by position, so adding or reordering a parameter here means
     * changing the forwarded list in the same order.
     */
    public fun actionGlobalProductDetailDest(productId: String?, productSource: String? = null,
        brand: String? = null, loadRenneMex: Boolean = true,
        recommendationPositionInCarousel: String? = null, recommendationSchemeId: String? = null,
        categoryName: String? = null, subcategoryName: String? = null, subcategoryId: String? = null,
        allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null,
        imageUrl: String? = null, keyword: String? = null, searchText: String? = null,
        isFromSearch: Boolean = false, parentCategoryName: String? = null,
        fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null,
        comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false,
        showModelToggleSlider: Boolean = false, imagePlacement: String = "",
        comesFromScreen: String? = null, imagesId: String? = null, navType: String? = null,
        styleId: String? = null, fitVariantId: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand,
        loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
        comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement,
        comesFromScreen, imagesId, navType, styleId, fitVariantId)

    /**
     * The enum value is forwarded as given; how the destination stores it is decided by
     * MainNavGraphDirections.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to empty, so calling with no arguments opens the sheet with blank
     * product fields.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(productTitle: String = "", productImageUrl:
        String = "", productId: String = "", styleId: String = ""): NavDirections =
        MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl,
        productId, styleId)

    /**
     * Shares its signature and defaults with actionGlobalSearchDarkDest below; only the target
     * action differs.
     */
    public fun actionGlobalSearchDest(fromProductList: Boolean = false, searchText: String? = null,
        searchSource: String = ""): NavDirections =
        MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

    public fun actionGlobalSearchDarkDest(fromProductList: Boolean = false,
        searchText: String? = null, searchSource: String = ""): NavDirections =
        MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

    /**
     * Empty defaults for url, title, screen and videoName are forwarded as is, so the destination
     * receives empty strings rather than missing keys.
     */
    public fun actionGlobalWebViewDest(url: String = "", title: String = "", screen: String = "",
        videoName: String = ""): NavDirections =
        MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Takes exactly the same parameters as actionGlobalProductDetailDest, so any change to one
     * list should be copied to the other to keep them interchangeable.
     */
    public fun actionGlobalDeeplinkPdpFragment(productId: String?, productSource: String? = null,
        brand: String? = null, loadRenneMex: Boolean = true,
        recommendationPositionInCarousel: String? = null, recommendationSchemeId: String? = null,
        categoryName: String? = null, subcategoryName: String? = null, subcategoryId: String? = null,
        allSizePlacement: String? = null, isFavorite: Boolean = false, name: String? = null,
        imageUrl: String? = null, keyword: String? = null, searchText: String? = null,
        isFromSearch: Boolean = false, parentCategoryName: String? = null,
        fromEmptyBag: Boolean = false, screenAppAnalytics: String? = null,
        comesFromPLP: Boolean = false, comesFromColorSwatches: Boolean = false,
        showModelToggleSlider: Boolean = false, imagePlacement: String = "",
        comesFromScreen: String? = null, imagesId: String? = null, navType: String? = null,
        styleId: String? = null, fitVariantId: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand,
        loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
        comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement,
        comesFromScreen, imagesId, navType, styleId, fitVariantId)

    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen have no defaults; the same pair is used by
     * actionGlobalPromoBonusCashSheet below.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When called with no arguments, the fixed message and a retryInterval of 5 are passed along.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * isDealsTab defaults to false, and departmentId and plpSource default to empty strings.
     */
    public fun actionGlobalCategoriesDest(departmentId: String = "", plpSource: String = "",
        isDealsTab: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Almost fifty parameters, most of them nullable strings, are forwarded by position, so
     * swapping two of them still compiles but sends values under the wrong keys. Defaults include
     * searchType = "natural" and trendingSearchCount = 0.
     */
    public fun actionGlobalProductListDest(sortByField: String? = null, sortByDir: String? = null,
        color: String? = null, collection: String? = null, style: String? = null,
        size: String? = null, ccsToBoost: String? = null, occasion: String? = null,
        rise: String? = null, activity: String? = null, fit: String? = null, stretch: String? = null,
        coverage: String? = null, wash: String? = null, length: String? = null,
        legShape: String? = null, details: String? = null, performanceTechnology: String? = null,
        fabricMaterial: String? = null, destruction: String? = null, neckline: String? = null,
        supportType: String? = null, braType: String? = null, sleeveType: String? = null,
        popularSearches: String? = null, packageQuantity: String? = null,
        pregnancyStage: String? = null, panelType: String? = null, sleeveLength: String? = null,
        price: String? = null, categoryId: String? = null, keyword: String? = null,
        departmentName: String = "", newArrivalMenu: String = "", childCategoryName: String = "",
        departmentCategory: String = "", comesFromSearch: Boolean = false, productSource: String? =
        null, departmentParentCategory: String? = null, plpSource: String = "",
        departmentSearch: Boolean = false, searchType: String = "natural", trendingSearchCount: Int =
        0, searchSource: String = "", redirectEnabled: String? = null, navType: String? = null,
        department: String = "", itemType: String? = null, team: String? = null, inseam: String? =
        null): NavDirections =
        MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color,
        collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash,
        length, legShape, details, performanceTechnology, fabricMaterial, destruction, neckline,
        supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage,
        panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu,
        childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * This and the next three account and wallet functions default isCardSummaryDeeplink to false,
     * so a plain call behaves as a non-deeplink entry.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default and is forwarded without any range check.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both parameters are nullable strings defaulting to null, even though isOrganizationCheck
     * reads like a flag.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * Same default label as actionPaymentMethodsDestToAddNewCardDest, but it uses the graph-level
     * action id instead of this screen's.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null and is forwarded without checks.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Takes the same parameters and defaults as actionGlobalWebViewDest but goes to a different
     * action.
     */
    public fun actionGlobalDestToWebViewDest(url: String = "", title: String = "", screen: String =
        "", videoName: String = ""): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    public
        /**
         * With no arguments, this requests a regular authenticated sign-in with the authenticated
         * sign-in tab preselected and navigateToHome false.
         */
        fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB, navigateToHome: Boolean
        = false): NavDirections =
        MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * A null discoverList is the default and is forwarded unchanged; actionNativePeldeToDest
     * below follows the same pattern.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * dialogModel is required, matching actionGlobalInformationDialogDest but with the input
     * dialog model type.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both strings default to empty; pemoleCode is passed through under that name without being
     * checked.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String = "",
        pemoleCode: String = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
