/*
 * Supplies the navigation directions available from the reward redemption screen, each returned as
 * a NavDirections value. One function builds an argument-free action from an action id owned by
 * this screen. Every other function passes its arguments straight on to the function of the same
 * name in MainNavGraphDirections, so this screen can reach the main graph's shared actions through
 * its own class. The class keeps no state, and the calls do not depend on each other or on any
 * call order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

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
 * The private constructor blocks instances, so the only way in is through the companion functions,
 * as in RewardRedemptionFragmentDirections.actionGlobalSearchDest().
 */
class RewardRedemptionFragmentDirections private constructor() {
  /**
   * Each function takes the arguments its destination needs and returns the directions object
   * without navigating. Defaults are applied here, and every argument is then passed on
   * explicitly. So a caller that omits an argument always gets the default written in this file,
   * whatever defaults MainNavGraphDirections declares.
   */
  companion object {
    /**
     * This is the only action local to this screen, and it carries no arguments.
     * ActionOnlyNavDirections wraps just the action id, so the receiving web view gets an empty
     * argument bundle.
     */
    public fun actionRewardRedemptionToRewardWebViewDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_reward_redemption_to_reward_web_view_dest)

    /**
     * Both body fields may be null and have no default, so callers must pass them explicitly, even
     * as null. The four values are passed on by position, so reordering these parameters would
     * swap the strings without any compile error.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections =
        MainNavGraphDirections.actionLegalContentDest(title,description,bodyTitle,bodySubtitle)

    /**
     * Only productId is required, and it may be null. For example,
     * actionGlobalProductDetailDest("123") sends loadRenneMex=true,
     * imagePlacement="" and false or null for everything else. The arguments are passed on by
     * position, and many of them are String? or Boolean. Adding or reordering a parameter
     * therefore needs the same change in the call below, or values will land in the wrong fields
     * without a compile error.
     */
    public fun actionGlobalProductDetailDest(
      productId: String?,
      productSource: String?=null,
      brand: String?=null,
      loadRenneMex: Boolean=true,
      recommendationPositionInCarousel: String?=null,
      recommendationSchemeId: String?=null,
      categoryName: String?=null,
      subcategoryName: String?=null,
      subcategoryId: String?=null,
      allSizePlacement: String?=null,
      isFavorite: Boolean=false,
      name: String?=null,
      imageUrl: String?=null,
      keyword: String?=null,
      searchText: String?=null,
      isFromSearch: Boolean=false,
      parentCategoryName: String?=null,
      fromEmptyBag: Boolean=false,
      screenAppAnalytics: String?=null,
      comesFromPLP: Boolean=false,
      comesFromColorSwatches: Boolean=false,
      showModelToggleSlider: Boolean=false,
      imagePlacement: String="",
      comesFromScreen: String?=null,
      imagesId: String?=null,
      navType: String?=null,
      styleId: String?=null,
      fitVariantId: String?=null,
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(
        productId,productSource,brand,loadRenneMex,recommendationPositionInCarousel,recommendationSchemeId,categoryName,
        subcategoryName,subcategoryId,allSizePlacement,isFavorite,name,imageUrl,keyword,searchText,isFromSearch,parentCategoryName,
        fromEmptyBag,screenAppAnalytics,comesFromPLP,comesFromColorSwatches,showModelToggleSlider,imagePlacement,comesFromScreen,imagesId,
        navType,styleId,fitVariantId)

    /**
     * comingFromType has no default, so the caller must choose the entry point.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four fields default to "", not null, so the destination always gets non-null strings
     * even when the caller leaves them out.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String="",
      productImageUrl: String="",
      productId: String="",
      styleId: String="",
    ): NavDirections =
        MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,productImageUrl,productId,styleId)

    /**
     * With no arguments this sends fromProductList=false, searchText=null and searchSource="".
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean=false,
      searchText: String?=null,
      searchSource: String="",
    ): NavDirections =
        MainNavGraphDirections.actionGlobalSearchDest(fromProductList,searchText,searchSource)

    /**
     * Takes the same parameters and defaults as actionGlobalSearchDest but targets the separate
     * dark search action. Callers pick the variant; this function does not.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean=false,
      searchText: String?=null,
      searchSource: String="",
    ): NavDirections =
        MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,searchText,searchSource)

    /**
     * Every field defaults to "", so a call with no arguments still produces directions, with an
     * empty url.
     */
    public fun actionGlobalWebViewDest(
      url: String="",
      title: String="",
      screen: String="",
      videoName: String="",
    ): NavDirections =
        MainNavGraphDirections.actionGlobalWebViewDest(url,title,screen,videoName)

    /**
     * Uses the same parameter list and positional forwarding as actionGlobalProductDetailDest but
     * a different action. A parameter change made to one of the two functions has to be copied to
     * the other by hand.
     */
    public fun actionGlobalDeeplinkPdpFragment(
      productId: String?,
      productSource: String?=null,
      brand: String?=null,
      loadRenneMex: Boolean=true,
      recommendationPositionInCarousel: String?=null,
      recommendationSchemeId: String?=null,
      categoryName: String?=null,
      subcategoryName: String?=null,
      subcategoryId: String?=null,
      allSizePlacement: String?=null,
      isFavorite: Boolean=false,
      name: String?=null,
      imageUrl: String?=null,
      keyword: String?=null,
      searchText: String?=null,
      isFromSearch: Boolean=false,
      parentCategoryName: String?=null,
      fromEmptyBag: Boolean=false,
      screenAppAnalytics: String?=null,
      comesFromPLP: Boolean=false,
      comesFromColorSwatches: Boolean=false,
      showModelToggleSlider: Boolean=false,
      imagePlacement: String="",
      comesFromScreen: String?=null,
      imagesId: String?=null,
      navType: String?=null,
      styleId: String?=null,
      fitVariantId: String?=null,
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(
        productId,productSource,brand,loadRenneMex,recommendationPositionInCarousel,recommendationSchemeId,categoryName,
        subcategoryName,subcategoryId,allSizePlacement,isFavorite,name,imageUrl,keyword,searchText,isFromSearch,parentCategoryName,
        fromEmptyBag,screenAppAnalytics,comesFromPLP,comesFromColorSwatches,showModelToggleSlider,imagePlacement,comesFromScreen,imagesId,
        navType,styleId,fitVariantId)

    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * The scenario and screen are both required and are passed through unchanged.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario,screen)

    /**
     * Takes the same inputs as actionGlobalPromoRewardsFragment but targets the bonus cash sheet
     * action.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario,screen)

    /**
     * The DialogModel is handed over as a single argument, so the dialog gets whatever the caller
     * put in it.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel):
        NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When called with no arguments, the built-in message text and a retryInterval of 5 are sent.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String=
        "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int=5): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,retryInterval)

    /**
     * With no arguments this sends departmentId="", plpSource="" and isDealsTab=false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String="",
      plpSource: String="",
      isDealsTab: Boolean=false,
    ): NavDirections =
        MainNavGraphDirections.actionGlobalCategoriesDest(departmentId,plpSource,isDealsTab)

    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * All of these fields are optional. Most filter values default to null, while the department
     * and source strings default to "", searchType to "natural" and trendingSearchCount to 0.
     * There are fifty values passed on by position, most of them String? or String, so the order
     * of the call below must match the parameter order here exactly.
     */
    public fun actionGlobalProductListDest(
      sortByField: String?=null,
      sortByDir: String?=null,
      color: String?=null,
      collection: String?=null,
      style: String?=null,
      size: String?=null,
      ccsToBoost: String?=null,
      occasion: String?=null,
      rise: String?=null,
      activity: String?=null,
      fit: String?=null,
      stretch: String?=null,
      coverage: String?=null,
      wash: String?=null,
      length: String?=null,
      legShape: String?=null,
      details: String?=null,
      performanceTechnology: String?=null,
      fabricMaterial: String?=null,
      destruction: String?=null,
      neckline: String?=null,
      supportType: String?=null,
      braType: String?=null,
      sleeveType: String?=null,
      popularSearches: String?=null,
      packageQuantity: String?=null,
      pregnancyStage: String?=null,
      panelType: String?=null,
      sleeveLength: String?=null,
      price: String?=null,
      categoryId: String?=null,
      keyword: String?=null,
      departmentName: String="",
      newArrivalMenu: String="",
      childCategoryName: String="",
      departmentCategory: String="",
      comesFromSearch: Boolean=false,
      productSource: String?=null,
      departmentParentCategory: String?=null,
      plpSource: String="",
      departmentSearch: Boolean=false,
      searchType: String="natural",
      trendingSearchCount: Int=0,
      searchSource: String="",
      redirectEnabled: String?=null,
      navType: String?=null,
      department: String="",
      itemType: String?=null,
      team: String?=null,
      inseam: String?=null,
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(
        sortByField,sortByDir,color,collection,style,size,ccsToBoost,occasion,rise,activity,fit,
        stretch,coverage,wash,length,legShape,details,performanceTechnology,fabricMaterial,destruction,neckline,supportType,braType,
        sleeveType,popularSearches,packageQuantity,pregnancyStage,panelType,sleeveLength,price,categoryId,keyword,departmentName,
        newArrivalMenu,childCategoryName,departmentCategory,comesFromSearch,productSource,departmentParentCategory,plpSource,
        departmentSearch,searchType,trendingSearchCount,searchSource,redirectEnabled,navType,department,itemType,team,inseam)

    /**
     * isCardSummaryDeeplink defaults to false. The same flag and default are used by the account,
     * loyalty, my account and wallet actions below.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean=false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean=false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean=false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is an Int with no default, so every caller must supply it. It is passed on unchanged.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int):
        NavDirections = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean=false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments may be null and default to null.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String?=null, isOrganizationCheck:
        String?=null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,isOrganizationCheck)

    /**
     * When the caller gives no navigationFrom, the value "Checkout - Payment" is sent.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String="Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * With no arguments this sends comesFromPLP=false and comesFromScreen=null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean=false, comesFromScreen: String?=
        null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String?=null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Takes the same four string fields as actionGlobalWebViewDest, each defaulting to "", but
     * targets a different action.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String="",
      title: String="",
      screen: String="",
      videoName: String="",
    ): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWebViewDest(url,title,screen,videoName)

    /**
     * forceAmsCall defaults to false.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean=false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * The defaults open a regular authenticated sign-in on the authenticated sign-in tab, with
     * navigateToHome=false. Callers override them to open a different session flow or tab.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType =
          SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs =
          SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections =
        MainNavGraphDirections.actionGlobalSessionDest(sessionType,preselectedTab,navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * The array may be null and defaults to null. It is passed on as is.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>?=null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel):
        NavDirections = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Takes the same kind of optional DiscoverParcelable array as actionNativDrawerDest but
     * targets the native promo drawer action.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>?=null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both strings accept null but default to "", so an omitted argument arrives as an empty
     * string rather than null.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String?="",
      pemoleCode: String?=""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,pemoleCode)
  }
}
