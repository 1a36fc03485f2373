/*
 * Carries the single navigationFrom argument for the add-card screen. It converts that argument to
 * and from a Bundle or a SavedStateHandle under the same key. When the key is absent, both readers
 * fall back to the constructor's default. When the key holds null, both throw
 * IllegalArgumentException.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddCardFragmentArgs(
    public val navigationFrom: String = "Checkout - Payment"
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("navigationFrom", this.navigationFrom)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("navigationFrom", this.navigationFrom)
        return result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): AddCardFragmentArgs {
            // Bundle contents are unparcelled lazily, so the class loader is set before the first
            // read.
            bundle.setClassLoader(AddCardFragmentArgs::class.java.getClassLoader())
            var argNavigationFrom: String
            // containsKey separates the two cases. With no key, the default applies. With the key
            // mapped to null, the read fails. So an empty Bundle yields the default, while
            // putString("navigationFrom", null) throws.
            if (bundle.containsKey("navigationFrom")) {
                argNavigationFrom = bundle.getString("navigationFrom") ?: throw IllegalArgumentException("Argument \"navigationFrom\" is marked as non-null but was passed a null value.")
            } else {
                argNavigationFrom = "Checkout - Payment"
            }
            return AddCardFragmentArgs(argNavigationFrom)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddCardFragmentArgs {
            var argNavigationFrom: String
            // The same absent-versus-null rule as fromBundle applies to the SavedStateHandle.
            if (savedStateHandle.contains("navigationFrom")) {
                argNavigationFrom = savedStateHandle["navigationFrom"] ?: throw IllegalArgumentException("Argument \"navigationFrom\" is marked as non-null but was passed a null value")
            } else {
                argNavigationFrom = "Checkout - Payment"
            }
            return AddCardFragmentArgs(argNavigationFrom)
        }
    }
}
