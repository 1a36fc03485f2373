/*
 * Carries the single optional flag disableBackNavFromUPS into the add-address sheet and converts
 * it to and from a Bundle or a SavedStateHandle under the same string key. Both readers use false
 * when the key is absent, so a missing argument behaves exactly like an explicit false.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.shipping

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddAddressBottomSheetDialogFragmentArgs(
    val disableBackNavFromUPS: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("disableBackNavFromUPS", this.disableBackNavFromUPS)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("disableBackNavFromUPS", this.disableBackNavFromUPS)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): AddAddressBottomSheetDialogFragmentArgs {
            // The class loader is set before any read so that parcelled content in the bundle
            // unpacks with this app's classes.
            __bundle.setClassLoader(AddAddressBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __disableBackNavFromUPS : Boolean
            if (__bundle.containsKey("disableBackNavFromUPS")) {
                __disableBackNavFromUPS = __bundle.getBoolean("disableBackNavFromUPS")
            } else {
                __disableBackNavFromUPS = false
            }
            return AddAddressBottomSheetDialogFragmentArgs(__disableBackNavFromUPS)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddAddressBottomSheetDialogFragmentArgs {
            // The value is typed as nullable because SavedStateHandle lookups return nullable
            // values. A key that is present but null throws IllegalArgumentException, while an
            // absent key yields false.
            val __disableBackNavFromUPS : Boolean?
            if (savedStateHandle.contains("disableBackNavFromUPS")) {
                __disableBackNavFromUPS = savedStateHandle["disableBackNavFromUPS"]
                if (__disableBackNavFromUPS == null) {
                    throw IllegalArgumentException("Argument \"disableBackNavFromUPS\" of type boolean does not support null values")
                }
            } else {
                __disableBackNavFromUPS = false
            }
            return AddAddressBottomSheetDialogFragmentArgs(__disableBackNavFromUPS)
        }
    }
}
