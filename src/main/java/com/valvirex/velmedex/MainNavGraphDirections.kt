/*
 * Packs navigation action ids together with their argument Bundles for the main navigation graph.
 * Each private data class implements NavDirections: actionId names the action, and the arguments
 * getter builds a new Bundle from the constructor values on every read, so callers never share one
 * Bundle.
 */
package com.valvirex.velmedex

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel
import java.io.Serializable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import androidx.navigation.ActionOnlyNavDirections

/**
 * The private constructor stops any instance of this outer class from being made.
 */
class MainNavGraphDirections private constructor() {
    private data class ActionDepartmentDestToPromoProminenceBottomSheetDest(
        val productDescription: String? = "",
        val pemoleCode: String? = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_department_dest_to_promo_prominence_bottom_sheet_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both strings are nullable, and putString still stores the key when the value is
                // null; the empty-string defaults apply only when the argument is omitted.
                result.putString("productDescription", this.productDescription)
                result.putString("pemoleCode", this.pemoleCode)
                return result
            }
    }

    private data class ActionGlobalAccount(
        val isCardSummaryDeeplink: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_account

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is always written, so false is carried explicitly rather than left
                // absent.
                result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
                return result
            }
    }

    private data class ActionGlobalAccountLoyalty(
        val isCardSummaryDeeplink: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_account_loyalty

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
                return result
            }
    }

    private data class ActionGlobalAddNewCardDest(
        val navigationFrom: String = "Checkout - Payment",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_add_new_card_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Without an explicit origin, the argument carries "Checkout - Payment".
                result.putString("navigationFrom", this.navigationFrom)
                return result
            }
    }

    private data class ActionGlobalCategoriesDest(
        val departmentId: String = "",
        val plpSource: String = "",
        val isDealsTab: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_categories_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // All three keys are always present, and the defaults are empty strings and false.
                result.putString("departmentId", this.departmentId)
                result.putString("plpSource", this.plpSource)
                result.putBoolean("isDealsTab", this.isDealsTab)
                return result
            }
    }

    /**
     * The companion is empty, so no code outside this class can build these private actions.
     */
  public companion object {
    /**
     * Returns the interface type so the concrete class can stay private.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = ActionLegalContentDest(title, description, bodyTitle, bodySubtitle)

    /**
     * Only productId has to be passed, and it may be null. Every other argument has a default:
     * loadRenneMex is true, the other flags are false and imagePlacement is an empty
     * string. Callers name only the fields they set.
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
    ): NavDirections = ActionGlobalProductDetailDest(productId, productSource, brand,
        loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
        comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement,
        comesFromScreen, imagesId, navType, styleId, fitVariantId)

    /**
     * Has no default, so every caller must state where the flow began.
     */
    public fun actionGlobalToLannoTraDest(
      comingFromType: CardApplyDataHelperImpl.ComingFromType
    ): NavDirections = ActionGlobalToLannoTraDest(comingFromType)

    /**
     * These defaults repeat the data class's own, so calling with no arguments gives four empty
     * strings.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections = ActionGlobalWriteReviewBottomSheetDest(productTitle, productImageUrl,
        productId, styleId)
/*
 * Builds NavDirections objects for app-wide navigation actions. Each companion function either
 * wraps a bare action id in ActionOnlyNavDirections or passes its parameters, in declaration
 * order, to the matching ActionGlobal* class. Callers hand the returned NavDirections to
 * navigation, so the caller never touches action ids or argument keys directly. The class holds no
 * state, and the functions can be called in any order.
 */

  /**
   * The private constructor means the class is never instantiated, so these companion functions
   * are the only way in. They are called as MainNavGraphDirections.actionGlobalSearchDest(...) and
   * so on.
   */
    /**
     * Every parameter has a default, so a bare call gives fromProductList false, searchText null
     * and searchSource "". Callers should use named arguments, because searchText and searchSource
     * are both strings and a positional call can swap them without a compile error.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = ActionGlobalSearchDest(fromProductList, searchText, searchSource)

    /**
     * Takes the same parameters and defaults as actionGlobalSearchDest but builds
     * ActionGlobalSearchDarkDest. If the parameter list changes, both functions need the same
     * change to stay interchangeable for callers.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = ActionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

    /**
     * All four strings default to "", so a call with no arguments still yields a direction whose
     * url is empty. The arguments go positionally in the order url, title, screen, videoName.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ):
        NavDirections = ActionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * productId is the only parameter without a default, so every caller must pass it explicitly,
     * even when the value is null. The arguments below are forwarded positionally. If you reorder
     * the parameter list, you must reorder the constructor call the same way, or same-typed values
     * such as categoryName and subcategoryName end up in each other's slots.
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
    ): NavDirections = ActionGlobalDeeplinkPdpFragment(
      productId,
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
      fitVariantId,
    )

    /**
     * Returns a direction that carries only the action id and no arguments, through the androidx
     * ActionOnlyNavDirections wrapper.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gift_Cards_landing_page)

    /**
     * Neither scenario nor screen has a default, so callers must always say which
     * PromoRewardsScenario to open and pass a screen string.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = ActionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Takes the same required pair as actionGlobalPromoRewardsFragment but targets
     * ActionGlobalPromoBonusCashSheet.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario, screen: String):
        NavDirections = ActionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The DialogModel is required and is forwarded unchanged as the dialog's only argument.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        ActionGlobalInformationDialogDest(dialogModel)

    /**
     * With no arguments, the fixed user-facing message and a retryInterval of 5 are used. Callers
     * can override either one by name.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.", retryInterval: Int = 5): NavDirections = ActionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * By default departmentId and plpSource are "" and isDealsTab is false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = ActionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

    public fun actionGlobalOrderHistoryDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_order_history_dest)

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_order_details_dest)

    /**
     * Takes about fifty filter, sort and analytics values and forwards them in exactly this order.
     * Most filters default to null, but departmentName, plpSource, searchSource and department
     * default to "", searchType defaults to "natural", and trendingSearchCount defaults to 0.
     * Adding or moving a parameter needs the same change in the constructor call below.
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
    ): NavDirections = ActionGlobalProductListDest(
      sortByField,
      sortByDir,
      color,
      collection,
      style,
      size,
      ccsToBoost,
      occasion,
      rise,
      activity,
      fit,
      stretch,
      coverage,
      wash,
      length,
      legShape,
      details,
      performanceTechnology,
      fabricMaterial,
      destruction,
      neckline,
      supportType,
      braType,
      sleeveType,
      popularSearches,
      packageQuantity,
      pregnancyStage,
      panelType,
      sleeveLength,
      price,
      categoryId,
      keyword,
      departmentName,
      newArrivalMenu,
      childCategoryName,
      departmentCategory,
      comesFromSearch,
      productSource,
      departmentParentCategory,
      plpSource,
      departmentSearch,
      searchType,
      trendingSearchCount,
      searchSource,
      redirectEnabled,
      navType,
      department,
      itemType,
      team,
      inseam,
    )

    /**
     * The account, loyalty, my-account and wallet factories all take a single
     * isCardSummaryDeeplink flag that defaults to false. Each one targets its own direction class.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * The Int action has no default and is passed through as is.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        ActionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        ActionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values are nullable strings and default to null, so omitting them passes null rather
     * than "".
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null,
        isOrganizationCheck: String? = null): NavDirections =
        ActionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * With no argument, navigationFrom is "Checkout - Payment". Any other entry point must pass
     * its own value.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = ActionGlobalAddNewCardDest(navigationFrom)

    /**
     * comesFromPLP defaults to false and comesFromScreen defaults to null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections =
        ActionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_barcode_scanner_dest)

    /**
     * fallbackUrl is optional and null unless given.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        ActionGlobalMyBagDest(fallbackUrl)

    /**
     * Mirrors actionGlobalWebViewDest, with the same four string parameters and "" defaults, but
     * builds ActionGlobalDestToWebViewDest instead.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ):
        NavDirections = ActionGlobalDestToWebViewDest(url, title, screen, videoName)

    /**
     * forceAmsCall defaults to false and is forwarded unchanged.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        ActionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, the sign-in session type and its authenticated sign-in tab are
     * preselected and navigateToHome is false. Callers that change sessionType may also need to
     * pass a matching preselectedTab, because the two defaults are chosen separately.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType = SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs = SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false,
    ): NavDirections = ActionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_back_door_dest)

    /**
     * Because the array is declared out-projected, an array of any DiscoverParcelable subtype can
     * be passed. The argument defaults to null, meaning no list.
     */
    public fun actionNativDrawerDest(discoverList: Array<out DiscoverParcelable>? = null):
        NavDirections = ActionNativDrawerDest(discoverList)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        ActionGlobalInputDialogDest(dialogModel)

    /**
     * Takes the same optional DiscoverParcelable array as actionNativDrawerDest but builds
     * ActionNativePeldeToDest.
     */
    public fun actionNativePeldeToDest(discoverList: Array<out DiscoverParcelable>? = null):
        NavDirections = ActionNativePeldeToDest(discoverList)

    /**
     * Both parameters are nullable but default to "" rather than null, so omitting them passes
     * empty strings. They are forwarded in the order productDescription, pemoleCode.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? = "",
        pemoleCode: String? = ""): NavDirections =
        ActionDepartmentDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)
  }
/*
 * Builds the navigation request for a global action to a product detail screen, carrying its
 * arguments as a Bundle. The outer class cannot be instantiated and only groups a private nested
 * data class that implements NavDirections. That class holds 28 argument values, always reports
 * the same action id, and copies every value into a new Bundle under a key named after the
 * property whenever its arguments are read.
 */

/**
 * The private constructor means this type cannot be created from outside, so it only serves as a
 * namespace for the nested directions class.
 */
  // Directions for the deeplink PDP fragment action: its stored arguments, the action id,
  // and the bundle built from those arguments.
  private data class ActionGlobalDeeplinkPdpFragment(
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
     * The id does not depend on any argument, so every instance names the same navigation action
     * and only the bundle contents differ.
     */
    public override val actionId: Int = R.id.action_global_deeplink_pdp_fragment

    /**
     * A new Bundle is built on each read, so changes made to a returned bundle never reach this
     * instance or later reads of it.
     */
    public override val arguments: Bundle
      get() = Bundle().apply {
        // productId has no default, so a caller must pass it, but null is allowed; a null string
        // is stored as a null entry and the key is still present.
        putString("productId", this@ActionGlobalDeeplinkPdpFragment.productId)
        putString("productSource", this@ActionGlobalDeeplinkPdpFragment.productSource)
        putString("brand", this@ActionGlobalDeeplinkPdpFragment.brand)
        // Booleans are always written, so a reader of the bundle always finds these keys; omitting
        // this argument still yields true from its default.
        putBoolean("loadRenneMex",
            this@ActionGlobalDeeplinkPdpFragment.loadRenneMex)
        putString("recommendationPositionInCarousel",
            this@ActionGlobalDeeplinkPdpFragment.recommendationPositionInCarousel)
        putString("recommendationSchemeId", this@ActionGlobalDeeplinkPdpFragment.recommendationSchemeId)
        putString("categoryName", this@ActionGlobalDeeplinkPdpFragment.categoryName)
        putString("subcategoryName", this@ActionGlobalDeeplinkPdpFragment.subcategoryName)
        putString("subcategoryId", this@ActionGlobalDeeplinkPdpFragment.subcategoryId)
        putString("allSizePlacement", this@ActionGlobalDeeplinkPdpFragment.allSizePlacement)
        putBoolean("isFavorite", this@ActionGlobalDeeplinkPdpFragment.isFavorite)
        putString("name", this@ActionGlobalDeeplinkPdpFragment.name)
        putString("imageUrl", this@ActionGlobalDeeplinkPdpFragment.imageUrl)
        putString("keyword", this@ActionGlobalDeeplinkPdpFragment.keyword)
        putString("searchText", this@ActionGlobalDeeplinkPdpFragment.searchText)
        putBoolean("isFromSearch", this@ActionGlobalDeeplinkPdpFragment.isFromSearch)
        putString("parentCategoryName", this@ActionGlobalDeeplinkPdpFragment.parentCategoryName)
        putBoolean("fromEmptyBag", this@ActionGlobalDeeplinkPdpFragment.fromEmptyBag)
        putString("screenAppAnalytics", this@ActionGlobalDeeplinkPdpFragment.screenAppAnalytics)
        putBoolean("comesFromPLP", this@ActionGlobalDeeplinkPdpFragment.comesFromPLP)
        putBoolean("comesFromColorSwatches", this@ActionGlobalDeeplinkPdpFragment.comesFromColorSwatches)
        putBoolean("showModelToggleSlider", this@ActionGlobalDeeplinkPdpFragment.showModelToggleSlider)
        // imagePlacement is the only non-null string, so its bundle entry is never null.
        putString("imagePlacement", this@ActionGlobalDeeplinkPdpFragment.imagePlacement)
        putString("comesFromScreen", this@ActionGlobalDeeplinkPdpFragment.comesFromScreen)
        putString("imagesId", this@ActionGlobalDeeplinkPdpFragment.imagesId)
        putString("navType", this@ActionGlobalDeeplinkPdpFragment.navType)
        putString("styleId", this@ActionGlobalDeeplinkPdpFragment.styleId)
        // Each key string equals its property name, so renaming a key here changes the key any
        // reader of this bundle must look up.
        putString("fitVariantId", this@ActionGlobalDeeplinkPdpFragment.fitVariantId)
      }
  }
/*
 * Builds the argument Bundles for the global navigation actions. Each nested data class pairs a
 * fixed action ID with the values its destination reads. A navigation caller reads actionId and
 * then arguments. Because the constructor values are immutable, every read of arguments yields the
 * same contents. The string keys must match the argument names that each destination declares.
 */

  /**
   * Both values default to null. putString still writes a key whose value is null, so the
   * destination can look up both keys even when nothing was passed.
   */
  private data class ActionGlobalDestToWalletRewardsDest(
    public val initialTab: String? = null,
    public val isOrganizationCheck: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_dest_to_wallet_rewards_dest

    /**
     * The getter builds a new Bundle on each access, so a caller can change the returned Bundle
     * without affecting this object or later reads.
     */
    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("initialTab", this.initialTab)
          result.putString("isOrganizationCheck", this.isOrganizationCheck)
          return result
      }
  }

  /**
   * All four strings default to empty rather than null, so a destination reading these keys never
   * gets null from this action.
   */
  private data class ActionGlobalDestToWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_dest_to_web_view_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("url", this.url)
          result.putString("title", this.title)
          result.putString("screen", this.screen)
          result.putString("videoName", this.videoName)
          return result
      }
  }

  /**
   * Defaults to false. putBoolean always writes the key, so the destination receives an explicit
   * value.
   */
  private data class ActionGlobalFeatureDest(
    public val forceAmsCall: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_feature_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("forceAmsCall", this.forceAmsCall)
          return result
      }
  }

  private data class ActionGlobalInformationDialogDest(
    public val dialogModel: DialogModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_information_dialog_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // The test checks the declared class DialogModel, not the runtime object, so the branch
          // is the same for every instance. Parcelable wins when both interfaces apply. If neither
          // applies, every read of arguments throws.
          if (Parcelable::class.java.isAssignableFrom(DialogModel::class.java)) {
              result.putParcelable("dialogModel", this.dialogModel as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(DialogModel::class.java)) {
              result.putSerializable("dialogModel", this.dialogModel as Serializable)
          } else {
              throw UnsupportedOperationException(DialogModel::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  private data class ActionGlobalInputDialogDest(
    public val dialogModel: DialogInputModel,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_input_dialog_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          // This follows the same rule for DialogInputModel. It stores its model under the same
          // "dialogModel" key as the information dialog action.
          if (Parcelable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
              result.putParcelable("dialogModel", this.dialogModel as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(DialogInputModel::class.java)) {
              result.putSerializable("dialogModel", this.dialogModel as Serializable)
          } else {
              throw UnsupportedOperationException(DialogInputModel::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  /**
   * Without arguments, the destination gets the fixed message shown here and a retryInterval of 5.
   * This code does not define a unit for that number.
   */
  private data class ActionGlobalKillswitchApiInactive(
    public val userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
    public val retryInterval: Int = 5,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_killswitch_api_inactive

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("userMessage", this.userMessage)
          result.putInt("retryInterval", this.retryInterval)
          return result
      }
  }

  /**
   * A single flag that defaults to false and is always written to the Bundle.
   */
  private data class ActionGlobalMyAccountDest(
    public val isCardSummaryDeeplink: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_my_account_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
          return result
      }
  }

  /**
   * Defaults to null. As with the wallet action, the key is written even when the value is null.
   */
  private data class ActionGlobalMyBagDest(
    public val fallbackUrl: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_my_bag_dest

    public override val arguments: Bundle
      get() {
          val result = Bundle()
          result.putString("fallbackUrl", this.fallbackUrl)
          return result
      }
  }
/*
 * Holds a navigation action whose two arguments default to false and null and are copied into a
 * new Bundle on each read.
 */

  // Navigation action to the favorites screen; carries its arguments and builds
  // the bundle that the navigation library reads.
  private data class ActionGlobalMyFavoritesDest(
    val comesFromPLP: Boolean = false,
    val comesFromScreen: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_my_favorites_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        // A null comesFromScreen is still stored under its key, as a null string.
        result.putString("comesFromScreen", this.comesFromScreen)
        return result
      }
  }
/*
 * Packages the arguments for navigation actions to product detail and product list destinations.
 * The product detail direction stores every argument as a property with a default, and its
 * arguments getter copies them into a new Bundle keyed by each argument's name. The navigation
 * library reads that Bundle together with the action id. The product list direction holds sort and
 * filter values as private nullable strings. Both direction types are nested inside a holder class
 * that cannot be instantiated.
 */

/**
 * The private constructor means this holder is never instantiated. It serves only as a namespace
 * for the nested direction types.
 */
  /**
   * As a data class, two instances with equal arguments compare equal. Only productId has no
   * default, so it must be passed, although it may be null.
   */
  private data class ActionGlobalProductDetailDest(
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
    public val fitVariantId: String? = null
  ) : NavDirections {
    /**
     * The action id is fixed for every instance, and the arguments built below travel with this
     * action.
     */
    override val actionId: Int = R.id.action_global_product_detail_dest

    /**
     * Each read builds a fresh Bundle. Because all properties are vals, repeated reads give equal
     * contents. Null strings are stored as null entries under their keys rather than left out, so
     * every key is always present.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys are string literals, so renaming a property does not change the key the
        // destination reads.
        result.putString("productId", this.productId)
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        // Booleans keep their defaults when not set. For example, a direction built with only
        // productId writes loadRenneMex as true and isFavorite as false.
        result.putBoolean("loadRenneMex", this.loadRenneMex)
        result.putString("recommendationPositionInCarousel",
            this.recommendationPositionInCarousel)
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
        // imagePlacement is the only non-nullable String, so this entry always holds a string
        // value.
        result.putString("imagePlacement", this.imagePlacement)
        result.putString("comesFromScreen", this.comesFromScreen)
        result.putString("imagesId", this.imagesId)
        result.putString("navType", this.navType)
        result.putString("styleId", this.styleId)
        result.putString("fitVariantId", this.fitVariantId)
        return result
      }
  }

  /**
   * Every sort and filter value here is a required, nullable string with no default. Since this is
   * a plain class rather than a data class, instances compare by identity.
   */
  private data class ActionGlobalProductListDest(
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
    public val inseam: String? = null
  ) : NavDirections {
    // Navigation looks up this resource id to pick the action, so it must match an action declared
    // in the navigation graph resources.
    public override val actionId: Int = R.id.action_global_product_list_dest

    // The getter builds a new Bundle on every read, so changes a caller makes to the returned
    // Bundle never reach this object or later reads.
    override public val arguments: Bundle
      get() {
        // Every key is always written, even when its value is null, so the Bundle holds all fifty
        // keys in every case.
        val result = Bundle()
        // Keys are the literal property names, so the side that reads them must use the same
        // strings. Renaming a property without changing its key keeps the Bundle unchanged.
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
        // From here the department strings default to an empty string, not null, so they are
        // stored as empty strings when the caller leaves them out.
        result.putString("departmentName", this.departmentName)
        result.putString("newArrivalMenu", this.newArrivalMenu)
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentCategory", this.departmentCategory)
        // Stored with putBoolean, so a reader must fetch it as a Boolean. Fetching it as a String
        // would not return this value.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        // Defaults to "natural" when the caller passes nothing, so this key is never null unless a
        // caller passes null through another path.
        result.putString("searchType", this.searchType)
        // Stored as an Int, so it must be read with the matching integer getter. Its default is 0.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        result.putString("redirectEnabled", this.redirectEnabled)
        result.putString("navType", this.navType)
        result.putString("department", this.department)
        result.putString("itemType", this.itemType)
        result.putString("team", this.team)
        result.putString("inseam", this.inseam)
        // Returns the newly filled Bundle, with one entry per constructor property.
        return result
      }
  }
/*
 * Two private NavDirections types each pair a fixed navigation action id with the arguments its
 * destination expects. One covers the product list destination and the other a promo bonus cash
 * sheet. Each reads its properties into a new Bundle, storing every value under a key spelled
 * exactly like its property, so the receiving destination must read the same keys with matching
 * types. Nothing is shared between the two types, and their arguments are built only when
 * `arguments` is read.
 */

/**
 * The private constructor means the outer class is never instantiated and only groups the nested
 * action types.
 */

  /**
   * Carries the scenario and a screen string for the promo bonus cash sheet action.
   */
  private data class ActionGlobalPromoBonusCashSheet(
    public val scenario: PromoRewardsScenario,
    public val screen: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_promo_bonus_cash_sheet

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs against the declared class, not the runtime instance. If the class
        // implements both interfaces, Parcelable wins. Kotlin enums implement Serializable, so an
        // enum scenario takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)) {
          result.putParcelable("scenario", this.scenario as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromoRewardsScenario::class.java)) {
          result.putSerializable("scenario", this.scenario as Serializable)
        } else {
          // This is thrown only when `arguments` is read, typically at navigation time, not when
          // the directions object is created.
          throw UnsupportedOperationException(PromoRewardsScenario::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Bundle keys are unordered, so writing `screen` after `scenario` has no effect on how the
        // destination reads them.
        result.putString("screen", this.screen)
        return result
      }
  }
/*
 * Each private data class pairs one navigation action id with its arguments: a NavDirections
 * consumer reads actionId to pick the destination and arguments to fill it. The arguments getter
 * builds a fresh Bundle on every read, so changing a returned Bundle does not affect the data
 * class. Booleans and strings go in directly, while object-typed values are stored as Parcelable
 * or Serializable depending on what their declared class implements. Bundle keys must match the
 * argument names the receiving destination reads.
 */


    /**
     * Both values are required, so this action has no defaults, unlike the search, session and
     * wallet actions.
     */
    private data class ActionGlobalPromoRewardsFragment(
        val scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        val screen: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_promo_rewards_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the declared class, not the runtime value, so the same
                // branch is taken on every call; an enum takes the Serializable branch because
                // java.lang.Enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(
                        PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java
                    )
                ) {
                    // The cast cannot fail here, because the class check above proved the type
                    // implements Parcelable.
                    result.putParcelable("scenario", this.scenario as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java
                    )) {
                    result.putSerializable("scenario", this.scenario as Serializable)
                } else {
                    // This throw happens when arguments is read, not when the action is
                    // constructed.
                    throw UnsupportedOperationException(PromoRewardsViewModelFactory.Companion.PromoRewardsScenario::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("screen", this.screen)
                return result
            }
    }

    /**
     * Same fields and keys as ActionGlobalSearchDest; only the action id differs, so a change to
     * one argument list should be matched in the other.
     */
    private data class ActionGlobalSearchDarkDest(
        val fromProductList: Boolean = false,
        val searchText: String? = null,
        val searchSource: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_search_dark_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromProductList", this.fromProductList)
                // A null searchText is still written under its key, so the receiver finds the key
                // present with a null value.
                result.putString("searchText", this.searchText)
                result.putString("searchSource", this.searchSource)
                return result
            }
    }

    private data class ActionGlobalSearchDest(
        val fromProductList: Boolean = false,
        val searchText: String? = null,
        val searchSource: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_search_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromProductList", this.fromProductList)
                result.putString("searchText", this.searchText)
                result.putString("searchSource", this.searchSource)
                return result
            }
    }

    /**
     * With no arguments given, this opens a regular authenticated sign-in on the authenticated
     * sign-in tab, with navigateToHome false.
     */
    private data class ActionGlobalSessionDest(
        val sessionType: SessionFragment.Companion.SessionType =
                SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
        val preselectedTab: SessionFragment.Companion.SessionTabs =
                SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
        val navigateToHome: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_session_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // No else branch throws here, unlike the promo and email triage actions, so a type
                // that is neither Parcelable nor Serializable leaves sessionType out of the
                // bundle.
                if (Parcelable::class.java.isAssignableFrom(
                        SessionFragment.Companion.SessionType::class.java
                    )
                ) {
                    result.putParcelable("sessionType", this.sessionType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        SessionFragment.Companion.SessionType::class.java
                    )) {
                    result.putSerializable("sessionType", this.sessionType as Serializable)
                }
                // The storage form is chosen separately for the tab type, so sessionType and
                // preselectedTab may end up stored in different forms.
                if (Parcelable::class.java.isAssignableFrom(
                        SessionFragment.Companion.SessionTabs::class.java
                    )
                ) {
                    result.putParcelable("preselectedTab", this.preselectedTab as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        SessionFragment.Companion.SessionTabs::class.java
                    )
                ) {
                    result.putSerializable("preselectedTab", this.preselectedTab as Serializable)
                }
                result.putBoolean("navigateToHome", this.navigateToHome)
                return result
            }
    }

    /**
     * The single required argument means the bundle holds only comingFromType.
     */
    private data class ActionGlobalToLannoTraDest(
        val comingFromType: CardApplyDataHelperImpl.ComingFromType
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_email_triage_dest

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(
                        CardApplyDataHelperImpl.ComingFromType::class.java
                    )
                ) {
                    result.putParcelable("comingFromType", this.comingFromType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        CardApplyDataHelperImpl.ComingFromType::class.java
                    )) {
                    result.putSerializable("comingFromType", this.comingFromType as Serializable)
                } else {
                    // The full class name in the message makes the offending type visible in the
                    // stack trace.
                    throw UnsupportedOperationException(CardApplyDataHelperImpl.ComingFromType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The flag defaults to false, so the wallet opens without the card summary deep link unless a
     * caller sets it.
     */
    private data class ActionGlobalWallet(
        val isCardSummaryDeeplink: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_wallet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is stored as a primitive boolean, so a receiver calling getBoolean on a
                // bundle without this key would also read false.
                result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
                return result
            }
    }
/*
 * Builds navigation requests for the main graph. Each private data class pairs one fixed action ID
 * from R.id with a Bundle of its arguments, and the companion functions create these objects and
 * return them as NavDirections. A caller hands the result to a NavController, which reads actionId
 * to choose the route and arguments to fill in the destination. No state is shared: every read of
 * arguments builds a new Bundle from immutable properties, so one object can be reused. The string
 * keys must match the argument names the destination reads.
 */

/**
 * The private constructor stops instances from being made; the companion's functions are the only
 * entry points.
 */
  /**
   * Carries a single Int under the key "action".
   */
  private data class ActionGlobalWalletGapCashSuperCashDest(
    public val action: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_wallet_gap_cash_super_cash_dest

    /**
     * The getter runs on every read, so changes to one returned Bundle never reach the next
     * navigation.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
      }
  }

  /**
   * Every field defaults to an empty string, so each of the four keys always holds a non-null
   * String.
   */
  private data class ActionGlobalWebViewDest(
    public val url: String = "",
    public val title: String = "",
    public val screen: String = "",
    public val videoName: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_web_view_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
      }
  }

  /**
   * As with the web view action, the empty-string defaults mean a caller can leave out any field
   * and the key still holds a String.
   */
  private data class ActionGlobalWriteReviewBottomSheetDest(
    public val productTitle: String = "",
    public val productImageUrl: String = "",
    public val productId: String = "",
    public val styleId: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_write_review_bottom_sheet_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productTitle", this.productTitle)
        result.putString("productImageUrl", this.productImageUrl)
        result.putString("productId", this.productId)
        result.putString("styleId", this.styleId)
        return result
      }
  }

  /**
   * Only title and description are required. The body fields may be null, and putString then
   * stores the key with a null value rather than leaving it out.
   */
  private data class ActionLegalContentDest(
    public val title: String,
    public val description: String,
    public val bodyTitle: String?,
    public val bodySubtitle: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_legal_content_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("bodyTitle", this.bodyTitle)
        result.putString("bodySubtitle", this.bodySubtitle)
        return result
      }
  }

  /**
   * discoverList defaults to null. putParcelableArray then stores the key with a null value, so
   * the destination must handle a missing list.
   */
  private data class ActionNativDrawerDest(
    public val discoverList: Array<out DiscoverParcelable>? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nativ_drawer_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("discoverList", this.discoverList)
        return result
      }
  }

  /**
   * Has the same argument shape and key as ActionNativDrawerDest. Only actionId differs, and that
   * decides which destination opens.
   */
  private data class ActionNativePeldeToDest(
    public val discoverList: Array<out DiscoverParcelable>? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_native_promo_drawer_dest

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("discoverList", this.discoverList)
        return result
      }
  }
}
