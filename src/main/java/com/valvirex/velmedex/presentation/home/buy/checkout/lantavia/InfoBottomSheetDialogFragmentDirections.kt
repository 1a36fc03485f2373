/*
 * Gives the info bottom sheet a set of navigation actions. Each one returns a NavDirections object
 * for a destination in the main navigation graph, and it gets that object by passing its arguments
 * straight to the function of the same name on MainNavGraphDirections. The file keeps no state,
 * and the functions can be called in any order. Nothing is navigated here: the caller hands the
 * returned NavDirections to a NavController. Every default value declared below is passed on
 * explicitly, so when a caller leaves an argument out, this file's default is what reaches
 * MainNavGraphDirections.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.lantavia

import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can be made, so callers reach these functions only
 * through the companion, as in InfoBottomSheetDialogFragmentDirections.actionGlobalSearchDest().
 */
class InfoBottomSheetDialogFragmentDirections private constructor() {
    /**
     * Each function forwards its parameters by position, so the order here must match
     * MainNavGraphDirections exactly. Many parameters share the type String?, so a reordering
     * would still compile and would quietly swap values.
     */
    companion object {
        /**
         * All four parameters are required. bodyTitle and bodySubtitle accept null but have no
         * default, so a caller without a body title must pass null explicitly.
         */
        fun actionLegalContentDest( title: String,  description: String,  bodyTitle: String?,  bodySubtitle: String?): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle, bodySubtitle)
        
