/*
 * Builds navigation requests for the search screen. Each companion function returns a
 * NavDirections value that pairs a fixed action id with an argument Bundle for a NavController to
 * follow. Only two moves are built here: the move to the product list, made by a private data
 * class that copies its fifty arguments into a fresh Bundle on each read, and the barcode-scanner
 * move, which needs no arguments and uses ActionOnlyNavDirections. Every other function forwards
 * its arguments unchanged, in the same order, to the matching function of MainNavGraphDirections,
 * so the defaults declared here are what callers get when they omit an argument. No state is kept
 * between calls, so the functions may be called in any order.
 */
package com.valvirex.velmedex.presentation.home.browse.search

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
 * The private constructor leaves the companion functions as the only entry point, and no instance
 * of the outer class is ever made.
 */
public class SearchDarkFragmentDirections private constructor() {
  /**
   * Holds the product-list arguments as immutable values. As a data class, two instances with
   * equal arguments compare equal and share a hash code, so callers can compare directions by
   * content. The class is private, so callers see only the NavDirections interface that the
   * companion returns.
   */
  private data class ActionSearchDestToProductListDest(
    public val sortByField: String? = null,
    public val sortByDir: String? = null,
    public val color: String? = null,
    public val collection: String? = null,
    public val style: String? = null,
    public val size: String? = null,
    public val ccsToBoost: String? = null,
    public val occasion: String? = null,
    public val rise: String? = null,
    public val activity: String? = null,
    public val fit: String? = null,
    public val stretch: String? = null,
    public val coverage: String? = null,
    public val wash: String? = null,
    public val length: String? = null,
    public val legShape: String? = null,
    public val details: String? = null,
    public val performanceTechnology: String? = null,
    public val fabricMaterial: String? = null,
    public val destruction: String? = null,
    public val neckline: String? = null,
    public val supportType: String? = null,
    public val braType: String? = null,
    public val sleeveType: String? = null,
    public val popularSearches: String? = null,
    public val packageQuantity: String? = null,
    public val pregnancyStage: String? = null,
    public val panelType: String? = null,
    public val sleeveLength: String? = null,
    public val price: String? = null,
    public val categoryId: String? = null,
    public val keyword: String? = null,
    public val departmentName: String = "",
    public val newArrivalMenu: String = "",
    public val childCategoryName: String = "",
    public val departmentCategory: String = "",
    public val comesFromSearch: Boolean = false,
    public val productSource: String? = null,
    public val departmentParentCategory: String? = null,
    public val plpSource: String = "",
    public val departmentSearch: Boolean = false,
    public val searchType: String = "natural",
    public val trendingSearchCount: Int = 0,
    public val searchSource: String = "",
    public val redirectEnabled: String? = null,
    public val navType: String? = null,
    public val department: String = "",
    public val itemType: String? = null,
    public val team: String? = null,
    public val inseam: String? = null,
  ) : NavDirections {
    // The same action id is used whatever the arguments are. The arguments change only the Bundle,
    // never the route taken.
    public override val actionId: Int = R.id.action_search_dest_to_product_list_dest

    // Computed on every read rather than stored, so each access returns a new Bundle. Edits made
    // to one returned Bundle never reach the fields or later reads.
    public override val arguments: Bundle
      get() {
        // Every field is written, including those still at their defaults. For example,
        // actionSearchDestToProductListDest(keyword = "jeans") yields a Bundle with all fifty
        // keys: keyword maps to jeans, searchType to natural, trendingSearchCount to 0,
        // departmentName to an empty string and sortByField to null.
        val result = Bundle()
        // Nullable strings are stored even when null, so the key is present with a null value. A
        // reader cannot tell an omitted filter from one passed as null on purpose.
        result.putString("sortByField", this.sortByField)
        result.putString("sortByDir", this.sortByDir)
        result.putString("color", this.color)
        result.putString("collection", this.collection)
        result.putString("style", this.style)
        result.putString("size", this.size)
        result.putString("ccsToBoost", this.ccsToBoost)
        result.putString("occasion", this.occasion)
        result.putString("rise", this.rise)
        result.putString("activity", this.activity)
        result.putString("fit", this.fit)
        result.putString("stretch", this.stretch)
        result.putString("coverage", this.coverage)
        result.putString("wash", this.wash)
        result.putString("length", this.length)
        result.putString("legShape", this.legShape)
        result.putString("details", this.details)
        result.putString("performanceTechnology", this.performanceTechnology)
        result.putString("fabricMaterial", this.fabricMaterial)
        result.putString("destruction", this.destruction)
        result.putString("neckline", this.neckline)
        result.putString("supportType", this.supportType)
        result.putString("braType", this.braType)
        result.putString("sleeveType", this.sleeveType)
        result.putString("popularSearches", this.popularSearches)
        result.putString("packageQuantity", this.packageQuantity)
        result.putString("pregnancyStage", this.pregnancyStage)
        result.putString("panelType", this.panelType)
        result.putString("sleeveLength", this.sleeveLength)
        result.putString("price", this.price)
        result.putString("categoryId", this.categoryId)
        result.putString("keyword", this.keyword)
        // These fields are non-null with an empty-string default, so the Bundle always holds a
        // string for them, never null.
        result.putString("departmentName", this.departmentName)
        result.putString("newArrivalMenu", this.newArrivalMenu)
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentCategory", this.departmentCategory)
        // Booleans and the Int below go through their typed put calls, so reading them back needs
        // the matching typed getter with the same key.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        // Holds natural when the caller gives no search type.
        result.putString("searchType", this.searchType)
        // Zero unless the caller passes a count. Any Int is stored as is, negative values
        // included.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        result.putString("redirectEnabled", this.redirectEnabled)
        result.putString("navType", this.navType)
        result.putString("department", this.department)
        result.putString("itemType", this.itemType)
        result.putString("team", this.team)
        result.putString("inseam", this.inseam)
        // The key strings above are the contract with whatever reads this Bundle. Renaming a field
        // without changing its key, or the reverse, changes which value the reader finds.
        return result
      }
  }

