/*
 * Builds navigation actions for the prominence details bottom sheet. Each function creates a
 * NavDirections, the androidx Navigation object a NavController navigates with, by passing its
 * arguments by name to the function of the same name on MainNavGraphDirections. Nothing is stored
 * between calls, so each call returns a new object and the calls can come in any order. Every
 * argument is always passed on, so when a caller leaves one out, the default written here is the
 * value the destination gets.
 */
package com.valvirex.velmedex.presentation.home.prominence

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor stops anyone making an instance, so the class only serves as a namespace
 * for its companion functions.
 */
class ProminenceDetailsBottomSheetDirections private constructor() {
  /**
   * Callers use the class name, as in
   * ProminenceDetailsBottomSheetDirections.actionGlobalSearchDest(), with no instance.
   */
  companion object {
    /**
     * The four parameters have no defaults, so every call must name them. bodyTitle and
     * bodySubtitle may be null, but the caller still has to pass null on purpose.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(
      title = title,
      description = description,
      bodyTitle = bodyTitle,
      bodySubtitle = bodySubtitle)

    /**
     * productId is nullable but has no default, so every call must pass it, even as null. The
     * other 27 parameters all have defaults. loadRenneMex is the only Boolean here
     * that defaults to true, and imagePlacement defaults to an empty string instead of null, so a
     * bare call such as actionGlobalProductDetailDest("123") sends productId "123",
     * recommendations on, every flag false and every other value null.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(
      productId = productId,
      productSource = productSource,
      brand = brand,
      loadRenneMex = loadRenneMex,
      recommendationPositionInCarousel = recommendationPositionInCarousel,
      recommendationSchemeId = recommendationSchemeId,
      categoryName = categoryName,
      subcategoryName = subcategoryName,
      subcategoryId = subcategoryId,
      allSizePlacement = allSizePlacement,
      isFavorite = isFavorite,
      name = name,
      imageUrl = imageUrl,
      keyword = keyword,
      searchText = searchText,
      isFromSearch = isFromSearch,
      parentCategoryName = parentCategoryName,
      fromEmptyBag = fromEmptyBag,
      screenAppAnalytics = screenAppAnalytics,
      comesFromPLP = comesFromPLP,
      comesFromColorSwatches = comesFromColorSwatches,
      showModelToggleSlider = showModelToggleSlider,
      imagePlacement = imagePlacement,
      comesFromScreen = comesFromScreen,
      imagesId = imagesId,
      navType = navType,
      styleId = styleId,
      fitVariantId = fitVariantId)

    /**
     * comingFromType is required and is passed by position, not by name, so the parameter order on
     * MainNavGraphDirections must stay the same for this call to keep compiling.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to empty, so a call with no arguments compiles and sends four empty
     * strings instead of nulls.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(
      productTitle = productTitle,
      productImageUrl = productImageUrl,
      productId = productId,
      styleId = styleId)

    /**
     * Takes the same three parameters, with the same defaults, as actionGlobalSearchDarkDest
     * below. The two differ only in which MainNavGraphDirections action they build, so the two
     * signatures must be edited together to stay in line.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList = fromProductList,
        searchText = searchText, searchSource = searchSource)

    /**
     * Matches actionGlobalSearchDest parameter for parameter. searchText defaults to null, while
     * searchSource defaults to a non-null empty string.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList =
        fromProductList, searchText = searchText, searchSource = searchSource)

    /**
     * Has the same four parameters and empty-string defaults as actionGlobalDestToWebViewDest
     * further down, but it forwards to a different action on MainNavGraphDirections.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url = url, title = title,
        screen = screen, videoName = videoName)

    /**
     * Repeats the 28-parameter list and defaults of actionGlobalProductDetailDest exactly, and
     * only the target action differs. A parameter added to one list has to be added to the other
     * if callers are to use the two the same way.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(
      productId = productId,
      productSource = productSource,
      brand = brand,
      loadRenneMex = loadRenneMex,
      recommendationPositionInCarousel = recommendationPositionInCarousel,
      recommendationSchemeId = recommendationSchemeId,
      categoryName = categoryName,
      subcategoryName = subcategoryName,
      subcategoryId = subcategoryId,
      allSizePlacement = allSizePlacement,
      isFavorite = isFavorite,
      name = name,
      imageUrl = imageUrl,
      keyword = keyword,
      searchText = searchText,
      isFromSearch = isFromSearch,
      parentCategoryName = parentCategoryName,
      fromEmptyBag = fromEmptyBag,
      screenAppAnalytics = screenAppAnalytics,
      comesFromPLP = comesFromPLP,
      comesFromColorSwatches = comesFromColorSwatches,
      showModelToggleSlider = showModelToggleSlider,
      imagePlacement = imagePlacement,
      comesFromScreen = comesFromScreen,
      imagesId = imagesId,
      navType = navType,
      styleId = styleId,
      fitVariantId = fitVariantId)

    /**
     * Takes no arguments, so the returned action carries no arguments to its destination.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * scenario and screen have no defaults, so each call must choose a PromoRewardsScenario and
     * give a screen string.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario = scenario,
        screen = screen)

    /**
     * Has the same required pair of parameters as actionGlobalPromoRewardsFragment but builds the
     * bonus cash sheet action, so one scenario value can lead to either target.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario = scenario,
        screen = screen)

    /**
     * The DialogModel is required and passed by position, and it is the only thing this action
     * carries.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * If a caller passes neither argument, the destination receives the message text written here
     * and a retryInterval of 5. Passing only retryInterval = 10 keeps that default message.
     */
    public fun actionGlobalKillswitchApiInactive(
      userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5
    ): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage =
        userMessage, retryInterval = retryInterval)

