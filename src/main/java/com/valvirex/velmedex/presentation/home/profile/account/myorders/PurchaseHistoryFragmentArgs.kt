/*
 * Carries three string navigation arguments for the purchase history screen and converts them to
 * and from a Bundle or a SavedStateHandle. The write methods and the read factories use the same
 * three keys, so a round trip gives back equal values. On read, a missing key falls back to an
 * empty string. A key that is present but holds null throws IllegalArgumentException.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field defaults to an empty string, the same value both factories use when a key is
 * missing.
 */
data class PurchaseHistoryFragmentArgs(
  val orderId: String = "",
  val orderPurchaseType: String = "",
  val comingFromDeeplink: String = ""
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    // These keys must match the ones fromBundle reads; a mismatch would silently turn into empty
    // strings on the way back.
    val result = Bundle()
    result.putString("orderId", this.orderId)
    result.putString("orderPurchaseType", this.orderPurchaseType)
    result.putString("comingFromDeeplink", this.comingFromDeeplink)
    return result
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    result.set("orderPurchaseType", this.orderPurchaseType)
    result.set("comingFromDeeplink", this.comingFromDeeplink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchaseHistoryFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.classLoader = PurchaseHistoryFragmentArgs::class.java.classLoader
      val __orderId : String
      // Example: orderId mapped to "123" gives "123", no orderId key gives "", and orderId mapped
      // to null throws.
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId") ?: 
            throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
      } else {
        __orderId = ""
      }
      val __orderPurchaseType : String
      if (bundle.containsKey("orderPurchaseType")) {
        __orderPurchaseType = bundle.getString("orderPurchaseType") ?: 
            throw IllegalArgumentException("Argument \"orderPurchaseType\" is marked as non-null but was passed a null value.")
      } else {
        __orderPurchaseType = ""
      }
      val __comingFromDeeplink : String
      if (bundle.containsKey("comingFromDeeplink")) {
        __comingFromDeeplink = bundle.getString("comingFromDeeplink") ?: 
            throw IllegalArgumentException("Argument \"comingFromDeeplink\" is marked as non-null but was passed a null value.")
      } else {
        __comingFromDeeplink = ""
      }
      return PurchaseHistoryFragmentArgs(__orderId, __orderPurchaseType, __comingFromDeeplink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PurchaseHistoryFragmentArgs {
      // Declared nullable because the handle's indexed get returns a nullable value; the explicit
      // check below rejects null before construction.
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderId = ""
      }
      val __orderPurchaseType : String?
      if (savedStateHandle.contains("orderPurchaseType")) {
        __orderPurchaseType = savedStateHandle["orderPurchaseType"]
        if (__orderPurchaseType == null) {
          throw IllegalArgumentException("Argument \"orderPurchaseType\" is marked as non-null but was passed a null value")
        }
      } else {
        __orderPurchaseType = ""
      }
      val __comingFromDeeplink : String?
      if (savedStateHandle.contains("comingFromDeeplink")) {
        __comingFromDeeplink = savedStateHandle["comingFromDeeplink"]
        if (__comingFromDeeplink == null) {
          throw IllegalArgumentException("Argument \"comingFromDeeplink\" is marked as non-null but was passed a null value")
        }
      } else {
        __comingFromDeeplink = ""
      }
      // Every branch above either assigned a value or threw, so the nullable locals smart-cast to
      // non-null here.
      return PurchaseHistoryFragmentArgs(__orderId, __orderPurchaseType, __comingFromDeeplink)
    }
  }
}
