/*
 * Holds the wallet screen's single navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both use the key isCardSummaryDeeplink, and the value falls back to false when
 * the key is missing.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WalletFragmentArgs(
  val isCardSummaryDeeplink: Boolean = false
) : NavArgs {
  /**
   * Always writes the key, so calling fromBundle on the result gives back an equal object.
   */
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
    return result
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromBundle(bundle: Bundle): WalletFragmentArgs {
      // Sets the bundle's class loader to this class's loader before reading any value.
      bundle.classLoader = WalletFragmentArgs::class.java.classLoader
      val __isCardSummaryDeeplink : Boolean
      // A missing key gives false, the same default as the constructor, so an empty Bundle
      // produces WalletFragmentArgs(false).
      if (bundle.containsKey("isCardSummaryDeeplink")) {
        __isCardSummaryDeeplink = bundle.getBoolean("isCardSummaryDeeplink")
      } else {
        __isCardSummaryDeeplink = false
      }
      return WalletFragmentArgs(__isCardSummaryDeeplink)
    }

    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WalletFragmentArgs {
      val __isCardSummaryDeeplink : Boolean?
      if (savedStateHandle.contains("isCardSummaryDeeplink")) {
        __isCardSummaryDeeplink = savedStateHandle["isCardSummaryDeeplink"]
        // A key that is present but holds null is rejected, while a missing key falls back to
        // false. For example, set(key, null) followed by this call throws
        // IllegalArgumentException.
        if (__isCardSummaryDeeplink == null) {
          throw IllegalArgumentException("Argument \"isCardSummaryDeeplink\" of type boolean does not support null values")
        }
      } else {
        __isCardSummaryDeeplink = false
      }
      return WalletFragmentArgs(__isCardSummaryDeeplink)
    }
  }
}