  /**
   * All functions live in the companion, so callers use them as
   * SearchDarkFragmentDirections.someAction(...) without an instance.
   */
  public companion object {
    /**
     * Builds the direct move from search to the product list. Named arguments are passed one for
     * one into the data class, so a caller may set any subset, for example only keyword and
     * searchSource, and every other field takes the default declared here. The parameter list,
     * names and defaults match actionGlobalProductListDest further down. The difference is that
     * this one carries the search-to-product-list action id, while that one delegates to
     * MainNavGraphDirections.
     */
    public fun actionSearchDestToProductListDest(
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
    ): NavDirections = ActionSearchDestToProductListDest(
      sortByField = sortByField,
      sortByDir = sortByDir,
      color = color,
      collection = collection,
      style = style,
      size = size,
      ccsToBoost = ccsToBoost,
      occasion = occasion,
      rise = rise,
      activity = activity,
      fit = fit,
      stretch = stretch,
      coverage = coverage,
      wash = wash,
      length = length,
      legShape = legShape,
      details = details,
      performanceTechnology = performanceTechnology,
      fabricMaterial = fabricMaterial,
      destruction = destruction,
      neckline = neckline,
      supportType = supportType,
      braType = braType,
      sleeveType = sleeveType,
      popularSearches = popularSearches,
      packageQuantity = packageQuantity,
      pregnancyStage = pregnancyStage,
      panelType = panelType,
      sleeveLength = sleeveLength,
      price = price,
      categoryId = categoryId,
      keyword = keyword,
      departmentName = departmentName,
      newArrivalMenu = newArrivalMenu,
      childCategoryName = childCategoryName,
      departmentCategory = departmentCategory,
      comesFromSearch = comesFromSearch,
      productSource = productSource,
      departmentParentCategory = departmentParentCategory,
      plpSource = plpSource,
      departmentSearch = departmentSearch,
      searchType = searchType,
      trendingSearchCount = trendingSearchCount,
      searchSource = searchSource,
      redirectEnabled = redirectEnabled,
      navType = navType,
      department = department,
      itemType = itemType,
      team = team,
      inseam = inseam,
    )

    /**
     * Takes no arguments, so ActionOnlyNavDirections is enough: it carries only the action id, and
     * its Bundle holds nothing.
     */
    public fun actionSearchDestToBarcodeScannerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_search_dest_to_barcodeScannerFragment)

