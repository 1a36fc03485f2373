/*
 * Builds the navigation requests that leave the product detail screen: each companion factory
 * returns a `NavDirections` that pairs an action id with a `Bundle` of named arguments, which a
 * navigation controller then consumes. Actions owned by this screen are built from private data
 * classes defined here, while global actions and a few shared ones are forwarded unchanged to
 * `MainNavGraphDirections`. Every private class follows the same shape: constructor properties
 * hold the argument values, `actionId` names the action, and the `arguments` getter copies each
 * property into a new bundle under a fixed key. Nothing is shared between calls; each factory call
 * yields an independent value object.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valvirex.velmedex.MainNavGraphDirections
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.home.buy.bag.promo.PromoRewardsViewModelFactory.Companion.PromoRewardsScenario
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType
import com.valvirex.common.ui.dialogs.DialogInputModel
import com.valvirex.common.ui.dialogs.DialogModel

/**
 * The constructor is private and there is no instance state, so the only entry points are the
 * companion factories; callers never hold an instance of this outer class.
 */
class ProductDetailFragmentDirections private constructor() {
  /**
   * Carries the filter, sort and search context for opening the product list from product detail.
   * Only `departmentName`, `newArrivalMenu`, `childCategoryName`, `departmentCategory`,
   * `plpSource`, `searchSource` and `department` default to an empty string rather than null, so
   * those keys always arrive with a non-null value. Being a data class, two instances with equal
   * fields compare equal.
   */
  private data class ActionProductDetailDestToProductListDest(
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
    val inseam: String? = null,
  ) : NavDirections {
    // The action id tells the navigation controller which edge of the graph to follow; the
    // destination and any back stack behaviour attached to it come from that action.
    override val actionId: Int = R.id.action_product_detail_dest_to_product_list_dest

    // Computed on every read rather than cached, so each access returns a fresh bundle and changes
    // made to one returned bundle never reach the object or later reads.
    override val arguments: Bundle
      get() {
        // Every property is written, including nulls, so each key is present in the bundle even
        // when its value is null; a receiver cannot tell an omitted argument from one passed as
        // null.
        val result = Bundle()
        // The key strings must match the argument names the destination reads; renaming a property
        // here without its key, or the reverse, leaves the receiver looking under a name that was
        // never written.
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
        // Boolean flags go in with `putBoolean`, so a receiver must read them as booleans; reading
        // the same key as a string would not yield this value.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        // Defaults to "natural" when the caller passes nothing, so a plain call with no arguments
        // still sends `searchType` = "natural", never null.
        result.putString("searchType", this.searchType)
        // Stored as an int with a default of 0, so a call that omits it sends 0 rather than
        // leaving the key absent.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        result.putString("redirectEnabled", this.redirectEnabled)
        result.putString("navType", this.navType)
        result.putString("department", this.department)
        result.putString("itemType", this.itemType)
        result.putString("team", this.team)
        result.putString("inseam", this.inseam)
        // The returned bundle holds exactly one entry per constructor property, 50 in all for this
        // action.
        return result
      }
  }

