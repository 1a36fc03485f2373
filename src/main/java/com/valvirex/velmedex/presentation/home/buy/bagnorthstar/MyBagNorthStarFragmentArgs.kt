/*
 * Carries one optional navigation argument, a fallback URL, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "fallbackUrl". Both writers always store the key, even when
 * the value is null. Both readers return null when the key is absent, so a round trip keeps the
 * value unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyBagNorthStarFragmentArgs(
    val fallbackUrl: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fallbackUrl", this.fallbackUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fallbackUrl", this.fallbackUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyBagNorthStarFragmentArgs {
            // The bundle is given this class's loader before any read, so its contents are
            // unparceled with classes this module can see.
            bundle.classLoader = MyBagNorthStarFragmentArgs::class.java.classLoader
            val __fallbackUrl : String?
            if (bundle.containsKey("fallbackUrl")) {
                __fallbackUrl = bundle.getString("fallbackUrl")
            } else {
                __fallbackUrl = null
            }
            return MyBagNorthStarFragmentArgs(__fallbackUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyBagNorthStarFragmentArgs {
            val __fallbackUrl : String?
            if (savedStateHandle.contains("fallbackUrl")) {
                __fallbackUrl = savedStateHandle["fallbackUrl"]
            } else {
                __fallbackUrl = null
            }
            return MyBagNorthStarFragmentArgs(__fallbackUrl)
        }
    }
}
