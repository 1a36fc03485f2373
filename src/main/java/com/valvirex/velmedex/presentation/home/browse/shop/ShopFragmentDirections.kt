/*
 * Builds the navigation requests that the shop screen hands to a Jetpack Navigation NavController,
 * each one a NavDirections that pairs an action resource id with a Bundle of arguments. Actions
 * that start at the shop destination are private data classes; each one's arguments getter copies
 * every field into a new Bundle under a fixed string key. Global actions are forwarded unchanged
 * to MainNavGraphDirections, and the action with no arguments uses ActionOnlyNavDirections.
 * Nothing here holds state, and callers reach everything through the companion functions. Every
 * key string and default must agree with the arguments declared for the target destination,
 * because the receiving screen reads them back by the same names.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The private constructor means no instance can ever be created. The class only groups the
 * companion factories under the shop screen's name.
 */
class ShopFragmentDirections private constructor() {
  /**
   * Opens the native promo drawer. The optional discover list travels as a parcelable array, and
   * null is allowed when there is nothing to show.
   */
  private data class ActionNativePeldeToDest(
    val discoverList: Array<DiscoverParcelable>? = null
  ) : NavDirections {
    /**
     * Read when the NavController navigates. It looks this id up among the actions reachable from
     * the current destination, so it only resolves while the shop destination is current.
     */
    override val actionId: Int = R.id.action_native_promo_drawer_dest

    /**
     * A getter, not a stored Bundle: every read builds a fresh Bundle from the current field
     * values. Changes a caller makes to one returned Bundle never show up in the next read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray only accepts arrays of Parcelable, so DiscoverParcelable must
        // implement Parcelable for this to compile. A null list is stored as a null value under
        // the key rather than leaving the key out.
        result.putParcelableArray("discoverList", this.discoverList)
        return result
      }
  }

  /**
   * Search action. searchText may be null, but searchSource defaults to an empty string and can
   * never be null.
   */
  private data class ActionShopDestToSearchDest(
    val fromProductList: Boolean = false,
    val searchText: String? = null,
    val searchSource: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_shop_dest_to_search_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored with a boolean put, so the receiver must read it with a boolean getter. Reading
        // it with any other typed getter gives that getter's default instead of this value.
        result.putBoolean("fromProductList", this.fromProductList)
        result.putString("searchText", this.searchText)
        result.putString("searchSource", this.searchSource)
        return result
      }
  }

  /**
   * Carries exactly the same three arguments and keys as ActionShopDestToSearchDest and differs
   * only in its action id. Any change to one argument list has to be made in both.
   */
  private data class ActionShopDestToSearchDarkDest(
    val fromProductList: Boolean = false,
    val searchText: String? = null,
    val searchSource: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_shop_dest_to_search_dark_dest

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
   * Categories action. All three arguments have non-null defaults, so with no input the Bundle
   * holds two empty strings and false.
   */
  private data class ActionShopDestToCategoriesDest(
    val departmentId: String = "",
    val plpSource: String = "",
    val isDealsTab: Boolean = false
  ) : NavDirections {
    /**
     * Separate from actionGlobalCategoriesDest below, which reaches the same kind of screen
     * through the main graph's global action.
     */
    override val actionId: Int = R.id.action_shop_dest_to_categories_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("departmentId", this.departmentId)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("isDealsTab", this.isDealsTab)
        return result
      }
  }

