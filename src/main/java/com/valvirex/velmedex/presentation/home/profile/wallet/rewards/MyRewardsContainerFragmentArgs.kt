/*
 * Carries the rewards screen's two optional string navigation arguments and converts them to and
 * from a Bundle or a SavedStateHandle under the same keys. Writers store every field even when it
 * is null, and readers treat a missing key as null, so a round trip keeps both values.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MyRewardsContainerFragmentArgs(
  val initialTab: String? = null,
  val isOrganizationCheck: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("initialTab", this.initialTab)
    result.putString("isOrganizationCheck", this.isOrganizationCheck)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("initialTab", this.initialTab)
    result.set("isOrganizationCheck", this.isOrganizationCheck)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MyRewardsContainerFragmentArgs {
      bundle.setClassLoader(MyRewardsContainerFragmentArgs::class.java.classLoader)
      val __initialTab : String?
      if (bundle.containsKey("initialTab")) {
        __initialTab = bundle.getString("initialTab")
      } else {
        __initialTab = null
      }
      val __isOrganizationCheck : String?
      if (bundle.containsKey("isOrganizationCheck")) {
        __isOrganizationCheck = bundle.getString("isOrganizationCheck")
      } else {
        __isOrganizationCheck = null
      }
      return MyRewardsContainerFragmentArgs(__initialTab, __isOrganizationCheck)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyRewardsContainerFragmentArgs {
      val __initialTab : String?
      if (savedStateHandle.contains("initialTab")) {
        __initialTab = savedStateHandle["initialTab"]
      } else {
        __initialTab = null
      }
      val __isOrganizationCheck : String?
      if (savedStateHandle.contains("isOrganizationCheck")) {
        __isOrganizationCheck = savedStateHandle["isOrganizationCheck"]
      } else {
        __isOrganizationCheck = null
      }
      return MyRewardsContainerFragmentArgs(__initialTab, __isOrganizationCheck)
    }
  }
}
