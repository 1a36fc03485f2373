/*
 * Builds the navigation request for a global action to a product detail screen, carrying its
 * arguments as a Bundle. The outer class cannot be instantiated and only groups a private nested
 * data class that implements NavDirections. That class holds 28 argument values, always reports
 * the same action id, and copies every value into a new Bundle under a key named after the
 * property whenever its arguments are read.
 */
package com.valvirex.velmedex

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means this type cannot be created from outside, so it only serves as a
 * namespace for the nested directions class.
 */
class MainNavGraphDirections private constructor() {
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
}