  /**
   * Reopens product detail on top of itself, for example when moving from one product to a
   * recommended one. `productId` is the only parameter without a default, so every caller must
   * supply it, though it may be null.
   */
  private data class ActionProductDetailDestSelf(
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
    val fitVariantId: String? = null,
  ) : NavDirections {
    /**
     * Because this action loops back to the same destination, each navigation adds another product
     * detail entry on the back stack unless the action itself says otherwise.
     */
    override val actionId: Int = R.id.action_product_detail_dest_self

    /**
     * Like the other `arguments` getters, this builds a new bundle per read and writes all 28
     * properties, nulls included.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("productSource", this.productSource)
        result.putString("brand", this.brand)
        // `loadRenneMex` is the one flag here that defaults to true, so the reopened
        // screen requests recommendations unless the caller passes false.
        result.putBoolean("loadRenneMex", this.loadRenneMex)
        // A long key split across two lines; the key text is still exactly the property name.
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
        // `imagePlacement` defaults to an empty string, not null, so the receiver always gets a
        // non-null string for this key.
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
   * Opens the product reviews screen. `productName` and `pageNameApp` default to the two-character
   * text of two double quote marks, not an empty string, so when omitted the receiver gets a
   * non-empty value containing literal quote characters.
   */
  private data class ActionProductDetailDestToProductReviewsDest(
    val productId: String = "",
    val styleId: String = "",
    val shareLink: String? = null,
    val productTitle: String = "",
    val productImageUrl: String = "",
    val productName: String = "\"\"",
    val pageNameApp: String = "\"\"",
  ) : NavDirections {
    /**
     * Action id for the reviews screen; the seven values below travel with it.
     */
    override val actionId: Int = R.id.action_product_detail_dest_to_product_reviews_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("styleId", this.styleId)
        // `shareLink` is the only nullable field in this action; every other key carries a
        // non-null string.
        result.putString("shareLink", this.shareLink)
        result.putString("productTitle", this.productTitle)
        result.putString("productImageUrl", this.productImageUrl)
        result.putString("productName", this.productName)
        result.putString("pageNameApp", this.pageNameApp)
        return result
      }
  }

