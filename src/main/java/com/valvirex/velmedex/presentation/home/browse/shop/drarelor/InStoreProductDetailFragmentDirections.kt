/*
 * Builds the navigation actions that the in-store product detail screen can fire, each returned as
 * a NavDirections that pairs an action id with a Bundle of arguments. Two actions that belong to
 * this screen, to the full product detail and to product reviews, are backed by private data
 * classes that write every field into a fresh Bundle under its own name. A third, to customer
 * service, carries no arguments. Every other function passes its parameters unchanged to the
 * function of the same name on MainNavGraphDirections, so this screen reaches app-wide
 * destinations through one entry point. Nothing here keeps state between calls.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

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
 * The private constructor means no instance is ever made, so the companion functions are the only
 * way in.
 */
public class InStoreProductDetailFragmentDirections private constructor() {
  /**
   * Holds the arguments for moving to the full product detail. productId is the only parameter
   * with no default, yet it is nullable, so an explicit null is accepted and ends up as null in
   * the Bundle. Because this is a data class, two instances built from the same values are equal,
   * so tests can compare the directions these functions return.
   */
  private data class ActionInStoreProductDetailToProductDetailDest(
    public val productId: String?,
    public val productSource: String? = null,
    public val brand: String? = null,
    public val loadRenneMex: Boolean = true,
    public val recommendationPositionInCarousel: String? = null,
    public val recommendationSchemeId: String? = null,
    public val categoryName: String? = null,
    public val subcategoryName: String? = null,
    public val subcategoryId: String? = null,
    public val allSizePlacement: String? = null,
    public val isFavorite: Boolean = false,
    public val name: String? = null,
    public val imageUrl: String? = null,
    public val keyword: String? = null,
    public val searchText: String? = null,
    public val isFromSearch: Boolean = false,
    public val parentCategoryName: String? = null,
    public val fromEmptyBag: Boolean = false,
    public val screenAppAnalytics: String? = null,
    public val comesFromPLP: Boolean = false,
    public val comesFromColorSwatches: Boolean = false,
    public val showModelToggleSlider: Boolean = false,
    public val imagePlacement: String = "",
    public val comesFromScreen: String? = null,
    public val imagesId: String? = null,
    public val navType: String? = null,
    public val styleId: String? = null,
    public val fitVariantId: String? = null,
  ) : NavDirections {
    /**
     * The id is fixed for the class and never depends on the field values; only the Bundle changes
     * from call to call.
     */
    override val actionId: Int = R.id.action_in_store_product_detail_to_product_detail_dest

    /**
     * The getter builds a new Bundle on every read, so changing one returned Bundle never affects
     * a later read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each key repeats its property name, and the destination reads each value back by the
        // same string. Renaming a key here but not where it is read loses that value without any
        // error.
        result.putString("productId", this.productId)
        // A nullable String is still written when it is null: putString stores the key with a null
        // value. For example, actionInStoreProductDetailToProductDetailDest("123") yields
        // productSource mapped to null, not an absent key.
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        // Booleans always carry a concrete value. This flag is true when the caller omits it,
        // while every other flag in this class defaults to false.
        result.putBoolean("loadRenneMex", this.loadRenneMex)
        result.putString("recommendationPositionInCarousel", this.recommendationPositionInCarousel)
        result.putString("recommendationSchemeId", this.recommendationSchemeId)
        result.putString("categoryName", this.categoryName)
        result.putString("subcategoryName", this.subcategoryName)
        result.putString("subcategoryId", this.subcategoryId)
        result.putString("allSizePlacement", this.allSizePlacement)
        result.putBoolean("isFavorite", this.isFavorite)
        result.putString("name", this.name)
        result.putString("imageUrl", this.imageUrl)
        result.putString("keyword", this.keyword)
        result.putString("searchText", this.searchText)
        result.putBoolean("isFromSearch", this.isFromSearch)
        result.putString("parentCategoryName", this.parentCategoryName)
        result.putBoolean("fromEmptyBag", this.fromEmptyBag)
        result.putString("screenAppAnalytics", this.screenAppAnalytics)
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        result.putBoolean("comesFromColorSwatches", this.comesFromColorSwatches)
        result.putBoolean("showModelToggleSlider", this.showModelToggleSlider)
        // imagePlacement is the only non-nullable String here and defaults to the empty string, so
        // it is never null in the Bundle.
        result.putString("imagePlacement", this.imagePlacement)
        result.putString("comesFromScreen", this.comesFromScreen)
        result.putString("imagesId", this.imagesId)
        result.putString("navType", this.navType)
        result.putString("styleId", this.styleId)
        result.putString("fitVariantId", this.fitVariantId)
        // The Bundle always holds exactly 28 entries, one for each constructor property, whatever
        // values were supplied.
        return result
      }
  }

  /**
   * Holds the arguments for moving to the reviews screen. Unlike the product detail action,
   * productId and styleId are non-null and default to the empty string, and shareLink is the only
   * nullable field. productName and pageNameApp default to a two-character text made of two
   * double-quote marks, not an empty string, so an emptiness check on the receiving side treats an
   * omitted value as filled.
   */
  private data class ActionInStoreProductDetailToProductReviewsDest(
    public val productId: String = "",
    public val styleId: String = "",
    public val shareLink: String? = null,
    public val productTitle: String = "",
    public val productImageUrl: String = "",
    public val productName: String = "\"\"",
    public val pageNameApp: String = "\"\"",
  ) : NavDirections {
    /**
     * As with the product detail action, this id is fixed for the class and chosen without looking
     * at any field.
     */
    override val actionId: Int = R.id.action_in_store_product_detail_to_product_reviews_dest

    /**
     * Built fresh on each read and always holds seven entries.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("styleId", this.styleId)
        // When shareLink is null, its key is still stored, mapped to null.
        result.putString("shareLink", this.shareLink)
        result.putString("productTitle", this.productTitle)
        result.putString("productImageUrl", this.productImageUrl)
        // If the caller omits productName, the stored value is the text "\"\"", which has length
        // 2.
        result.putString("productName", this.productName)
        result.putString("pageNameApp", this.pageNameApp)
        return result
      }
  }

  /**
   * This is the public surface. Each function declares NavDirections as its return type, which
   * keeps the private classes hidden from callers.
   */
  public companion object {
    /**
     * Arguments go to the constructor by position, so this order must match the data class.
     * Calling with no arguments gives empty productId, styleId, productTitle and productImageUrl,
     * a null shareLink, and the two-quote default for the last two fields.
     */
    public fun actionInStoreProductDetailToProductReviewsDest(
      productId: String = "",
      styleId: String = "",
      shareLink: String? = null,
      productTitle: String = "",
      productImageUrl: String = "",
      productName: String = "\"\"",
      pageNameApp: String = "\"\"",
    ): NavDirections =
        ActionInStoreProductDetailToProductReviewsDest(productId, styleId, shareLink, productTitle,
            productImageUrl, productName, pageNameApp)

    /**
     * All 28 values are passed to the constructor by position. Many neighbours share the type
     * String?, so swapping two of them still compiles but stores each value under the wrong key.
     * Any parameter added or reordered must be changed in the same place here, in the data class
     * and in its Bundle getter.
     */
    public fun actionInStoreProductDetailToProductDetailDest(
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
    ): NavDirections = ActionInStoreProductDetailToProductDetailDest(productId, productSource,
        brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * ActionOnlyNavDirections carries only the action id, and its arguments Bundle is empty.
     */
    public fun actionInStoreProductDetailDestToCustomerServiceDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_in_store_product_detail_dest_to_customer_service_dest)

    /**
     * title and description must be non-null, while the two body fields may be null. All four are
     * forwarded as given.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Every argument is passed to the delegate explicitly, so the defaults declared here are the
     * ones that apply on this path, not the delegate's own defaults. The list matches the local
     * product detail action, but the result comes from MainNavGraphDirections rather than the
     * private class above.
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
        productId, productSource, brand, loadRenneMex,
        recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName,
        subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText,
        isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
        comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId,
        navType, styleId, fitVariantId)

    /**
     * comingFromType has no default, so every caller must choose one.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType):
        NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * The parameter order here (title, image, id, style) differs from the reviews action (id,
     * style, …), so positional calls must not be copied from one to the other.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * searchText may be null, but searchSource defaults to the empty string, never null.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Its signature and defaults match actionGlobalSearchDest. Only the delegate function that is
     * called differs.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * All four strings default to empty and are forwarded as they are.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * This takes the same 28 parameters and defaults as actionGlobalProductDetailDest, forwarded
     * by position to a different delegate. Both lists must stay in step with each other.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId,
        productSource, brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * Takes no arguments and returns whatever the delegate builds.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both scenario and screen are required, and neither has a default.
     */
    public fun actionGlobalPromoRewardsFragment(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String,
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Same parameters as actionGlobalPromoRewardsFragment, sent to a different delegate.
     */
    public fun actionGlobalPromoBonusCashSheet(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String,
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The dialog model is forwarded as the same object reference.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * Because both values are always passed on, the default message and the retry value 5 given
     * here override anything the delegate declares.
     */
    public fun actionGlobalKillswitchApiInactive(
      userMessage: String =
          "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5,
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage,
        retryInterval)

    /**
     * Omitted values become an empty departmentId, an empty plpSource and false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * No arguments. The order details action below has the same shape.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * This forwards 49 values by position, mostly nullable filter strings. Omitted values take the
     * defaults written here: searchType becomes "natural", trendingSearchCount becomes 0, and
     * departmentName, newArrivalMenu, childCategoryName, departmentCategory, plpSource,
     * searchSource and department become empty strings. Because so many neighbours are String?, a
     * reorder still compiles but sends each value to the wrong place.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir,
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch,
        coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial,
        destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
        pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
        newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * isCardSummaryDeeplink defaults to false here, and in the loyalty, my-account and wallet
     * actions that follow.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int that is forwarded unchanged. No value is checked or limited here.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values default to null. isOrganizationCheck is a String, not a Boolean.
     */
    public fun actionGlobalDestToWalletRewardsDest(
      initialTab: String? = null,
      isOrganizationCheck: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab,
        isOrganizationCheck)

    /**
     * When omitted, navigationFrom takes the text default written here, which is then passed on
     * explicitly.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen to null.
     */
    public fun actionGlobalMyFavoritesDest(
      comesFromPLP: Boolean = false,
      comesFromScreen: String? = null,
    ): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * It has the same four empty-string parameters as actionGlobalWebViewDest but calls a
     * different delegate function.
     */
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
     * When omitted, the session type is REGULAR_AUTHENTICATED_SIGN_IN and the preselected tab is
     * AUTHENTICATED_SIGN_IN_TAB. navigateToHome is false.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType =
          SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs =
          SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * The array may be null, which is the default. It is passed on without being copied here.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * It has the same nullable array parameter as actionNativDrawerDest and passes it on
     * unchanged.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable but default to the empty string. Omitting them gives "", while
     * an explicit null is still passed through as null.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(
      productDescription: String? = "",
      pemoleCode: String? = "",
    ): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
