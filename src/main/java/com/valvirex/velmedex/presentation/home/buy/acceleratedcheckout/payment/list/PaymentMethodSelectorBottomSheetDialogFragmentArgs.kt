/*
 * Carries the payment method selector sheet's one navigation argument, a flag stored under the key
 * "fromGuestOrNewUser". It converts the flag to and from a Bundle or a SavedStateHandle. Both
 * readers fall back to false when the key is absent, which matches the constructor default, so
 * writing and then reading gives back an equal object.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentMethodSelectorBottomSheetDialogFragmentArgs(
  val fromGuestOrNewUser: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromGuestOrNewUser", this.fromGuestOrNewUser)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromGuestOrNewUser", this.fromGuestOrNewUser)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentMethodSelectorBottomSheetDialogFragmentArgs {
      bundle.setClassLoader(PaymentMethodSelectorBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __fromGuestOrNewUser : Boolean
      // A missing key yields false, so an empty Bundle gives fromGuestOrNewUser = false.
      if (bundle.containsKey("fromGuestOrNewUser")) {
        __fromGuestOrNewUser = bundle.getBoolean("fromGuestOrNewUser")
      } else {
        __fromGuestOrNewUser = false
      }
      return PaymentMethodSelectorBottomSheetDialogFragmentArgs(__fromGuestOrNewUser)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PaymentMethodSelectorBottomSheetDialogFragmentArgs {
      val __fromGuestOrNewUser : Boolean?
      if (savedStateHandle.contains("fromGuestOrNewUser")) {
        __fromGuestOrNewUser = savedStateHandle["fromGuestOrNewUser"]
        // Unlike the Bundle path, a key that is present but holds null is rejected with
        // IllegalArgumentException instead of defaulting to false.
        if (__fromGuestOrNewUser == null) {
          throw IllegalArgumentException("Argument \"fromGuestOrNewUser\" of type boolean does not support null values")
        }
      } else {
        __fromGuestOrNewUser = false
      }
      return PaymentMethodSelectorBottomSheetDialogFragmentArgs(__fromGuestOrNewUser)
    }
  }
}
