/*
 * Holds one float navigation argument and converts it to and from a Bundle or a SavedStateHandle,
 * always under the key costUntilFreeShipping. The to methods write the value and the from methods
 * read it back, so a round trip through either pair gives an equal instance. Both readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default value.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CheckoutPreviewFragmentArgs(
    val costUntilFreeShipping: Float
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putFloat("costUntilFreeShipping", this.costUntilFreeShipping)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("costUntilFreeShipping", this.costUntilFreeShipping)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutPreviewFragmentArgs {
            // The class loader is set before any read so that the bundle can unparcel its contents
            // with this app's classes.
            bundle.classLoader = CheckoutPreviewFragmentArgs::class.java.classLoader
            val __costUntilFreeShipping : Float
            // The key is checked first because getFloat returns 0 for a missing key, and that 0
            // would otherwise pass as a real cost.
            if (bundle.containsKey("costUntilFreeShipping")) {
                __costUntilFreeShipping = bundle.getFloat("costUntilFreeShipping")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"costUntilFreeShipping\" is missing and does not have an android:defaultValue"
                )
            }
            return CheckoutPreviewFragmentArgs(__costUntilFreeShipping)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckoutPreviewFragmentArgs {
            val __costUntilFreeShipping : Float?
            if (savedStateHandle.contains("costUntilFreeShipping")) {
                __costUntilFreeShipping = savedStateHandle["costUntilFreeShipping"]
                // The handle can store null under the key, but a Float argument cannot accept it,
                // so null is rejected separately from a missing key.
                if (__costUntilFreeShipping == null) {
                    throw IllegalArgumentException(
                        "Argument \"costUntilFreeShipping\" of type float does not support null values"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"costUntilFreeShipping\" is missing and does not have an android:defaultValue"
                )
            }
            return CheckoutPreviewFragmentArgs(__costUntilFreeShipping)
        }
    }
}
