/*
 * Builds the navigation actions that leave the loyalty marketplace screen, each as a NavDirections
 * object that pairs a navigation action id with a Bundle of arguments for a NavController to
 * follow. Four actions belong to this screen alone and are backed by private data classes that
 * each carry a single string argument. Every other function forwards its parameters unchanged to
 * the function of the same name on MainNavGraphDirections, so the action ids and argument keys for
 * those come from there. Callers use only the companion functions, and each call returns a new,
 * stateless object, so the order of calls does not matter.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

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
 * The private constructor means no instance is ever made; the class serves only as a namespace for
 * its companion functions and private types.
 */
class MarketplaceFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same itemId are equal, and actionId plays
   * no part in that comparison. The default of "" means the detail destination receives an empty
   * string rather than a missing key when no id is given.
   */
  private data class ActionMarketplaceToMarketplaceDetailDest(
    public val itemId: String = ""
  ) : NavDirections {
    /**
     * This must be the id of an action declared on the marketplace destination in the navigation
     * resources. Otherwise navigating with these directions fails at runtime, not at compile time.
     */
    public override val actionId: Int = R.id.action_marketplace_to_marketplace_detail_dest

    /**
     * The getter builds a new Bundle on every read, so a caller that changes a returned Bundle
     * does not affect later reads. The key "itemId" must match the argument name on the target
     * destination. For example, itemId "A1" yields a Bundle holding itemId = "A1".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        return result
      }
  }

  /**
   * This class and the next two store the same "rewardProgramCode" key and differ only in
   * actionId. The same code therefore reaches whichever of the three redemption destinations the
   * caller chooses.
   */
  private data class ActionLoyaltyMarketplaceToRewardRedemptionDest(
    public val rewardProgramCode: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loyalty_marketplace_to_reward_redemption_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rewardProgramCode", this.rewardProgramCode)
        return result
      }
  }

  /**
   * The layout matches the reward redemption action: the program code goes under
   * "rewardProgramCode", and only the action id selects the donations destination.
   */
  private data class ActionLoyaltyMarketplaceToDonationsRedemptionDest(
    public val rewardProgramCode: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loyalty_marketplace_to_donations_redemption_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rewardProgramCode", this.rewardProgramCode)
        return result
      }
  }

  /**
   * The layout matches the other redemption actions: the program code goes under
   * "rewardProgramCode", and only the action id selects the product redemption destination.
   */
  private data class ActionLoyaltyMarketplaceToPwpProductRedemptionDest(
    public val rewardProgramCode: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loyalty_marketplace_to_pwp_product_redemption_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("rewardProgramCode", this.rewardProgramCode)
        return result
      }
  }

  /**
   * Every function here declares NavDirections as its return type, so callers never see the
   * private classes. The forwarding functions pass their parameters by position, so each parameter
   * list must stay in the same order as the matching MainNavGraphDirections function.
   */
  public companion object {
    /**
     * When called with no argument, this produces directions whose Bundle holds itemId = "".
     */
    public fun actionMarketplaceToMarketplaceDetailDest(itemId: String = ""): NavDirections =
        ActionMarketplaceToMarketplaceDetailDest(itemId)

    public fun actionLoyaltyMarketplaceToRewardRedemptionDest(rewardProgramCode: String = ""):
        NavDirections = ActionLoyaltyMarketplaceToRewardRedemptionDest(rewardProgramCode)

    public fun actionLoyaltyMarketplaceToDonationsRedemptionDest(rewardProgramCode: String = ""):
        NavDirections = ActionLoyaltyMarketplaceToDonationsRedemptionDest(rewardProgramCode)

    public fun actionLoyaltyMarketplaceToPwpProductRedemptionDest(rewardProgramCode: String = ""):
        NavDirections = ActionLoyaltyMarketplaceToPwpProductRedemptionDest(rewardProgramCode)

    /**
     * The title and description must be given, while bodyTitle and bodySubtitle may be null and
     * have no defaults. All four are forwarded in this order.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Only productId lacks a default, and it may still be null. Many neighbouring parameters share
     * the type String?, so swapping two of them in the forwarding call would still compile but
     * would send values to the wrong arguments.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId,productSource,brand,loadRenneMex,recommendationPositionInCarousel,recommendationSchemeId,categoryName,subcategoryName,subcategoryId,allSizePlacement,isFavorite,name,imageUrl,keyword,searchText,isFromSearch,parentCategoryName,fromEmptyBag,screenAppAnalytics,comesFromPLP,comesFromColorSwatches,showModelToggleSlider,imagePlacement,comesFromScreen,imagesId,navType,styleId,fitVariantId)

    /**
     * comingFromType has no default, so every caller must choose a value of
     * CardApplyDataHelperImpl.ComingFromType.
     */
    public fun actionGlobalToLannoTraDest(comingFromType:
        CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four values default to "" rather than null, so omitted fields arrive as empty strings.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,productImageUrl,productId,styleId)

    /**
     * searchText is the only nullable value. searchSource defaults to "" and fromProductList
     * defaults to false.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList,searchText,searchSource)

    /**
     * The parameters and defaults match actionGlobalSearchDest; only the MainNavGraphDirections
     * function being called differs.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,searchText,searchSource)

    /**
     * All four strings default to "". A call with no arguments therefore forwards an empty url.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url,title,screen,videoName)

    /**
     * The parameter list and defaults repeat those of actionGlobalProductDetailDest exactly, but
     * the call goes to the deeplink product destination. A change to one list needs the same
     * change in the other to keep callers interchangeable.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,productSource,brand,loadRenneMex,recommendationPositionInCarousel,recommendationSchemeId,categoryName,subcategoryName,subcategoryId,allSizePlacement,isFavorite,name,imageUrl,keyword,searchText,isFromSearch,parentCategoryName,fromEmptyBag,screenAppAnalytics,comesFromPLP,comesFromColorSwatches,showModelToggleSlider,imagePlacement,comesFromScreen,imagesId,navType,styleId,fitVariantId)

    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both scenario and screen are required; this call and actionGlobalPromoBonusCashSheet take
     * the same pair of values.
     */
    public fun actionGlobalPromoRewardsFragment(scenario:
        PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections =
        MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    public fun actionGlobalPromoBonusCashSheet(scenario:
        PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String): NavDirections =
        MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * With no arguments, this forwards the fixed message shown here and a retryInterval of 5. The
     * function passes the interval on as given and does not define its unit here.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * departmentId and plpSource default to "" and isDealsTab defaults to false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId,plpSource,isDealsTab)

    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * All fifty parameters have defaults, so a call with no arguments is valid. In that case
     * searchType is "natural", trendingSearchCount is 0, the String fields are "" and the String?
     * fields are null. Everything is forwarded by position in the declared order.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField,sortByDir,color,collection,style,size,ccsToBoost,occasion,rise,activity,fit,stretch,coverage,wash,length,legShape,details,performanceTechnology,fabricMaterial,destruction,neckline,supportType,braType,sleeveType,popularSearches,packageQuantity,pregnancyStage,panelType,sleeveLength,price,categoryId,keyword,departmentName,newArrivalMenu,childCategoryName,departmentCategory,comesFromSearch,productSource,departmentParentCategory,plpSource,departmentSearch,searchType,trendingSearchCount,searchSource,redirectEnabled,navType, department, itemType, team, inseam)

    /**
     * isCardSummaryDeeplink defaults to false here and in the account, loyalty, my-account and
     * wallet functions below.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default; the value is passed through without any check.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values may be null and default to null. isOrganizationCheck is a String, not a Boolean.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * Unless the caller passes a value, navigationFrom is sent as "Checkout - Payment".
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String? =
        null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null, so the destination receives null unless a URL is passed.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url,title,screen,videoName)

    /**
     * forceAmsCall defaults to false and is forwarded unchanged.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, this asks for the REGULAR_AUTHENTICATED_SIGN_IN session type on the
     * AUTHENTICATED_SIGN_IN_TAB, with navigateToHome set to false.
     */
    public fun actionGlobalSessionDest(sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB, navigateToHome: Boolean = false):
        NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * The nullable array defaults to null and is forwarded as given, without being copied or
     * checked for emptiness.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * dialogModel is required; this function and actionGlobalInformationDialogDest each take a
     * different dialog model type.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * The parameters match actionNativDrawerDest, but this call goes to the native promo drawer
     * destination on MainNavGraphDirections.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both types are nullable, yet the defaults are "". Omitting an argument therefore sends an
     * empty string, and null is sent only when a caller passes it explicitly.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
  }
}