  /**
   * Product list action with fifty arguments. Most are nullable filter strings defaulting to null,
   * a handful of strings default to empty, searchType defaults to "natural", trendingSearchCount
   * to 0, and the two booleans to false.
   */
  private data class ActionShopDestToProductListDest(
    val sortByField: String? = null,
    val sortByDir: String? = null,
    val color: String? = null,
    val collection: String? = null,
    val style: String? = null,
    val size: String? = null,
    val ccsToBoost: String? = null,
    val occasion: String? = null,
    val rise: String? = null,
    val activity: String? = null,
    val fit: String? = null,
    val stretch: String? = null,
    val coverage: String? = null,
    val wash: String? = null,
    val length: String? = null,
    val legShape: String? = null,
    val details: String? = null,
    val performanceTechnology: String? = null,
    val fabricMaterial: String? = null,
    val destruction: String? = null,
    val neckline: String? = null,
    val supportType: String? = null,
    val braType: String? = null,
    val sleeveType: String? = null,
    val popularSearches: String? = null,
    val packageQuantity: String? = null,
    val pregnancyStage: String? = null,
    val panelType: String? = null,
    val sleeveLength: String? = null,
    val price: String? = null,
    val categoryId: String? = null,
    val keyword: String? = null,
    val departmentName: String = "",
    val newArrivalMenu: String = "",
    val childCategoryName: String = "",
    val departmentCategory: String = "",
    val comesFromSearch: Boolean = false,
    val productSource: String? = null,
    val departmentParentCategory: String? = null,
    val plpSource: String = "",
    val departmentSearch: Boolean = false,
    val searchType: String = "natural",
    val trendingSearchCount: Int = 0,
    val searchSource: String = "",
    val redirectEnabled: String? = null,
    val navType: String? = null,
    val department: String = "",
    val itemType: String? = null,
    val team: String? = null,
    val inseam: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_shop_dest_to_product_list_dest

    override val arguments: Bundle
      get() {
        // Every field is written under a key equal to its own name, and each key appears once.
        // Order does not matter, but a repeated key would make the later put overwrite the earlier
        // one.
        val result = Bundle()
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
        result.putString("departmentName", this.departmentName)
        result.putString("newArrivalMenu", this.newArrivalMenu)
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentCategory", this.departmentCategory)
        // One of only three non-string values in this Bundle, along with departmentSearch and
        // trendingSearchCount. Each is written with its typed put, so the destination must read it
        // with the matching getter.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        result.putString("searchType", this.searchType)
        // Written as an Int. An omitted count arrives as 0, not as a missing key.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        result.putString("redirectEnabled", this.redirectEnabled)
        result.putString("navType", this.navType)
        result.putString("department", this.department)
        result.putString("itemType", this.itemType)
        result.putString("team", this.team)
        result.putString("inseam", this.inseam)
        return result
      }
  }

  /**
   * Product detail action. productId is the only constructor parameter without a default, so every
   * caller must pass it explicitly, even though it may be null.
   */
  private data class ActionShopDestToProductDetailDest(
    val productId: String?,
    val productSource: String? = null,
    val brand: String? = null,
    val loadRenneMex: Boolean = true,
    val recommendationPositionInCarousel: String? = null,
    val recommendationSchemeId: String? = null,
    val categoryName: String? = null,
    val subcategoryName: String? = null,
    val subcategoryId: String? = null,
    val allSizePlacement: String? = null,
    val isFavorite: Boolean = false,
    val name: String? = null,
    val imageUrl: String? = null,
    val keyword: String? = null,
    val searchText: String? = null,
    val isFromSearch: Boolean = false,
    val parentCategoryName: String? = null,
    val fromEmptyBag: Boolean = false,
    val screenAppAnalytics: String? = null,
    val comesFromPLP: Boolean = false,
    val comesFromColorSwatches: Boolean = false,
    val showModelToggleSlider: Boolean = false,
    val imagePlacement: String = "",
    val comesFromScreen: String? = null,
    val imagesId: String? = null,
    val navType: String? = null,
    val styleId: String? = null,
    val fitVariantId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_shop_dest_to_product_detail_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        result.putBoolean("loadRenneMex", this.loadRenneMex)
        // Split over two lines only because of its length. The key still matches the field name
        // exactly.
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
   * Favorites action. The Bundle holds a boolean, false by default, and a nullable string that is
   * stored as null when omitted.
   */
  private data class ActionShopDestToMyFavoritesDest(
    val comesFromPLP: Boolean = false,
    val comesFromScreen: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_shop_dest_to_my_favorites_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        result.putString("comesFromScreen", this.comesFromScreen)
        return result
      }
  }

  /**
   * Web view action. All four strings default to empty rather than null, so the receiving screen
   * always gets a non-null url, even when no url was supplied.
   */
  private data class ActionShopDestToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_shop_dest_to_web_view_dest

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

