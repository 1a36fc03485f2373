/*
 * Holds the search screen's navigation arguments and moves them between this data class, a Bundle
 * and a SavedStateHandle, using one fixed key per property. Writing always stores every key, even
 * a null searchText, and reading restores each value or, when its key is missing, the default from
 * the constructor. The non-null arguments reject a key that exists but maps to null by throwing
 * IllegalArgumentException, so callers must either leave such a key out or give it a value.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SearchFragmentArgs(
  val fromProductList: Boolean = false,
  val searchText: String? = null,
  val searchSource: String = ""
) : NavArgs {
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
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      bundle.classLoader = SearchFragmentArgs::class.java.classLoader
      val __fromProductList : Boolean
      if (bundle.containsKey("fromProductList")) {
        __fromProductList = bundle.getBoolean("fromProductList")
      } else {
        __fromProductList = false
      }
      // searchText may be absent or explicitly null, and both give null, so it is the only
      // argument read without a check.
      val __searchText : String?
      if (bundle.containsKey("searchText")) {
        __searchText = bundle.getString("searchText")
      } else {
        __searchText = null
      }
      val __searchSource : String?
      if (bundle.containsKey("searchSource")) {
        __searchSource = bundle.getString("searchSource")
        // For example, an empty bundle yields (false, null, ""), while a bundle whose searchSource
        // key holds null throws.
        if (__searchSource == null) {
          throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        __searchSource = ""
      }
      return SearchFragmentArgs(__fromProductList, __searchText, __searchSource)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFragmentArgs {
      val __fromProductList : Boolean?
      if (savedStateHandle.contains("fromProductList")) {
        __fromProductList = savedStateHandle["fromProductList"]
        // A handle entry set to null under this key throws; a Bundle cannot hold that case,
        // because getBoolean returns a primitive.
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
      return SearchFragmentArgs(__fromProductList, __searchText, __searchSource)
    }
  }
}