    /**
     * With no arguments, the call sends an empty departmentId, an empty plpSource and isDealsTab
     * false. None of the three can be null.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId = departmentId,
        plpSource = plpSource, isDealsTab = isDealsTab)

    /**
     * Takes no arguments. It does not carry any order identity either, so the order history screen
     * gets no data through this action.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * Takes no arguments. Unlike actionGlobalOrderHistoryDest it still sends no order identifier,
     * so any order data must reach the destination some other way.
     */
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * All 50 parameters have defaults, so a call with no arguments is valid. The filter values
     * from sortByField to inseam default to null, the department and source strings default to
     * empty, searchType defaults to "natural" and trendingSearchCount to 0. Because arguments are
     * passed by name, callers can set only the filters they need, for example color and size.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField = sortByField,
        sortByDir = sortByDir, color = color, collection = collection, style = style,
        size = size, ccsToBoost = ccsToBoost, occasion = occasion, rise = rise,
        activity = activity, fit = fit, stretch = stretch, coverage = coverage, wash = wash,
        length = length, legShape = legShape, details = details,
        performanceTechnology = performanceTechnology, fabricMaterial = fabricMaterial,
        destruction = destruction, neckline = neckline, supportType = supportType,
        braType = braType, sleeveType = sleeveType, popularSearches = popularSearches,
        packageQuantity = packageQuantity, pregnancyStage = pregnancyStage,
        panelType = panelType, sleeveLength = sleeveLength, price = price,
        categoryId = categoryId, keyword = keyword, departmentName = departmentName,
        newArrivalMenu = newArrivalMenu, childCategoryName = childCategoryName,
        departmentCategory = departmentCategory, comesFromSearch = comesFromSearch,
        productSource = productSource, departmentParentCategory = departmentParentCategory,
        plpSource = plpSource, departmentSearch = departmentSearch, searchType = searchType,
        trendingSearchCount = trendingSearchCount, searchSource = searchSource,
        redirectEnabled = redirectEnabled, navType = navType, department = department,
        itemType = itemType, team = team, inseam = inseam)

    /**
     * isCardSummaryDeeplink defaults to false. The same flag, with the same default, also appears
     * on actionGlobalAccountLoyalty, actionGlobalMyAccountDest and actionGlobalWallet.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink = isCardSummaryDeeplink)

    /**
     * Forwards only isCardSummaryDeeplink, which is false unless the caller sets it.
     */
    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink =
        isCardSummaryDeeplink)

    /**
     * Has the same single flag and false default as the other account actions and differs only in
     * its target.
     */
    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink =
        isCardSummaryDeeplink)

    /**
     * action is a required Int passed by position. Nothing here checks its range, so whatever
     * value the caller gives is forwarded unchanged.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    /**
     * Sends isCardSummaryDeeplink, which defaults to false, to the wallet action.
     */
    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink = isCardSummaryDeeplink)

    /**
     * Both arguments are nullable strings that default to null, so a call with no arguments sends
     * two nulls.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab = initialTab,
        isOrganizationCheck = isOrganizationCheck)

    /**
     * If navigationFrom is left out, the destination gets the "Checkout - Payment" value written
     * here, never null or empty.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections =
        MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom = navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen defaults to null, the same defaults those
     * names have on the product detail actions.
     */
    public fun actionGlobalMyFavoritesDest(
      comesFromPLP: Boolean = false,
      comesFromScreen: String? = null
    ): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP =
        comesFromPLP, comesFromScreen = comesFromScreen)

    /**
     * Takes no arguments and carries nothing to the scanner destination.
     */
    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl is passed by position and defaults to null.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * Has the same parameters and empty-string defaults as actionGlobalWebViewDest. Which of the
     * two a caller picks decides the action built on MainNavGraphDirections.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url = url, title =
        title, screen = screen, videoName = videoName)

    /**
     * forceAmsCall is false unless the caller sets it.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall = forceAmsCall)

    /**
     * With no arguments, the call asks for sessionType REGULAR_AUTHENTICATED_SIGN_IN with the
     * AUTHENTICATED_SIGN_IN_TAB tab and navigateToHome false. The type and the tab are separate
     * values, so a caller can change one without the other.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType = sessionType,
        preselectedTab = preselectedTab, navigateToHome = navigateToHome)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * discoverList is a nullable Array of DiscoverParcelable passed by position and defaults to
     * null. Its parameter matches actionNativePeldeToDest below, but it builds a different
     * action.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * Takes a DialogInputModel, not the DialogModel used by actionGlobalInformationDialogDest, so
     * the two dialog actions cannot take each other's model.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Has the same nullable discoverList parameter, with a null default, as actionNativDrawerDest.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable but default to an empty string, not null. A call with no
     * arguments sends two empty strings, while passing productDescription = null sends null. The
     * destination can therefore receive either form.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription =
        productDescription, pemoleCode = pemoleCode)
  }
}