        /**
         * Only productId is required, and it may be null. The other 27 parameters have defaults,
         * for example loadRenneMex true and imagePlacement "". A caller can set one
         * field by name, such as productId = "1", isFromSearch = true, and leave every other
         * parameter at its default.
         */
        fun actionGlobalProductDetailDest( productId: String?,  productSource: String? = null,  brand: String? = null,  loadRenneMex: Boolean = true,  recommendationPositionInCarousel: String? = null,  recommendationSchemeId: String? = null,  categoryName: String? = null,  subcategoryName: String? = null,  subcategoryId: String? = null,  allSizePlacement: String? = null,  isFavorite: Boolean = false,  name: String? = null,  imageUrl: String? = null,  keyword: String? = null,  searchText: String? = null,  isFromSearch: Boolean = false,  parentCategoryName: String? = null,  fromEmptyBag: Boolean = false,  screenAppAnalytics: String? = null,  comesFromPLP: Boolean = false,  comesFromColorSwatches: Boolean = false,  showModelToggleSlider: Boolean = false,  imagePlacement: String = "",  comesFromScreen: String? = null,  imagesId: String? = null,  navType: String? = null,  styleId: String? = null,  fitVariantId: String? = null): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)
        
        /**
         * comingFromType has no default, so every caller must choose one of the
         * CardApplyDataHelperImpl.ComingFromType values.
         */
        fun actionGlobalToLannoTraDest( comingFromType: CardApplyDataHelperImpl.ComingFromType): NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)
        
        /**
         * Every field defaults to an empty string rather than null, so the forwarded values are
         * never null.
         */
        fun actionGlobalWriteReviewBottomSheetDest( productTitle: String = "",  productImageUrl: String = "",  productId: String = "",  styleId: String = ""): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl, productId, styleId)
        
        /**
         * With no arguments this forwards false, null and "". searchText is the only parameter
         * here that can be null.
         */
        fun actionGlobalSearchDest( fromProductList: Boolean = false,  searchText: String? = null,  searchSource: String = ""): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)
        
        /**
         * Takes the same parameters and defaults as actionGlobalSearchDest but calls the
         * dark-variant action, so the two must be kept in step by hand.
         */
        fun actionGlobalSearchDarkDest( fromProductList: Boolean = false,  searchText: String? = null,  searchSource: String = ""): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)
        
        /**
         * All four values default to "", so a call with no arguments forwards an empty url.
         */
        fun actionGlobalWebViewDest( url: String = "",  title: String = "",  screen: String = "",  videoName: String = ""): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)
        
        /**
         * Has the same 28 parameters and defaults as actionGlobalProductDetailDest but forwards to
         * actionGlobalDeeplinkPdpFragment. A change to one list has to be repeated in the other.
         */
        fun actionGlobalDeeplinkPdpFragment( productId: String?,  productSource: String? = null,  brand: String? = null,  loadRenneMex: Boolean = true,  recommendationPositionInCarousel: String? = null,  recommendationSchemeId: String? = null,  categoryName: String? = null,  subcategoryName: String? = null,  subcategoryId: String? = null,  allSizePlacement: String? = null,  isFavorite: Boolean = false,  name: String? = null,  imageUrl: String? = null,  keyword: String? = null,  searchText: String? = null,  isFromSearch: Boolean = false,  parentCategoryName: String? = null,  fromEmptyBag: Boolean = false,  screenAppAnalytics: String? = null,  comesFromPLP: Boolean = false,  comesFromColorSwatches: Boolean = false,  showModelToggleSlider: Boolean = false,  imagePlacement: String = "",  comesFromScreen: String? = null,  imagesId: String? = null,  navType: String? = null,  styleId: String? = null,  fitVariantId: String? = null): NavDirections = MainNavGraphDirections.actionGlobalDeeplinkPdpFragment(productId, productSource, brand, loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId, fitVariantId)
        
        fun actionGiftCardsLandingPage(): NavDirections = MainNavGraphDirections.actionGiftCardsLandingPage()
        
        /**
         * Both parameters are required. The scenario type is nested in the companion of
         * PromoRewardsViewModelFactory.
         */
        fun actionGlobalPromoRewardsFragment( scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,  screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)
        
        /**
         * Has the same signature as actionGlobalPromoRewardsFragment and differs only in the
         * MainNavGraphDirections action it calls.
         */
        fun actionGlobalPromoBonusCashSheet( scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,  screen: String): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)
        
        fun actionGlobalInformationDialogDest( dialogModel: DialogModel): NavDirections = MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)
        
        /**
         * When called with no arguments, this forwards the default message text and a
         * retryInterval of 5 exactly as written here.
         */
        fun actionGlobalKillswitchApiInactive( userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",  retryInterval: Int = 5): NavDirections = MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)
        
        /**
         * All three parameters have non-null defaults, so a bare call forwards "", "" and false.
         */
        fun actionGlobalCategoriesDest( departmentId: String = "",  plpSource: String = "",  isDealsTab: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)
        
        fun actionGlobalOrderHistoryDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderHistoryDest()
        
        fun actionGlobalOrderDetailsDest(): NavDirections = MainNavGraphDirections.actionGlobalOrderDetailsDest()
        
        /**
         * Forwards 50 arguments by position. Most filters default to null, while departmentName,
         * plpSource and department default to "". searchType defaults to "natural" and
         * trendingSearchCount to 0, so a call with only keyword = "x" still forwards those two
         * values.
         */
        fun actionGlobalProductListDest( sortByField: String? = null,  sortByDir: String? = null,  color: String? = null,  collection: String? = null,  style: String? = null,  size: String? = null,  ccsToBoost: String? = null,  occasion: String? = null,  rise: String? = null,  activity: String? = null,  fit: String? = null,  stretch: String? = null,  coverage: String? = null,  wash: String? = null,  length: String? = null,  legShape: String? = null,  details: String? = null,  performanceTechnology: String? = null,  fabricMaterial: String? = null,  destruction: String? = null,  neckline: String? = null,  supportType: String? = null,  braType: String? = null,  sleeveType: String? = null,  popularSearches: String? = null,  packageQuantity: String? = null,  pregnancyStage: String? = null,  panelType: String? = null,  sleeveLength: String? = null,  price: String? = null,  categoryId: String? = null,  keyword: String? = null,  departmentName: String = "",  newArrivalMenu: String = "",  childCategoryName: String = "",  departmentCategory: String = "",  comesFromSearch: Boolean = false,  productSource: String? = null,  departmentParentCategory: String? = null,  plpSource: String = "",  departmentSearch: Boolean = false,  searchType: String = "natural",  trendingSearchCount: Int = 0,  searchSource: String = "",  redirectEnabled: String? = null,  navType: String? = null,  department: String = "",  itemType: String? = null,  team: String? = null,  inseam: String? = null): NavDirections = MainNavGraphDirections.actionGlobalProductListDest(sortByField, sortByDir, color, collection, style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length, legShape, details, performanceTechnology, fabricMaterial, destruction, neckline, supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory, comesFromSearch, productSource, departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount, searchSource, redirectEnabled, navType, department, itemType, team, inseam)
        
        fun actionGlobalAccount( isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)
        
        fun actionGlobalAccountLoyalty( isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)
        
        fun actionGlobalMyAccountDest( isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)
        
        /**
         * action is a required Int with no default and is passed on unchanged.
         */
        fun actionGlobalWalletGapCashSuperCashDest( action: Int): NavDirections = MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)
        
        fun actionGlobalWallet( isCardSummaryDeeplink: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)
        
        /**
         * Both parameters default to null, so a bare call forwards null, null.
         */
        fun actionGlobalDestToWalletRewardsDest( initialTab: String? = null,  isOrganizationCheck: String? = null): NavDirections = MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)
        
        /**
         * When navigationFrom is omitted, the literal "Checkout - Payment" is forwarded, even when
         * the call does not come from checkout.
         */
        fun actionGlobalAddNewCardDest( navigationFrom: String = "Checkout - Payment"): NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)
        
        fun actionGlobalMyFavoritesDest( comesFromPLP: Boolean = false,  comesFromScreen: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)
        
        fun actionGlobalBarcodeScannerDest(): NavDirections = MainNavGraphDirections.actionGlobalBarcodeScannerDest()
        
        /**
         * fallbackUrl defaults to null, so a bare call forwards null.
         */
        fun actionGlobalMyBagDest( fallbackUrl: String? = null): NavDirections = MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)
        
        fun actionGlobalDestToWebViewDest( url: String = "",  title: String = "",  screen: String = "",  videoName: String = ""): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)
        
        fun actionGlobalFeatureDest( forceAmsCall: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)
        
        /**
         * The defaults are enum constants from the SessionFragment companion:
         * REGULAR_AUTHENTICATED_SIGN_IN with AUTHENTICATED_SIGN_IN_TAB, and navigateToHome false.
         * A call that sets only sessionType keeps the sign-in tab default, and that tab may not
         * match the chosen type.
         */
        fun actionGlobalSessionDest( sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,  preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,  navigateToHome: Boolean = false): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)
        
        fun actionGlobalBackDoorDest(): NavDirections = MainNavGraphDirections.actionGlobalBackDoorDest()
        
        /**
         * discoverList may be null, which is also its default. A non-null array is passed by
         * reference and is not copied here.
         */
        fun actionNativDrawerDest( discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)
        
        fun actionGlobalInputDialogDest( dialogModel: DialogInputModel): NavDirections = MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)
        
        /**
         * Takes the same nullable array as actionNativDrawerDest and forwards it to
         * actionNativePeldeToDest.
         */
        fun actionNativePeldeToDest( discoverList: Array<DiscoverParcelable>? = null): NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)
        
        /**
         * Both parameters are nullable but default to "", so an omitted argument forwards an empty
         * string. A caller has to pass null explicitly to forward null.
         */
        fun actionDepartmentDestToPromoProminenceBottomSheetDest( productDescription: String? = "",  pemoleCode: String? = ""): NavDirections = MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
        
    }
}
