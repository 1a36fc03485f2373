/*
 * Carries four string navigation arguments for the write-review sheet and converts them to and
 * from a Bundle or a SavedStateHandle under the same four keys. Writers and readers must use
 * exactly the same key names. A missing key falls back to an empty string, while a key that is
 * present but holds null is rejected with an exception. Writing with toBundle and reading with
 * fromBundle, or the SavedStateHandle pair, gives back an equal instance, because data class
 * equality compares all four fields.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WriteReviewBottomSheetArgs(
  val productTitle: String = "",
  val productImageUrl: String = "",
  val productId: String = "",
  val styleId: String = ""
) : NavArgs {
  /**
   * Writes every field, including empty ones, so fromBundle finds all four keys on a bundle built
   * here and never takes its default branch.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("productTitle", this.productTitle)
    result.putString("productImageUrl", this.productImageUrl)
    result.putString("productId", this.productId)
    result.putString("styleId", this.styleId)
    return result
  }

  /**
   * Uses the same keys as toBundle, so a handle built here reads back through fromSavedStateHandle
   * without hitting any default.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("productTitle", this.productTitle)
    result.set("productImageUrl", this.productImageUrl)
    result.set("productId", this.productId)
    result.set("styleId", this.styleId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WriteReviewBottomSheetArgs {
      // Sets the class loader before any read, because Bundle needs one when it unparcels its
      // contents.
      bundle.setClassLoader(WriteReviewBottomSheetArgs::class.java.classLoader)
      val __productTitle : String?
      if (bundle.containsKey("productTitle")) {
        __productTitle = bundle.getString("productTitle")
        // containsKey is true even for a key explicitly put with null, so this check separates an
        // explicit null from an absent key. For example, putString("productTitle", null) ends here
        // with an exception.
        if (__productTitle == null) {
          throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key is not an error; the field takes the same empty default as the
        // constructor.
        __productTitle = ""
      }
      val __productImageUrl : String?
      if (bundle.containsKey("productImageUrl")) {
        __productImageUrl = bundle.getString("productImageUrl")
        if (__productImageUrl == null) {
          throw IllegalArgumentException("Argument \"productImageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        __productImageUrl = ""
      }
      val __productId : String?
      if (bundle.containsKey("productId")) {
        __productId = bundle.getString("productId")
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __productId = ""
      }
      val __styleId : String?
      if (bundle.containsKey("styleId")) {
        __styleId = bundle.getString("styleId")
        if (__styleId == null) {
          throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __styleId = ""
      }
      // Values are passed by position, so they must follow the constructor order: title, image
      // URL, product id, style id.
      return WriteReviewBottomSheetArgs(__productTitle, __productImageUrl, __productId, __styleId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WriteReviewBottomSheetArgs {
      val __productTitle : String?
      if (savedStateHandle.contains("productTitle")) {
        __productTitle = savedStateHandle["productTitle"]
        if (__productTitle == null) {
          throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value")
        }
      } else {
        __productTitle = ""
      }
      val __productImageUrl : String?
      if (savedStateHandle.contains("productImageUrl")) {
        __productImageUrl = savedStateHandle["productImageUrl"]
        if (__productImageUrl == null) {
          throw IllegalArgumentException("Argument \"productImageUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        __productImageUrl = ""
      }
      val __productId : String?
      if (savedStateHandle.contains("productId")) {
        __productId = savedStateHandle["productId"]
        if (__productId == null) {
          throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
        }
      } else {
        __productId = ""
      }
      val __styleId : String?
      if (savedStateHandle.contains("styleId")) {
        __styleId = savedStateHandle["styleId"]
        if (__styleId == null) {
          throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value")
        }
      } else {
        __styleId = ""
      }
      return WriteReviewBottomSheetArgs(__productTitle, __productImageUrl, __productId, __styleId)
    }
  }
}
