/*
 * Carries the single fromGuestOrNewUser flag for the add payment sheet and converts it to and from
 * a Bundle or a SavedStateHandle under the same key. Both writers always store the key, and both
 * readers fall back to false when it is absent.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class AcceleratedAddPaymentBottomSheetDialogFragmentArgs(
    public val fromGuestOrNewUser: Boolean = false
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromGuestOrNewUser", this.fromGuestOrNewUser)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromGuestOrNewUser", this.fromGuestOrNewUser)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AcceleratedAddPaymentBottomSheetDialogFragmentArgs {
            bundle.setClassLoader(AcceleratedAddPaymentBottomSheetDialogFragmentArgs::class.java.classLoader)
            val __fromGuestOrNewUser : Boolean
            if (bundle.containsKey("fromGuestOrNewUser")) {
                // getBoolean is only reached when the key exists, so its own default never decides
                // the value.
                __fromGuestOrNewUser = bundle.getBoolean("fromGuestOrNewUser")
            } else {
                __fromGuestOrNewUser = false
            }
            return AcceleratedAddPaymentBottomSheetDialogFragmentArgs(__fromGuestOrNewUser)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AcceleratedAddPaymentBottomSheetDialogFragmentArgs {
            val __fromGuestOrNewUser : Boolean?
            if (savedStateHandle.contains("fromGuestOrNewUser")) {
                __fromGuestOrNewUser = savedStateHandle["fromGuestOrNewUser"]
                // A key that exists but holds null is rejected rather than defaulted, unlike a
                // missing key.
                if (__fromGuestOrNewUser == null) {
                    throw IllegalArgumentException("Argument \"fromGuestOrNewUser\" of type boolean does not support null values")
                }
            } else {
                __fromGuestOrNewUser = false
            }
            return AcceleratedAddPaymentBottomSheetDialogFragmentArgs(__fromGuestOrNewUser)
        }
    }
}
