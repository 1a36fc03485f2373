/*
 * Carries the account screen's single navigation argument, a boolean stored under the key
 * isCardSummaryDeeplink, and converts it to and from a Bundle or a SavedStateHandle. Both readers
 * fall back to false when the key is absent, which matches the constructor default, so a screen
 * opened without arguments gets false.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AccountFragmentArgs(
  val isCardSummaryDeeplink: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isCardSummaryDeeplink"] = this.isCardSummaryDeeplink
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountFragmentArgs {
      bundle.classLoader = AccountFragmentArgs::class.java.classLoader
      val __isCardSummaryDeeplink : Boolean
      if (bundle.containsKey("isCardSummaryDeeplink")) {
        __isCardSummaryDeeplink = bundle.getBoolean("isCardSummaryDeeplink")
      } else {
        __isCardSummaryDeeplink = false
      }
      return AccountFragmentArgs(__isCardSummaryDeeplink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountFragmentArgs {
      val __isCardSummaryDeeplink : Boolean?
      if (savedStateHandle.contains("isCardSummaryDeeplink")) {
        __isCardSummaryDeeplink = savedStateHandle["isCardSummaryDeeplink"]
        // A key that is present but holds null is rejected with an exception, whereas an absent
        // key falls back to false.
        if (__isCardSummaryDeeplink == null) {
          throw IllegalArgumentException("Argument \"isCardSummaryDeeplink\" of type boolean does not support null values")
        }
      } else {
        __isCardSummaryDeeplink = false
      }
      return AccountFragmentArgs(__isCardSummaryDeeplink)
    }
  }
}
