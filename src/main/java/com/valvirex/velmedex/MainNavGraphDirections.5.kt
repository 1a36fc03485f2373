/*
 * Packages the arguments for navigation actions to product detail and product list destinations.
 * The product detail direction stores every argument as a property with a default, and its
 * arguments getter copies them into a new Bundle keyed by each argument's name. The navigation
 * library reads that Bundle together with the action id. The product list direction holds sort and
 * filter values as private nullable strings. Both direction types are nested inside a holder class
 * that cannot be instantiated.
 */
package com.valvirex.velmedex

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means this holder is never instantiated. It serves only as a namespace
 * for the nested direction types.
 */
class MainNavGraphDirections private constructor() {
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
  private class ActionGlobalProductListDest(
    private val sortByField: String?,

    private val sortByDir: String?,

    private val color: String?,

    private val collection: String?,

    private val style: String?,

    private val size: String?,

    private val ccsToBoost: String?,

    private val occasion: String?,

    private val rise: String?,

    private val activity: String?,

    private val fit: String?,

    private val stretch: String?,

    private val coverage: String?,

    private val wash: String?,

    private val length: String?,

    private val legShape: String?,

    private val details: String?,

    private val performanceTechnology: String?,

    private val fabricMaterial: String?
  ) : NavDirections
}