    /**
     * Forwards to MainNavGraphDirections. Title and description are required non-null strings,
     * while both body values accept null and have no default, so callers must pass them
     * explicitly.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * productId is the only parameter without a default, and it may be null. The rest are passed
     * positionally in declaration order. Adding or reordering a parameter here must keep the order
     * MainNavGraphDirections expects, or values of the same type land in the wrong slot without a
     * compile error.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId,
        productSource, brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * Passes the caller's ComingFromType through unchanged. There is no default, so every caller
     * must choose one.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to empty rather than null, so the forwarded values are never null.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * Same three parameters and defaults as actionGlobalSearchDarkDest below. Only the target
     * function differs.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Counterpart of actionGlobalSearchDest, forwarding the same arguments in the same order to
     * the dark search action.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList,
        searchText, searchSource)

    /**
     * All four values default to empty strings and are forwarded in order.
     * actionGlobalDestToWebViewDest has the same parameters but calls a different function, so the
     * two are not interchangeable.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Mirrors actionGlobalProductDetailDest parameter for parameter, including defaults such as
     * loadRenneMex = true and imagePlacement as an empty string. It differs only in
     * the MainNavGraphDirections function it calls.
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
     * Takes no arguments. The returned directions come straight from MainNavGraphDirections.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both scenario and screen are required and forwarded unchanged.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Takes the same scenario and screen pair as actionGlobalPromoRewardsFragment but forwards it
     * to a different function.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The DialogModel is passed through as given, with no default.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When the caller omits them, a fixed user-facing message and a retryInterval of 5 are
     * forwarded. Callers can override either one independently.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String =
        "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * The defaults give an empty departmentId, an empty plpSource and isDealsTab false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * Takes no arguments, and neither does the order-details function below. Each returns what
     * MainNavGraphDirections builds.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Takes the same fifty parameters and defaults as actionSearchDestToProductListDest, but
     * forwards them positionally. Most are nullable strings, so a misplaced argument in this call
     * would still compile. Any change to the list must keep the order in step with
     * MainNavGraphDirections.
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
        color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage,
        wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction,
        neckline, supportType, braType, sleeveType, popularSearches, packageQuantity,
        pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName,
        newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * This function and the account and wallet functions that follow share the
     * isCardSummaryDeeplink flag. It defaults to false and is forwarded unchanged.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is required, has no default, and is forwarded as a plain Int.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values are nullable strings and default to null.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * If no source is given, the fixed default label is forwarded as navigationFrom.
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

    /**
     * Takes no arguments. This global scanner action is separate from
     * actionSearchDestToBarcodeScannerFragment above, which uses its own local action id.
     */
    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl defaults to null when the caller does not supply one.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Same parameters and empty-string defaults as actionGlobalWebViewDest, but forwarded to a
     * different function.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * forceAmsCall defaults to false and is forwarded unchanged.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * The defaults select REGULAR_AUTHENTICATED_SIGN_IN with AUTHENTICATED_SIGN_IN_TAB preselected
     * and navigateToHome false. Callers can override each one separately.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    /**
     * Takes no arguments and returns the MainNavGraphDirections result directly.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList may be null, which is its default, or an array of DiscoverParcelable passed
     * through as given.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * The input dialog model is required and forwarded unchanged.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Takes the same optional array as actionNativDrawerDest but calls a different function.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both strings are nullable yet default to an empty string. An omitted argument forwards an
     * empty string, while an explicit null forwards null.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
