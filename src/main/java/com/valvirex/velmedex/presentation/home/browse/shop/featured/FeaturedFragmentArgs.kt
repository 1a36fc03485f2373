/*
 * Carries the single forceAmsCall navigation flag. It is converted to and from a Bundle or a
 * SavedStateHandle under the same key, and defaults to false when the key is absent.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FeaturedFragmentArgs(
    val forceAmsCall: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("forceAmsCall", this.forceAmsCall)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["forceAmsCall"] = this.forceAmsCall
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeaturedFragmentArgs {
            // Sets the class loader before reading, so the bundle unparcels its contents with this
            // app's classes.
            bundle.classLoader = FeaturedFragmentArgs::class.java.classLoader
            val forceAmsCall: Boolean = if (bundle.containsKey("forceAmsCall")) {
                bundle.getBoolean("forceAmsCall")
            } else {
                false
            }
            return FeaturedFragmentArgs(forceAmsCall)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FeaturedFragmentArgs {
            val forceAmsCall: Boolean = if (savedStateHandle.contains("forceAmsCall")) {
                // A key that is present but holds null is rejected with an exception. A missing
                // key quietly yields false instead.
                savedStateHandle.get<Boolean?>("forceAmsCall") ?: throw IllegalArgumentException(
                    "Argument \"forceAmsCall\" of type boolean does not support null values")
            } else {
                false
            }
            return FeaturedFragmentArgs(forceAmsCall)
        }
    }
}
