/*
 * Carries the three navigation arguments of the dark search screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys fromProductList, searchText and searchSource. The
 * to-methods always write all three keys, and the from-methods read each key back, using the
 * constructor default only when a key is absent, so a round trip gives an equal object. A key that
 * is present but holds null is rejected for the non-null arguments.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SearchDarkFragmentArgs(
  val fromProductList: Boolean = false,
  val searchText: String? = null,
  val searchSource: String = ""
) : NavArgs {
  /**
   * searchText is written even when null, so its key is present and fromBundle reads it back as
   * null instead of taking the default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromProductList", this.fromProductList)
    result.putString("searchText", this.searchText)
    result.putString("searchSource", this.searchSource)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromProductList", this.fromProductList)
    result.set("searchText", this.searchText)
    result.set("searchSource", this.searchSource)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchDarkFragmentArgs {
      bundle.classLoader = SearchDarkFragmentArgs::class.java.classLoader
      val __fromProductList : Boolean
      // getBoolean returns a primitive, so a present key needs no null check here; an absent key
      // gives false.
      if (bundle.containsKey("fromProductList")) {
        __fromProductList = bundle.getBoolean("fromProductList")
      } else {
        __fromProductList = false
      }
      val __searchText : String?
      if (bundle.containsKey("searchText")) {
        __searchText = bundle.getString("searchText")
      } else {
        __searchText = null
      }
      val __searchSource : String?
      if (bundle.containsKey("searchSource")) {
        __searchSource = bundle.getString("searchSource")
        // A present key holding null throws, while an absent key gives the empty string; for
        // example, a bundle with only searchText "shirts" yields (false, "shirts", "").
        if (__searchSource == null) {
          throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        __searchSource = ""
      }
      return SearchDarkFragmentArgs(__fromProductList, __searchText, __searchSource)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SearchDarkFragmentArgs {
      val __fromProductList : Boolean?
      if (savedStateHandle.contains("fromProductList")) {
        __fromProductList = savedStateHandle["fromProductList"]
        // Unlike the Bundle path, the handle can store a null Boolean under this key, and that
        // case throws instead of falling back to false.
        if (__fromProductList == null) {
          throw IllegalArgumentException("Argument \"fromProductList\" of type boolean does not support null values")
        }
      } else {
        __fromProductList = false
      }
      val __searchText : String?
      if (savedStateHandle.contains("searchText")) {
        __searchText = savedStateHandle["searchText"]
      } else {
        __searchText = null
      }
      val __searchSource : String?
      if (savedStateHandle.contains("searchSource")) {
        __searchSource = savedStateHandle["searchSource"]
        if (__searchSource == null) {
          throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value")
        }
      } else {
        __searchSource = ""
      }
      return SearchDarkFragmentArgs(__fromProductList, __searchText, __searchSource)
    }
  }
}
