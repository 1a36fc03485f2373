/*
 * Holds the one required integer navigation argument, "action", and converts it to and from a
 * Bundle or a SavedStateHandle under that same key. Both readers throw IllegalArgumentException
 * when the key is absent, because it has no default value, so the caller must always supply it.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.cash

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WalletGapCashSuperCashFragmentArgs(
    public val action: Int,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("action", this.action)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WalletGapCashSuperCashFragmentArgs {
            // Sets the class loader before reading so that the bundle unparcels with this class's
            // loader.
            bundle.classLoader = WalletGapCashSuperCashFragmentArgs::class.java.classLoader
            val __action : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // hide an absent argument.
            if (bundle.containsKey("action")) {
                __action = bundle.getInt("action")
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            return WalletGapCashSuperCashFragmentArgs(__action)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                WalletGapCashSuperCashFragmentArgs {
            val __action : Int?
            if (savedStateHandle.contains("action")) {
                __action = savedStateHandle["action"]
                // A key that is present but mapped to null is rejected, because an Int argument
                // cannot be null.
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue")
            }
            return WalletGapCashSuperCashFragmentArgs(__action)
        }
    }
}
