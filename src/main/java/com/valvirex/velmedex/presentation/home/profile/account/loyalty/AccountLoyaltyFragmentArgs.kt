/*
 * Carries the fragment's single navigation argument, a boolean flag, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "isCardSummaryDeeplink". Both readers fall back to
 * false when the key is absent, so a missing argument and an explicit false give the same result,
 * and a value written by either writer reads back unchanged.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AccountLoyaltyFragmentArgs(val isCardSummaryDeeplink: Boolean = false) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("isCardSummaryDeeplink", this.isCardSummaryDeeplink)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountLoyaltyFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this class's loader.
            bundle.setClassLoader(AccountLoyaltyFragmentArgs::class.java.classLoader)
            val __isCardSummaryDeeplink: Boolean
            if (bundle.containsKey("isCardSummaryDeeplink")) {
                __isCardSummaryDeeplink = bundle.getBoolean("isCardSummaryDeeplink")
            } else {
                __isCardSummaryDeeplink = false
            }
            return AccountLoyaltyFragmentArgs(__isCardSummaryDeeplink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountLoyaltyFragmentArgs {
            val __isCardSummaryDeeplink: Boolean?
            if (savedStateHandle.contains("isCardSummaryDeeplink")) {
                __isCardSummaryDeeplink = savedStateHandle["isCardSummaryDeeplink"]
                // A key that is present but holds null is rejected, unlike an absent key, which
                // yields false.
                if (__isCardSummaryDeeplink == null) {
                    throw IllegalArgumentException("Argument \"isCardSummaryDeeplink\" of type boolean does not support null values")
                }
            } else {
                __isCardSummaryDeeplink = false
            }
            return AccountLoyaltyFragmentArgs(__isCardSummaryDeeplink)
        }
    }
}
