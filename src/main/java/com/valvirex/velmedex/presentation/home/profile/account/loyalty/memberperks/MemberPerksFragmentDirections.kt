/*
 * Builds the NavDirections that move the app away from the member perks screen, each pairing an
 * action id with a Bundle of arguments for a NavController to navigate with. Two actions belong to
 * this screen: one to a web view with four string arguments, and one to the loyalty marketplace
 * with none. Every other function passes its parameters unchanged to the matching
 * MainNavGraphDirections function, so global actions can be reached from this screen's directions
 * class. Nothing is shared between calls, and each call returns a new object.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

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
 * The private constructor means the class is never instantiated, so callers use only the companion
 * functions.
 */
class MemberPerksFragmentDirections private constructor() {
  /**
   * As a data class, two directions built from the same four strings are equal. Every argument
   * defaults to an empty string, so the bundle never holds a null for these keys.
   */
  private data class ActionMemberPerksDestToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = ""
  ) : NavDirections {
    /**
     * The action id is resolved against the navigation graph when the NavController navigates. It
     * must name an action declared on this screen's destination, or navigation fails.
     */
    override val actionId: Int = R.id.action_member_perks_dest_to_web_view_dest

    /**
     * The getter builds a new Bundle on every read, so changing a returned bundle does not affect
     * later reads. The keys must match the argument names the destination reads. For example, url
     * "a" with the other fields left at their defaults gives url→"a", title→"", screen→"" and
     * videoName→"".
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

  companion object {
    /**
     * The return type is NavDirections, so the private data class is never exposed to callers.
     */
    fun actionMemberPerksDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ActionMemberPerksDestToWebViewDest(
        url, title, screen, videoName)

    /**
     * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
     * argument bundle.
     */
    fun actionMemberPerksDestToLoyaltyMarketplaceDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_member_perks_dest_to_loyalty_marketplace_dest)

    /**
     * title and description are required, while the two body fields may be null. All four are
     * forwarded in this order.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title,
        description,
        bodyTitle,
        bodySubtitle)

    /**
     * The 28 arguments are passed by position, and many of them are String?. If the parameters are
     * reordered here without the same change in MainNavGraphDirections, values swap silently and
     * the code still compiles. Only productId has no default, but it may be null.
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
     * comingFromType has no default, so every caller must state which flow it comes from.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to empty, so a caller can pass only the fields it has.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl,
        productId,
        styleId)

    /**
     * Takes the same parameters as actionGlobalSearchDarkDest but uses a different action, so the
     * caller picks the search variant by which function it calls.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Its parameters and defaults mirror actionGlobalSearchDest, and only the destination differs.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
        searchText, searchSource)

    /**
     * This is the global web view action, separate from the screen-local one built by
     * actionMemberPerksDestToWebViewDest, though both take the same four strings.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * The parameter list and positional forwarding are the same as actionGlobalProductDetailDest
     * but lead to a different action. A change to one list usually needs the same change to the
     * other.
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
     * Takes no arguments and simply returns the global action's directions.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen are both required and are forwarded in that order.
     */
    public fun actionGlobalPromoRewardsFragment(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String): NavDirections =
        MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Takes the same scenario and screen pair as actionGlobalPromoRewardsFragment but leads to a
     * different destination.
     */
    public fun actionGlobalPromoBonusCashSheet(
        scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        screen: String): NavDirections =
        MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The DialogModel is forwarded as is, and the destination receives it as its only argument.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * Both arguments have defaults, so a bare call shows the fixed message and passes a
     * retryInterval of 5. The code here does not state the unit of that interval.
     */
    public fun actionGlobalKillswitchApiInactive(
      userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * With no arguments, departmentId and plpSource are empty strings and isDealsTab is false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Takes no arguments and returns the global order history action.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * Takes no arguments, so any order selection has to reach the destination some other way than
     * this bundle.
     */
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * All 50 arguments are passed by position, and most are String?, so the order must match
     * MainNavGraphDirections exactly. Left at their defaults, searchType is "natural",
     * trendingSearchCount is 0, and the department strings are empty.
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
        wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction,
        neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage,
        panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu,
        childCategoryName, departmentCategory, comesFromSearch, productSource, departmentParentCategory,
        plpSource, departmentSearch, searchType, trendingSearchCount, searchSource,
        redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * isCardSummaryDeeplink defaults to false. The same flag and default appear on the loyalty, my
     * account and wallet functions below.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    /**
     * Takes the same flag as actionGlobalAccount but leads to a different destination.
     */
    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    /**
     * Forwards the flag unchanged, with the same false default.
     */
    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default and is passed through unchecked.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    /**
     * Takes the same isCardSummaryDeeplink flag as the account functions above.
     */
    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments are nullable and default to null. isOrganizationCheck is a String, not a
     * Boolean.
     */
    public fun actionGlobalDestToWalletRewardsDest(
      initialTab: String? = null,
      isOrganizationCheck: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
        isOrganizationCheck)

    /**
     * navigationFrom defaults to "Checkout - Payment". A caller from any other screen has to pass
     * its own value, or the destination sees that default.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * With no arguments, comesFromPLP is false and comesFromScreen is null.
     */
    public fun actionGlobalMyFavoritesDest(
      comesFromPLP: Boolean = false,
      comesFromScreen: String? = null
    ): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    /**
     * Takes no arguments and returns the global barcode scanner action.
     */
    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl may be null, which is also the default.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * This is another global web view action, separate from actionGlobalWebViewDest, with the same
     * four empty-string defaults.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false and is forwarded unchanged.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, this builds a regular authenticated sign-in on the authenticated sign-in
     * tab, with navigateToHome set to false.
     */
    public fun actionGlobalSessionDest(
        sessionType: SessionFragment.Companion.SessionType =
            SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs =
            SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        navigateToHome: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    /**
     * Takes no arguments and returns the global back door action.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList defaults to null, so the destination may receive no array.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * The DialogInputModel is forwarded as the only argument.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Takes the same nullable array as actionNativDrawerDest but uses a different action.
     */
    public fun actionNativePeldeToDest(
      discoverList: Array<DiscoverParcelable>? = null
    ): NavDirections =
        MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable but default to an empty string, so omitting them is not the
     * same as passing null.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(
      productDescription: String? = "",
      pemoleCode: String? = ""
    ): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
