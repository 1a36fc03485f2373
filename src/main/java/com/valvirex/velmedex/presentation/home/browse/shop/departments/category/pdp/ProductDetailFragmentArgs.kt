/*
 * Moves the product detail screen's navigation arguments between this immutable data class and
 * either a Bundle or a SavedStateHandle, in both directions. The two writers store every property
 * under a key spelled the same as the property name, and the two readers look up exactly those
 * keys, so writing and then reading gives back an equal instance. Only productId must be present
 * on read; every other missing key falls back to the same default the constructor declares. The
 * readers differ mainly in how they treat a key that is present but holds null for a non-null
 * property.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * productId has no default, so every caller must pass it explicitly, even as null. The key strings
 * in toBundle, toSavedStateHandle, fromBundle and fromSavedStateHandle are independent literals
 * that must match each other. Renaming or adding a property means editing all four methods
 * together, or a round trip silently drops the value and the reader falls back to a default.
 */
data class ProductDetailFragmentArgs(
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
) : NavArgs {
  /**
   * Every property is written, including null ones, so afterwards containsKey is true for all 28
   * keys. fromBundle therefore takes each stored value rather than a default. For example, brand =
   * null is stored as a null entry and read back as null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // A null productId is still put under its key, so fromBundle finds the key and returns null
    // instead of throwing the missing-argument exception.
    result.putString("productId", this.productId)
    result.putString("productSource", this.productSource)
    result.putString("brand", this.brand)
    // Booleans go in as primitives, so this Bundle never holds null for a Boolean property.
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
    // imagePlacement is a non-null String here, so a Bundle built by this method never trips the
    // non-null check in fromBundle.
    result.putString("imagePlacement", this.imagePlacement)
    result.putString("comesFromScreen", this.comesFromScreen)
    result.putString("imagesId", this.imagesId)
    result.putString("navType", this.navType)
    result.putString("styleId", this.styleId)
    result.putString("fitVariantId", this.fitVariantId)
    return result
  }

  /**
   * Builds a new handle on every call with the same keys as toBundle. The boxed values are stored
   * directly, and fromSavedStateHandle reads them back with the same names.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productId", this.productId)
    result.set("productSource", this.productSource)
    result.set("brand", this.brand)
    // This stores a Boolean object that is never null, so the null check on this key in
    // fromSavedStateHandle always passes when the handle came from this method.
    result.set("loadRenneMex", this.loadRenneMex)
    result.set("recommendationPositionInCarousel", this.recommendationPositionInCarousel)
    result.set("recommendationSchemeId", this.recommendationSchemeId)
    result.set("categoryName", this.categoryName)
    result.set("subcategoryName", this.subcategoryName)
    result.set("subcategoryId", this.subcategoryId)
    result.set("allSizePlacement", this.allSizePlacement)
    result.set("isFavorite", this.isFavorite)
    result.set("name", this.name)
    result.set("imageUrl", this.imageUrl)
    result.set("keyword", this.keyword)
    result.set("searchText", this.searchText)
    result.set("isFromSearch", this.isFromSearch)
    result.set("parentCategoryName", this.parentCategoryName)
    result.set("fromEmptyBag", this.fromEmptyBag)
    result.set("screenAppAnalytics", this.screenAppAnalytics)
    result.set("comesFromPLP", this.comesFromPLP)
    result.set("comesFromColorSwatches", this.comesFromColorSwatches)
    result.set("showModelToggleSlider", this.showModelToggleSlider)
    result.set("imagePlacement", this.imagePlacement)
    result.set("comesFromScreen", this.comesFromScreen)
    result.set("imagesId", this.imagesId)
    result.set("navType", this.navType)
    result.set("styleId", this.styleId)
    result.set("fitVariantId", this.fitVariantId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
      // This assigns the class loader on the caller's own Bundle, so the change outlives this
      // call. It must stay ahead of the first read, so that any unparcelling the reads trigger
      // uses this class's loader.
      bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __productSource : String?
      if (bundle.containsKey("productSource")) {
        __productSource = bundle.getString("productSource")
      } else {
        __productSource = null
      }
      val __brand : String?
      if (bundle.containsKey("brand")) {
        __brand = bundle.getString("brand")
      } else {
        __brand = null
      }
      val __loadRenneMex : Boolean
      if (bundle.containsKey("loadRenneMex")) {
        // The default of true applies only when the key is absent. If the key is present but holds
        // a non-Boolean value, Bundle.getBoolean returns false, so the result is false, not true.
        __loadRenneMex = bundle.getBoolean("loadRenneMex")
      } else {
        // This must stay equal to the constructor default so that a missing key and an omitted
        // constructor argument mean the same thing.
        __loadRenneMex = true
      }
      val __recommendationPositionInCarousel : String?
      if (bundle.containsKey("recommendationPositionInCarousel")) {
        __recommendationPositionInCarousel = bundle.getString("recommendationPositionInCarousel")
      } else {
        __recommendationPositionInCarousel = null
      }
      val __recommendationSchemeId : String?
      if (bundle.containsKey("recommendationSchemeId")) {
        __recommendationSchemeId = bundle.getString("recommendationSchemeId")
      } else {
        __recommendationSchemeId = null
      }
      val __categoryName : String?
      if (bundle.containsKey("categoryName")) {
        __categoryName = bundle.getString("categoryName")
      } else {
        __categoryName = null
      }
      val __subcategoryName : String?
      if (bundle.containsKey("subcategoryName")) {
        __subcategoryName = bundle.getString("subcategoryName")
      } else {
        __subcategoryName = null
      }
      val __subcategoryId : String?
      if (bundle.containsKey("subcategoryId")) {
        __subcategoryId = bundle.getString("subcategoryId")
      } else {
        __subcategoryId = null
      }
      val __allSizePlacement : String?
      if (bundle.containsKey("allSizePlacement")) {
        __allSizePlacement = bundle.getString("allSizePlacement")
      } else {
        __allSizePlacement = null
      }
      val __isFavorite : Boolean
      if (bundle.containsKey("isFavorite")) {
        // isFavorite, isFromSearch, fromEmptyBag, comesFromPLP, comesFromColorSwatches and
        // showModelToggleSlider all follow this pattern: the stored value when the key is present,
        // otherwise false.
        __isFavorite = bundle.getBoolean("isFavorite")
      } else {
        __isFavorite = false
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        __name = null
      }
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
      } else {
        __imageUrl = null
      }
      val __keyword : String?
      if (bundle.containsKey("keyword")) {
        __keyword = bundle.getString("keyword")
      } else {
        __keyword = null
      }
      val __searchText : String?
      if (bundle.containsKey("searchText")) {
        __searchText = bundle.getString("searchText")
      } else {
        __searchText = null
      }
      val __isFromSearch : Boolean
      if (bundle.containsKey("isFromSearch")) {
        __isFromSearch = bundle.getBoolean("isFromSearch")
      } else {
        __isFromSearch = false
      }
      val __parentCategoryName : String?
      if (bundle.containsKey("parentCategoryName")) {
        __parentCategoryName = bundle.getString("parentCategoryName")
      } else {
        __parentCategoryName = null
      }
      val __fromEmptyBag : Boolean
      if (bundle.containsKey("fromEmptyBag")) {
        __fromEmptyBag = bundle.getBoolean("fromEmptyBag")
      } else {
        __fromEmptyBag = false
      }
      val __screenAppAnalytics : String?
      if (bundle.containsKey("screenAppAnalytics")) {
        __screenAppAnalytics = bundle.getString("screenAppAnalytics")
      } else {
        __screenAppAnalytics = null
      }
      val __comesFromPLP : Boolean
      if (bundle.containsKey("comesFromPLP")) {
        __comesFromPLP = bundle.getBoolean("comesFromPLP")
      } else {
        __comesFromPLP = false
      }
      val __comesFromColorSwatches : Boolean
      if (bundle.containsKey("comesFromColorSwatches")) {
        __comesFromColorSwatches = bundle.getBoolean("comesFromColorSwatches")
      } else {
        __comesFromColorSwatches = false
      }
      val __showModelToggleSlider : Boolean
      if (bundle.containsKey("showModelToggleSlider")) {
        __showModelToggleSlider = bundle.getBoolean("showModelToggleSlider")
      } else {
        __showModelToggleSlider = false
      }
      val __imagePlacement : String
      if (bundle.containsKey("imagePlacement")) {
        // imagePlacement is the only String property declared non-null. A present key holding null
        // throws, while an absent key yields the empty string.
        __imagePlacement = bundle.getString("imagePlacement") ?:
            throw IllegalArgumentException("Argument \"imagePlacement\" is marked as non-null but was passed a null value.")
      } else {
        __imagePlacement = ""
      }
      val __comesFromScreen : String?
      if (bundle.containsKey("comesFromScreen")) {
        __comesFromScreen = bundle.getString("comesFromScreen")
      } else {
        __comesFromScreen = null
      }
      val __imagesId : String?
      if (bundle.containsKey("imagesId")) {
        __imagesId = bundle.getString("imagesId")
      } else {
        __imagesId = null
      }
      val __navType : String?
      if (bundle.containsKey("navType")) {
        __navType = bundle.getString("navType")
      } else {
        __navType = null
      }
      val __styleId : String?
      if (bundle.containsKey("styleId")) {
        __styleId = bundle.getString("styleId")
      } else {
        __styleId = null
      }
      val __fitVariantId : String?
      if (bundle.containsKey("fitVariantId")) {
        __fitVariantId = bundle.getString("fitVariantId")
      } else {
        __fitVariantId = null
      }
      // All arguments are passed by position, so this order must follow the property declaration
      // order. Swapping two adjacent String properties in the declaration would still compile, but
      // it would silently exchange their values here.
      return ProductDetailFragmentArgs(__productId, __productSource, __brand,
          __loadRenneMex, __recommendationPositionInCarousel,
          __recommendationSchemeId, __categoryName, __subcategoryName, __subcategoryId,
          __allSizePlacement, __isFavorite, __name, __imageUrl, __keyword, __searchText,
          __isFromSearch, __parentCategoryName, __fromEmptyBag, __screenAppAnalytics,
          __comesFromPLP, __comesFromColorSwatches, __showModelToggleSlider, __imagePlacement,
          __comesFromScreen, __imagesId, __navType, __styleId, __fitVariantId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductDetailFragmentArgs {
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        // As in fromBundle, a present key holding null is accepted, and productId becomes null.
        __productId = savedStateHandle["productId"]
      } else {
        throw IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue")
      }
      val __productSource : String?
      if (savedStateHandle.contains("productSource")) {
        __productSource = savedStateHandle["productSource"]
      } else {
        __productSource = null
      }
      val __brand : String?
      if (savedStateHandle.contains("brand")) {
        __brand = savedStateHandle["brand"]
      } else {
        __brand = null
      }
      val __loadRenneMex : Boolean?
      if (savedStateHandle.contains("loadRenneMex")) {
        // A SavedStateHandle can hold null under a key, which the primitive Boolean puts in
        // toBundle never produce. So this throws instead of quietly defaulting. A handle with
        // "loadRenneMex" set to null fails here, while a handle without the key
        // yields true.
        __loadRenneMex = savedStateHandle["loadRenneMex"]
        if (__loadRenneMex == null) {
          throw IllegalArgumentException("Argument \"loadRenneMex\" of type boolean does not support null values")
        }
      } else {
        // This matches the constructor default and the fromBundle default of true for this key.
        __loadRenneMex = true
      }
      val __recommendationPositionInCarousel : String?
      if (savedStateHandle.contains("recommendationPositionInCarousel")) {
        __recommendationPositionInCarousel =
            savedStateHandle["recommendationPositionInCarousel"]
      } else {
        __recommendationPositionInCarousel = null
      }
      val __recommendationSchemeId : String?
      if (savedStateHandle.contains("recommendationSchemeId")) {
        __recommendationSchemeId = savedStateHandle["recommendationSchemeId"]
      } else {
        __recommendationSchemeId = null
      }
      val __categoryName : String?
      if (savedStateHandle.contains("categoryName")) {
        __categoryName = savedStateHandle["categoryName"]
      } else {
        __categoryName = null
      }
      val __subcategoryName : String?
      if (savedStateHandle.contains("subcategoryName")) {
        __subcategoryName = savedStateHandle["subcategoryName"]
      } else {
        __subcategoryName = null
      }
      val __subcategoryId : String?
      if (savedStateHandle.contains("subcategoryId")) {
        __subcategoryId = savedStateHandle["subcategoryId"]
      } else {
        __subcategoryId = null
      }
      val __allSizePlacement : String?
      if (savedStateHandle.contains("allSizePlacement")) {
        __allSizePlacement = savedStateHandle["allSizePlacement"]
      } else {
        __allSizePlacement = null
      }
      val __isFavorite : Boolean?
      if (savedStateHandle.contains("isFavorite")) {
        // Reads the stored Boolean. A handle mapping "isFavorite" to null throws on the next line
        // rather than becoming false.
        __isFavorite = savedStateHandle["isFavorite"]
        if (__isFavorite == null) {
          throw IllegalArgumentException("Argument \"isFavorite\" of type boolean does not support null values")
        }
      } else {
        __isFavorite = false
      }
      val __name : String?
      if (savedStateHandle.contains("name")) {
        __name = savedStateHandle["name"]
      } else {
        __name = null
      }
      val __imageUrl : String?
      if (savedStateHandle.contains("imageUrl")) {
        __imageUrl = savedStateHandle["imageUrl"]
      } else {
        __imageUrl = null
      }
      val __keyword : String?
      if (savedStateHandle.contains("keyword")) {
        __keyword = savedStateHandle["keyword"]
      } else {
        __keyword = null
      }
      val __searchText : String?
      if (savedStateHandle.contains("searchText")) {
        __searchText = savedStateHandle["searchText"]
      } else {
        __searchText = null
      }
      val __isFromSearch : Boolean?
      if (savedStateHandle.contains("isFromSearch")) {
        // The same present-but-null check is repeated for every Boolean property read from the
        // handle.
        __isFromSearch = savedStateHandle["isFromSearch"]
        if (__isFromSearch == null) {
          throw IllegalArgumentException("Argument \"isFromSearch\" of type boolean does not support null values")
        }
      } else {
        __isFromSearch = false
      }
      val __parentCategoryName : String?
      if (savedStateHandle.contains("parentCategoryName")) {
        __parentCategoryName = savedStateHandle["parentCategoryName"]
      } else {
        __parentCategoryName = null
      }
      val __fromEmptyBag : Boolean?
      if (savedStateHandle.contains("fromEmptyBag")) {
        __fromEmptyBag = savedStateHandle["fromEmptyBag"]
        if (__fromEmptyBag == null) {
          throw IllegalArgumentException("Argument \"fromEmptyBag\" of type boolean does not support null values")
        }
      } else {
        __fromEmptyBag = false
      }
      val __screenAppAnalytics : String?
      if (savedStateHandle.contains("screenAppAnalytics")) {
        __screenAppAnalytics = savedStateHandle["screenAppAnalytics"]
      } else {
        __screenAppAnalytics = null
      }
      val __comesFromPLP : Boolean?
      if (savedStateHandle.contains("comesFromPLP")) {
        __comesFromPLP = savedStateHandle["comesFromPLP"]
        if (__comesFromPLP == null) {
          throw IllegalArgumentException("Argument \"comesFromPLP\" of type boolean does not support null values")
        }
      } else {
        __comesFromPLP = false
      }
      val __comesFromColorSwatches : Boolean?
      if (savedStateHandle.contains("comesFromColorSwatches")) {
        __comesFromColorSwatches = savedStateHandle["comesFromColorSwatches"]
        if (__comesFromColorSwatches == null) {
          throw IllegalArgumentException("Argument \"comesFromColorSwatches\" of type boolean does not support null values")
        }
      } else {
        __comesFromColorSwatches = false
      }
      val __showModelToggleSlider : Boolean?
      if (savedStateHandle.contains("showModelToggleSlider")) {
        __showModelToggleSlider = savedStateHandle["showModelToggleSlider"]
        if (__showModelToggleSlider == null) {
          throw IllegalArgumentException("Argument \"showModelToggleSlider\" of type boolean does not support null values")
        }
      } else {
        __showModelToggleSlider = false
      }
      val __imagePlacement : String?
      if (savedStateHandle.contains("imagePlacement")) {
        // This mirrors the non-null check in fromBundle. Here an explicit null comparison is
        // needed because the local is declared as String?.
        __imagePlacement = savedStateHandle["imagePlacement"]
        if (__imagePlacement == null) {
          throw IllegalArgumentException("Argument \"imagePlacement\" is marked as non-null but was passed a null value")
        }
      } else {
        // An absent key gives the empty string, the same default the constructor and fromBundle
        // use.
        __imagePlacement = ""
      }
      val __comesFromScreen : String?
      if (savedStateHandle.contains("comesFromScreen")) {
        __comesFromScreen = savedStateHandle["comesFromScreen"]
      } else {
        __comesFromScreen = null
      }
      val __imagesId : String?
      if (savedStateHandle.contains("imagesId")) {
        __imagesId = savedStateHandle["imagesId"]
      } else {
        __imagesId = null
      }
      val __navType : String?
      if (savedStateHandle.contains("navType")) {
        __navType = savedStateHandle["navType"]
      } else {
        __navType = null
      }
      val __styleId : String?
      if (savedStateHandle.contains("styleId")) {
        __styleId = savedStateHandle["styleId"]
      } else {
        __styleId = null
      }
      val __fitVariantId : String?
      if (savedStateHandle.contains("fitVariantId")) {
        __fitVariantId = savedStateHandle["fitVariantId"]
      } else {
        __fitVariantId = null
      }
      // The !! operators here never throw. Each nullable Boolean local and imagePlacement was
      // either checked for null above or assigned a literal default. They only narrow the nullable
      // locals to the non-null constructor parameter types.
      return ProductDetailFragmentArgs(__productId, __productSource, __brand,
          __loadRenneMex!!, __recommendationPositionInCarousel,
          __recommendationSchemeId, __categoryName, __subcategoryName, __subcategoryId,
          __allSizePlacement, __isFavorite!!, __name, __imageUrl, __keyword, __searchText,
          __isFromSearch!!, __parentCategoryName, __fromEmptyBag!!, __screenAppAnalytics,
          __comesFromPLP!!, __comesFromColorSwatches!!, __showModelToggleSlider!!,
          __imagePlacement!!, __comesFromScreen, __imagesId, __navType, __styleId, __fitVariantId)
    }
  }
}