  /**
   * Opens the size guide. `sizeGuideId` defaults to an empty string and `brand` to null, so a call
   * with no arguments still produces a valid bundle with both keys present.
   */
  private data class ActionProductDetailDestToSizeGuideDest(
    val sizeGuideId: String = "",
    val brand: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_detail_dest_to_size_guide_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("sizeGuideId", this.sizeGuideId)
        result.putString("brand", this.brand)
        return result
      }
  }

  /**
   * Opens the product info screen with its tab content. `infoTabs` has no default and is non-null,
   * so every caller must pass an array, possibly empty.
   */
  private data class ActionProductDetailDestToProductInfoDest(
    val infoTabs: Array<InfoTabsModel>,
    val mergeType: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_detail_dest_to_product_info_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The array is placed with `putParcelableArray`, so the `InfoTabsModel` elements must be
        // parcelable; the bundle refers to the same array object until it is written to a parcel,
        // so changing the array afterwards can change what is sent.
        result.putParcelableArray("infoTabs", this.infoTabs)
        result.putString("mergeType", this.mergeType)
        return result
      }
  }

  /**
   * Opens the store selector. The three `from` flags let one destination tell which screen opened
   * it, and `productItems` optionally carries the bag lines in view.
   */
  private data class ActionProductDetailDestToStoreSelectorDest(
    val brandOverride: String? = null,
    val storeId: Int = 0,
    val skuId: String? = null,
    val productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
    val fromMyBag: Boolean = false,
    val fromPDP: Boolean = false,
    val fromPLP: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_detail_dest_to_store_selector_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("brandOverride", this.brandOverride)
        // `storeId` is an int defaulting to 0, so a caller that omits it sends 0 under this key
        // instead of leaving it out.
        result.putInt("storeId", this.storeId)
        result.putString("skuId", this.skuId)
        // `productItems` may be null; in that case the key is written with a null array value and
        // the receiver sees no items.
        result.putParcelableArray("productItems", this.productItems)
        result.putBoolean("fromMyBag", this.fromMyBag)
        result.putBoolean("fromPDP", this.fromPDP)
        result.putBoolean("fromPLP", this.fromPLP)
        return result
      }
  }

  /**
   * Opens an in-app web view owned by this screen's actions; all four fields default to empty
   * strings, so no key ever carries null.
   */
  private data class ActionProductDetailDestToWebViewDest(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_detail_dest_to_web_view_dest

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
   * Opens the promo prominence bottom sheet. Both fields are nullable yet default to an empty
   * string, so omitting them sends "" while passing null explicitly sends null.
   */
  private data class ActionProductDetailDestToPromoProminenceBottomSheetDest(
    val productDescription: String? = "",
    val pemoleCode: String? = "",
  ) : NavDirections {
    /**
     * The id is wrapped onto the next line only for width; it is a single constant like the
     * others.
     */
    override val actionId: Int =
        R.id.action_product_detail_dest_to_promo_prominence_bottom_sheet_dest

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("productDescription", this.productDescription)
        result.putString("pemoleCode", this.pemoleCode)
        return result
      }
  }

  /**
   * Opens the write-review bottom sheet with the product's title, image, id and style, each
   * defaulting to an empty string.
   */
  private data class ActionProductDetailDestToWriteReviewBottomSheetDest(
    val productTitle: String = "",
    val productImageUrl: String = "",
    val productId: String = "",
    val styleId: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_detail_dest_to_write_review_bottom_sheet_dest

    override val arguments: Bundle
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
   * Factories exposed to callers. Each returns the plain `NavDirections` type, so the private
   * classes above never leak, and callers pass the result to the navigation controller.
   */
  companion object {
    /**
     * Arguments are forwarded by position, so the order in the call below must match the data
     * class constructor exactly. Most parameters are `String?`, so swapping two adjacent names
     * would still compile and silently send each value under the other's key; add or reorder
     * fields in the data class, the `arguments` getter and this factory together.
     */
    public fun actionProductDetailDestToProductListDest(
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
    ): NavDirections =
        ActionProductDetailDestToProductListDest(sortByField, sortByDir, color, collection, style,
        size, ccsToBoost, occasion, rise, activity, fit, stretch, coverage, wash, length, legShape,
        details, performanceTechnology, fabricMaterial, destruction, neckline, supportType, braType,
        sleeveType, popularSearches, packageQuantity, pregnancyStage, panelType, sleeveLength, price,
        categoryId, keyword, departmentName, newArrivalMenu, childCategoryName, departmentCategory,
        comesFromSearch, productSource, departmentParentCategory, plpSource, departmentSearch,
        searchType, trendingSearchCount, searchSource, redirectEnabled, navType, department,
        itemType, team, inseam)

    /**
     * Builds the self action. For example, `actionProductDetailDestSelf("123")` yields a bundle
     * with `productId` = "123", `loadRenneMex` = true, `imagePlacement` = "" and
     * null or false for everything else.
     */
    public fun actionProductDetailDestSelf(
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
    ): NavDirections =
        ActionProductDetailDestSelf(productId, productSource, brand, loadRenneMex,
        recommendationPositionInCarousel, recommendationSchemeId, categoryName, subcategoryName,
        subcategoryId, allSizePlacement, isFavorite, name, imageUrl, keyword, searchText,
        isFromSearch, parentCategoryName, fromEmptyBag, screenAppAnalytics, comesFromPLP,
        comesFromColorSwatches, showModelToggleSlider, imagePlacement, comesFromScreen, imagesId,
        navType, styleId, fitVariantId)

    /**
     * Keeps the same quoted-text defaults as the data class for `productName` and `pageNameApp`,
     * so callers relying on defaults get literal quote characters, not an empty string.
     */
    public fun actionProductDetailDestToProductReviewsDest(
      productId: String = "",
      styleId: String = "",
      shareLink: String? = null,
      productTitle: String = "",
      productImageUrl: String = "",
      productName: String = "\"\"",
      pageNameApp: String = "\"\"",
    ): NavDirections = ActionProductDetailDestToProductReviewsDest(productId, styleId, shareLink,
        productTitle, productImageUrl, productName, pageNameApp)

    /**
     * Either argument may be left out; the defaults match those of the data class.
     */
    public fun actionProductDetailDestToSizeGuideDest(sizeGuideId: String = "", brand: String? =
        null): NavDirections = ActionProductDetailDestToSizeGuideDest(sizeGuideId, brand)

    /**
     * `infoTabs` is required here as in the data class, while `mergeType` falls back to an empty
     * string.
     */
    public fun actionProductDetailDestToProductInfoDest(infoTabs: Array<InfoTabsModel>, mergeType:
        String = ""): NavDirections = ActionProductDetailDestToProductInfoDest(infoTabs, mergeType)

    /**
     * Forwards seven values by position; `storeId` and the flags keep their zero and false
     * defaults when omitted.
     */
    public fun actionProductDetailDestToStoreSelectorDest(
      brandOverride: String? = null,
      storeId: Int = 0,
      skuId: String? = null,
      productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
      fromMyBag: Boolean = false,
      fromPDP: Boolean = false,
      fromPLP: Boolean = false,
    ): NavDirections =
        ActionProductDetailDestToStoreSelectorDest(brandOverride, storeId, skuId, productItems,
        fromMyBag, fromPDP, fromPLP)

    /**
     * This is the action local to product detail; `actionGlobalWebViewDest` and
     * `actionGlobalDestToWebViewDest` below take the same four values but go through
     * `MainNavGraphDirections` instead.
     */
    public fun actionProductDetailDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = ActionProductDetailDestToWebViewDest(url, title, screen, videoName)

    /**
     * Keeps the empty-string defaults of the data class, so a call with no arguments sends "" for
     * both keys.
     */
    public fun actionProductDetailDestToPromoProminenceBottomSheetDest(
      productDescription: String? = "",
      pemoleCode: String? = "",
    ): NavDirections =
        ActionProductDetailDestToPromoProminenceBottomSheetDest(productDescription, pemoleCode)

    /**
     * The local write-review action; `actionGlobalWriteReviewBottomSheetDest` further down takes
     * the same four values and forwards them to `MainNavGraphDirections` instead.
     */
    public fun actionProductDetailDestToWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections =
        ActionProductDetailDestToWriteReviewBottomSheetDest(productTitle, productImageUrl,
        productId, styleId)

    /**
     * Customer service needs no arguments, so only an action id is wrapped; the library's
     * `ActionOnlyNavDirections` supplies an empty bundle.
     */
    public fun actionProductDetailDestToCustomerServiceDest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_product_detail_dest_to_customer_service_dest)

    /**
     * From here on each factory forwards its parameters unchanged to the function of the same name
     * on `MainNavGraphDirections`, so the action id and bundle come from there; these exist so the
     * global actions can be reached through this screen's directions as well.
     */
    public fun actionLegalContentDest(
      title: String,
      description: String,
      bodyTitle: String?,
      bodySubtitle: String?,
    ): NavDirections = MainNavGraphDirections.actionLegalContentDest(title, description, bodyTitle,
        bodySubtitle)

    /**
     * Takes the same 28 parameters, defaults and order as the self action, but the result is built
     * by `MainNavGraphDirections` rather than by `ActionProductDetailDestSelf`.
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
    ): NavDirections = MainNavGraphDirections.actionGlobalProductDetailDest(productId, productSource,
        brand, loadRenneMex, recommendationPositionInCarousel,
        recommendationSchemeId, categoryName, subcategoryName, subcategoryId, allSizePlacement,
        isFavorite, name, imageUrl, keyword, searchText, isFromSearch, parentCategoryName,
        fromEmptyBag, screenAppAnalytics, comesFromPLP, comesFromColorSwatches,
        showModelToggleSlider, imagePlacement, comesFromScreen, imagesId, navType, styleId,
        fitVariantId)

    /**
     * `comingFromType` has no default, so callers must always state where the email triage flow
     * was entered from.
     */
    public fun actionGlobalToLannoTraDest(comingFromType: ComingFromType): NavDirections =
        MainNavGraphDirections.actionGlobalToLannoTraDest(comingFromType)

    /**
     * Same values as the local write-review factory; only the builder differs.
     */
    public fun actionGlobalWriteReviewBottomSheetDest(
      productTitle: String = "",
      productImageUrl: String = "",
      productId: String = "",
      styleId: String = "",
    ): NavDirections =
        MainNavGraphDirections.actionGlobalWriteReviewBottomSheetDest(productTitle,
        productImageUrl, productId, styleId)

    /**
     * Opens search with optional starting text; `fromProductList` defaults to false and
     * `searchSource` to an empty string.
     */
    public fun actionGlobalSearchDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDest(fromProductList, searchText,
        searchSource)

    /**
     * Identical parameters to `actionGlobalSearchDest`, forwarded to a separate function for the
     * dark search destination.
     */
    public fun actionGlobalSearchDarkDest(
      fromProductList: Boolean = false,
      searchText: String? = null,
      searchSource: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalSearchDarkDest(fromProductList, searchText,
        searchSource)

    /**
     * Takes the same four empty-string defaults as the local web view factory.
     */
    public fun actionGlobalWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalWebViewDest(url, title, screen, videoName)

    /**
     * Another 28-parameter product detail entry, forwarded to the deeplink product detail action;
     * argument order must match the parameter list of the forwarded function.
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
     * No arguments; the result comes directly from the forwarded factory.
     */
    public fun actionGiftCardsLandingPage(): NavDirections =
        MainNavGraphDirections.actionGiftCardsLandingPage()

    /**
     * Both `scenario` and `screen` are required, so there is no default scenario.
     */
    public fun actionGlobalPromoRewardsFragment(scenario: PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoRewardsFragment(scenario, screen)

    /**
     * Takes the same pair of required values as the promo rewards factory, forwarded to the bonus
     * cash sheet action.
     */
    public fun actionGlobalPromoBonusCashSheet(scenario: PromoRewardsScenario, screen: String):
        NavDirections = MainNavGraphDirections.actionGlobalPromoBonusCashSheet(scenario, screen)

    /**
     * The dialog content travels as a single `DialogModel` value that the caller must supply.
     */
    public fun actionGlobalInformationDialogDest(dialogModel: DialogModel): NavDirections =
        MainNavGraphDirections.actionGlobalInformationDialogDest(dialogModel)

    /**
     * When no message is passed, the fixed English unavailability message and a `retryInterval` of
     * 5 are sent; both are forwarded unchanged.
     */
    public fun actionGlobalKillswitchApiInactive(userMessage: String = "Bummer! The App is currently unavailable, please check back in a little time.",
        retryInterval: Int = 5): NavDirections =
        MainNavGraphDirections.actionGlobalKillswitchApiInactive(userMessage, retryInterval)

    /**
     * `departmentId` and `plpSource` default to empty strings and `isDealsTab` to false.
     */
    public fun actionGlobalCategoriesDest(
      departmentId: String = "",
      plpSource: String = "",
      isDealsTab: Boolean = false,
    ): NavDirections = MainNavGraphDirections.actionGlobalCategoriesDest(departmentId, plpSource,
        isDealsTab)

    /**
     * The order history and order details factories take no arguments here.
     */
    public fun actionGlobalOrderHistoryDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderHistoryDest()

    public fun actionGlobalOrderDetailsDest(): NavDirections =
        MainNavGraphDirections.actionGlobalOrderDetailsDest()

    /**
     * Mirrors the 50 parameters of the local product list factory, including `searchType` =
     * "natural" and `trendingSearchCount` = 0, but the result is built by
     * `MainNavGraphDirections`.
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
     * The account, loyalty, my account and wallet factories each take one `isCardSummaryDeeplink`
     * flag that defaults to false.
     */
    public fun actionGlobalAccount(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccount(isCardSummaryDeeplink)

    public fun actionGlobalAccountLoyalty(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalAccountLoyalty(isCardSummaryDeeplink)

    public fun actionGlobalMyAccountDest(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalMyAccountDest(isCardSummaryDeeplink)

    /**
     * `action` is a required int passed through as is; no default is supplied.
     */
    public fun actionGlobalWalletGapCashSuperCashDest(action: Int): NavDirections =
        MainNavGraphDirections.actionGlobalWalletGapCashSuperCashDest(action)

    public fun actionGlobalWallet(isCardSummaryDeeplink: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalWallet(isCardSummaryDeeplink)

    /**
     * Both values are nullable and default to null.
     */
    public fun actionGlobalDestToWalletRewardsDest(initialTab: String? = null, isOrganizationCheck:
        String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalDestToWalletRewardsDest(initialTab, isOrganizationCheck)

    /**
     * Defaults `navigationFrom` to "Checkout - Payment" when the caller does not name an origin.
     */
    public fun actionGlobalAddNewCardDest(navigationFrom: String = "Checkout - Payment"):
        NavDirections = MainNavGraphDirections.actionGlobalAddNewCardDest(navigationFrom)

    /**
     * `comesFromPLP` defaults to false and `comesFromScreen` to null.
     */
    public fun actionGlobalMyFavoritesDest(comesFromPLP: Boolean = false, comesFromScreen: String?
        = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyFavoritesDest(comesFromPLP, comesFromScreen)

    public fun actionGlobalBarcodeScannerDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBarcodeScannerDest()

    /**
     * `fallbackUrl` is optional and defaults to null.
     */
    public fun actionGlobalMyBagDest(fallbackUrl: String? = null): NavDirections =
        MainNavGraphDirections.actionGlobalMyBagDest(fallbackUrl)

    public fun actionGlobalDestToWebViewDest(
      url: String = "",
      title: String = "",
      screen: String = "",
      videoName: String = "",
    ): NavDirections = MainNavGraphDirections.actionGlobalDestToWebViewDest(url, title, screen,
        videoName)

    /**
     * `forceAmsCall` defaults to false, so the forwarded action receives false unless a caller
     * asks otherwise.
     */
    public fun actionGlobalFeatureDest(forceAmsCall: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalFeatureDest(forceAmsCall)

    /**
     * With no arguments this requests a regular authenticated sign-in with the authenticated
     * sign-in tab preselected and `navigateToHome` false.
     */
    public fun actionGlobalSessionDest(sessionType: SessionType =
        SessionType.REGULAR_AUTHENTICATED_SIGN_IN, preselectedTab: SessionTabs =
        SessionTabs.AUTHENTICATED_SIGN_IN_TAB, navigateToHome: Boolean = false): NavDirections =
        MainNavGraphDirections.actionGlobalSessionDest(sessionType, preselectedTab, navigateToHome)

    public fun actionGlobalBackDoorDest(): NavDirections =
        MainNavGraphDirections.actionGlobalBackDoorDest()

    /**
     * The discover list is optional; null is forwarded as is when omitted.
     */
    public fun actionNativDrawerDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativDrawerDest(discoverList)

    public fun actionGlobalInputDialogDest(dialogModel: DialogInputModel): NavDirections =
        MainNavGraphDirections.actionGlobalInputDialogDest(dialogModel)

    /**
     * Takes the same optional discover list as `actionNativDrawerDest` but forwards it to the
     * promo drawer action.
     */
    public fun actionNativePeldeToDest(discoverList: Array<DiscoverParcelable>? = null):
        NavDirections = MainNavGraphDirections.actionNativePeldeToDest(discoverList)

    /**
     * The same pair of values, with the same empty-string defaults, as the local promo prominence
     * factory, but forwarded to an action named for the department screen on
     * `MainNavGraphDirections`.
     */
    public fun actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription: String? =
        "", pemoleCode: String? = ""): NavDirections =
        MainNavGraphDirections.actionDepartmentDestToPromoProminenceBottomSheetDest(productDescription,
        pemoleCode)
  }
}
