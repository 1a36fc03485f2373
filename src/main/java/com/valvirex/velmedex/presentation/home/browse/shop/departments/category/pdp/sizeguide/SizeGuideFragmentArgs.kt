/*
 * Carries the size guide screen's navigation arguments, a size guide id and an optional brand, and
 * moves them into and out of a Bundle or a SavedStateHandle. Both directions use the same keys,
 * sizeGuideId and brand, so a value written by toBundle or toSavedStateHandle reads back unchanged
 * through the matching from method.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class SizeGuideFragmentArgs(
  val sizeGuideId: String = "",
  val brand: String? = null,
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sizeGuideId", this.sizeGuideId)
    result.putString("brand", this.brand)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sizeGuideId", this.sizeGuideId)
    result.set("brand", this.brand)
    return result
  }

  companion object {
    @JvmStatic
        @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): SizeGuideFragmentArgs {
      // Sets the class loader before any read, so the bundle unpacks its values with this class's
      // loader.
      bundle.classLoader = SizeGuideFragmentArgs::class.java.classLoader
      val __sizeGuideId : String
      // A missing key falls back to the empty default, but a key that is present with a null value
      // is rejected because the id is non-null.
      if (bundle.containsKey("sizeGuideId")) {
        __sizeGuideId = bundle.getString("sizeGuideId") ?:
            throw IllegalArgumentException("Argument \"sizeGuideId\" is marked as non-null but was passed a null value.")
      } else {
        __sizeGuideId = ""
      }
      // Brand is nullable, so an absent key and a stored null both give null.
      val __brand : String?
      if (bundle.containsKey("brand")) {
        __brand = bundle.getString("brand")
      } else {
        __brand = null
      }
      return SizeGuideFragmentArgs(__sizeGuideId, __brand)
    }

    @JvmStatic
        @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SizeGuideFragmentArgs {
      val __sizeGuideId : String?
      if (savedStateHandle.contains("sizeGuideId")) {
        __sizeGuideId = savedStateHandle["sizeGuideId"]
        if (__sizeGuideId == null) {
          throw IllegalArgumentException("Argument \"sizeGuideId\" is marked as non-null but was passed a null value")
        }
      } else {
        __sizeGuideId = ""
      }
      val __brand : String?
      if (savedStateHandle.contains("brand")) {
        __brand = savedStateHandle["brand"]
      } else {
        __brand = null
      }
      return SizeGuideFragmentArgs(__sizeGuideId, __brand)
    }
  }
}
