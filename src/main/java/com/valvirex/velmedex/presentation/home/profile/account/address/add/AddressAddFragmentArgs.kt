/*
 * Carries one boolean navigation argument for the add-address screen and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both readers return false when the key is
 * absent, which matches the constructor default, so callers may navigate without supplying it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.add

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddressAddFragmentArgs(
    val isAddAddressBottomSheet: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isAddAddressBottomSheet", this.isAddAddressBottomSheet)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isAddAddressBottomSheet", this.isAddAddressBottomSheet)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressAddFragmentArgs {
            bundle.classLoader = AddressAddFragmentArgs::class.java.classLoader
            // A Bundle cannot hold a null primitive boolean, so this path has no null check.
            val __isAddAddressBottomSheet : Boolean
            if (bundle.containsKey("isAddAddressBottomSheet")) {
                __isAddAddressBottomSheet = bundle.getBoolean("isAddAddressBottomSheet")
            } else {
               // A missing key gives the same false as the constructor default.
               __isAddAddressBottomSheet = false
            }
            return AddressAddFragmentArgs(__isAddAddressBottomSheet)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressAddFragmentArgs {
            // Nullable because a SavedStateHandle lookup can yield null even when the key exists.
            val __isAddAddressBottomSheet : Boolean?
            if (savedStateHandle.contains("isAddAddressBottomSheet")) {
                __isAddAddressBottomSheet = savedStateHandle["isAddAddressBottomSheet"]
                // The key is present but holds null: this throws rather than falling back to false
                // as the absent-key case does.
                if (__isAddAddressBottomSheet == null) {
                    throw IllegalArgumentException("Argument \"isAddAddressBottomSheet\" of type boolean does not support null values")
                }
            } else {
               __isAddAddressBottomSheet = false
            }
            return AddressAddFragmentArgs(__isAddAddressBottomSheet)
        }
    }
}