  /**
   * Store selector action. storeId is an Int defaulting to 0, and the optional bag items travel as
   * a parcelable array.
   */
  private data class ActionShopDestToStoreSelectorDest(
    val brandOverride: String? = null,
    val storeId: Int = 0,
    val skuId: String? = null,
    val productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
    val fromMyBag: Boolean = false,
    val fromPDP: Boolean = false,
    val fromPLP: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_shop_dest_to_store_selector_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("brandOverride", this.brandOverride)
        result.putInt("storeId", this.storeId)
        result.putString("skuId", this.skuId)
        // This compiles only because MyBagUIModel.MyBagUIProductItem is Parcelable. A null array
        // is written as a null value under productItems.
        result.putParcelableArray("productItems", this.productItems)
        result.putBoolean("fromMyBag", this.fromMyBag)
        result.putBoolean("fromPDP", this.fromPDP)
        result.putBoolean("fromPLP", this.fromPLP)
        return result
      }
  }

  /**
   * The factories declare NavDirections as their return type, which keeps the private data classes
   * out of callers' reach. Their default values repeat the constructor defaults, so calling a
   * factory with no arguments yields the same Bundle as the data class defaults.
   */
  companion object {
    /**
     * Example: actionNativePeldeToDest() returns directions whose arguments Bundle maps
     * discoverList to null.
     */
    public fun actionNativePeldeToDest(
      discoverList: Array<DiscoverParcelable>? = null
    ): NavDirections = ActionNativePeldeToDest(discoverList)

    /**
     * Example: actionShopDestToSearchDest(searchText = "jeans") yields a Bundle of fromProductList
     * = false, searchText = "jeans" and searchSource = "".
     */
    public fun actionShopDestToSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = ActionShopDestToSearchDest(fromProductList, searchText, searchSource)

    /**
     * Same arguments as actionShopDestToSearchDest, but the call resolves against the dark search
     * action id.
     */
    public fun actionShopDestToSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections = ActionShopDestToSearchDarkDest(fromProductList, searchText, searchSource)

    /**
     * Forwards the three values positionally. If the constructor's parameter order changed, the
     * two same-typed strings would swap without a compile error.
     */
    public fun actionShopDestToCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false
    ): NavDirections = ActionShopDestToCategoriesDest(departmentId, plpSource, isDealsTab)

    /**
     * Example: actionShopDestToProductListDest(categoryId = "123") gives a Bundle with categoryId
     * "123", searchType "natural", trendingSearchCount 0, both booleans false, and every other key
     * either null or an empty string. The forwarding call below is positional across fifty
     * parameters, most of them String?. Reordering the data class fields without updating this
     * call would silently swap values.
     */
    public fun actionShopDestToProductListDest(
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
    ): NavDirections = ActionShopDestToProductListDest(sortByField, sortByDir, color, collection,
        style, size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length,
        legShape, details, performanceTechnology, fabricMaterial, destruction, neckline,
        supportType, braType, sleeveType, popularSearches, packageQuantity, pregnancyStage,
        panelType, sleeveLength, price, categoryId, keyword, departmentName, newArrivalMenu,
        childCategoryName, departmentCategory, comesFromSearch, productSource,
        departmentParentCategory, plpSource, departmentSearch, searchType, trendingSearchCount,
        searchSource, redirectEnabled, navType, department, itemType, team, inseam)

    /**
     * productId has no default here either, so callers cannot leave it out. Every other parameter
     * mirrors the defaults of ActionShopDestToProductDetailDest.
     */
    public fun actionShopDestToProductDetailDest(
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
    ): NavDirections = ActionShopDestToProductDetailDest(productId, productSource, brand,
        loadRenneMex, recommendationPositionInCarousel, recommendationSchemeId,
        categoryName, subcategoryName, subcategoryId, allSizePlacement, isFavorite, name, imageUrl,
        keyword, searchText, isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics,
        comesFromPLP, comesFromColorSwatches, showModelToggleSlider, imagePlacement,
        comesFromScreen, imagesId, navType, styleId, fitVariantId)

    /**
     * Builds the local web view directions. This is one of three factories with identical
     * parameters, along with actionGlobalWebViewDest and actionGlobalDestToWebViewDest, and they
     * differ only in the action they resolve against.
     */
    public fun actionShopDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = ActionShopDestToWebViewDest(url, title, screen, videoName)

    /**
     * The two arguments are passed straight to the data class in declaration order.
     */
    public fun actionShopDestToMyFavoritesDest(comesFromPLP: Boolean = false,
        comesFromScreen: String? = null): NavDirections = ActionShopDestToMyFavoritesDest(comesFromPLP,
        comesFromScreen)

    /**
     * Takes no arguments. ActionOnlyNavDirections supplies the action id together with an empty
     * arguments Bundle.
     */
    public fun actionShopToBrazeContentDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shop_to_braze_content_dest)

    /**
     * Forwards all seven values positionally to ActionShopDestToStoreSelectorDest. The three
     * trailing booleans share a type, so their order must keep matching the constructor.
     */
    public fun actionShopDestToStoreSelectorDest(
      brandOverride: String? = null,
      storeId: Int = 0,
      skuId: String? = null,
      productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
      fromMyBag: Boolean = false,
      fromPDP: Boolean = false,
      fromPLP: Boolean = false
    ): NavDirections = ActionShopDestToStoreSelectorDest(brandOverride, storeId, skuId, productItems,
        fromMyBag, fromPDP, fromPLP)

    /**
     * From here on, each factory hands every argument positionally to MainNavGraphDirections and
     * returns its result unchanged. Because every argument is passed explicitly, the defaults
     * declared in this file always decide the omitted values, never those of the callee. This one
     * has no defaults at all: title and description are required, and the two body fields are
     * required but may be null.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Same parameter list and defaults as actionShopDestToProductDetailDest. The two differ only
     * in that this one resolves the global product detail action through MainNavGraphDirections,
     * and productId is again required but nullable.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource,
        brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * comingFromType has no default, so the caller must always say which flow the email triage
     * screen is reached from.
     */
    public fun actionGlobalToLannoTraDest(
      comingFromType: CardApplyDataHelperImpl.ComingFromType
    ): NavDirections = MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * All four strings default to empty, so an omitted product id reaches the review sheet as ""
     * rather than null.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * Mirrors actionShopDestToSearchDest argument for argument but uses the main graph's global
     * search action.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections =
        MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText, searchSource)

    /**
     * The dark-themed global search counterpart. Its arguments and defaults match
     * actionGlobalSearchDest.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = ""
    ): NavDirections =
        MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText, searchSource)

    /**
     * Takes the same four empty-string defaults as the local web view factory.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Takes the same twenty-eight parameters as the two product detail factories above but targets
     * the global deeplink product detail action. Any change to that argument set has to be
     * repeated in all three.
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
     * Takes no arguments, so all it contributes is which action to resolve.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both scenario and screen are required. The scenario enum type comes from
     * PromoRewardsViewModelFactory's companion.
     */
    public fun actionGlobalPromoRewardsFragment(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Same two required arguments as actionGlobalPromoRewardsFragment, routed to the bonus cash
     * sheet action.
     */
    public fun actionGlobalPromoBonusCashSheet(
      scenario: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
      screen: String
    ): NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The whole dialog content travels as a single DialogModel argument.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * With no arguments, the user sees the fixed message shown here and retryInterval is 5. The
     * number is passed through unchanged, and nothing in this file interprets it.
     */
    public fun actionGlobalKillswitchApiInactive(
      userMessage: String =
          "Bummer! The App is currently unavailable, please check back in a little time.",
      retryInterval: Int = 5
    ): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * Global counterpart of actionShopDestToCategoriesDest, with the same three defaults.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false
    ): NavDirections =
        MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource, isDealsTab)

    /**
     * Takes no arguments. The order history screen receives nothing from here.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    /**
     * Also takes no arguments, so this call does not say which order to show.
     */
    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Same fifty parameters and defaults as actionShopDestToProductListDest. Keep the two lists
     * identical so the local and global routes pass the product list the same arguments.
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
     * isCardSummaryDeeplink defaults to false. The same flag and default recur in
     * actionGlobalAccountLoyalty, actionGlobalMyAccountDest and actionGlobalWallet.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * action is a required Int with no default, forwarded unchanged.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both arguments are nullable strings that default to null, even the one named like a check.
     */
    public fun actionGlobalDestToWalletRewardsDest(
      initialTab: String? = null,
      isOrganizationCheck: String? = null
    ): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * When omitted, navigationFrom is the literal label shown here, not empty or null.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * Global counterpart of actionShopDestToMyFavoritesDest, with identical defaults.
     */
    public fun actionGlobalMyFavoritesDest(
      comesFromPLP: Boolean = false,
      comesFromScreen: String? = null
    ): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * fallbackUrl may be left null, in which case null is forwarded as is.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    /**
     * The third web view factory with identical parameters and empty-string defaults. The only
     * difference is the global action it resolves.
     */
    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = ""
    ): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen, videoName)

    /**
     * forceAmsCall defaults to false and is forwarded unchanged.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments, this defaults to the regular authenticated sign-in session on the
     * authenticated sign-in tab, with navigateToHome false. Both enum defaults come from
     * SessionFragment's companion.
     */
    public fun actionGlobalSessionDest(
      sessionType: SessionFragment.Companion.SessionType =
          SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
      preselectedTab: SessionFragment.Companion.SessionTabs =
          SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
      navigateToHome: Boolean = false
    ): NavDirections = MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab,
        navigateToHome)

    /**
     * Takes no arguments, so it only selects the action.
     */
    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * Same optional discover list as actionNativePeldeToDest, but routed through the main
     * graph's global drawer action instead of the shop-local one.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null): NavDirections
        = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    /**
     * The input dialog's content arrives as a single required DialogInputModel.
     */
    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Both parameters are nullable but default to empty strings. Omitting them forwards "", while
     * passing null explicitly forwards null, so the receiver may see either.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(
      productDescription: String? = "",
      pemoleCode: String? = ""
    ): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
