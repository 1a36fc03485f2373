/*
 * Holds the favorites screen's navigation arguments: whether it was opened from a product list,
 * and the screen it came from. It converts them to and from a Bundle or a SavedStateHandle. The
 * key strings must match across all four conversions. A missing key falls back to the same default
 * as the constructor.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FavoritesFragmentArgs(
    val comesFromPLP: Boolean = false,
    val comesFromScreen: String? = null
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("comesFromPLP", this.comesFromPLP)
        result.putString("comesFromScreen", this.comesFromScreen)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("comesFromPLP", this.comesFromPLP)
        result.set("comesFromScreen", this.comesFromScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesFragmentArgs {
            // The class loader is set before any value is read, so the bundle's contents are
            // unparceled with this class's loader.
            bundle.classLoader = FavoritesFragmentArgs::class.java.classLoader
            val __comesFromPLP : Boolean
            // getBoolean is called only for a present key, so an absent comesFromPLP becomes
            // false, as in the constructor default.
            if (bundle.containsKey("comesFromPLP")) {
                __comesFromPLP = bundle.getBoolean("comesFromPLP")
            } else {
                __comesFromPLP = false
            }
            val __comesFromScreen : String?
            if (bundle.containsKey("comesFromScreen")) {
                __comesFromScreen = bundle.getString("comesFromScreen")
            } else {
                __comesFromScreen = null
            }
            return FavoritesFragmentArgs(__comesFromPLP, __comesFromScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FavoritesFragmentArgs {
            val __comesFromPLP : Boolean?
            if (savedStateHandle.contains("comesFromPLP")) {
                // A present key holding null is rejected with IllegalArgumentException, while a
                // missing key yields false. By contrast, comesFromScreen accepts null in both
                // cases.
                __comesFromPLP = savedStateHandle["comesFromPLP"]
                if (__comesFromPLP == null) {
                    throw IllegalArgumentException("Argument \"comesFromPLP\" of type boolean does not support null values")
                }
            } else {
                __comesFromPLP = false
            }
            val __comesFromScreen : String?
            if (savedStateHandle.contains("comesFromScreen")) {
                __comesFromScreen = savedStateHandle["comesFromScreen"]
            } else {
                __comesFromScreen = null
            }
            return FavoritesFragmentArgs(__comesFromPLP, __comesFromScreen)
        }
    }
}
