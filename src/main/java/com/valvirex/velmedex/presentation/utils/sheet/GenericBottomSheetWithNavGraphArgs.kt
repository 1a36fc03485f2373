/*
 * Carries the two navigation arguments of a bottom sheet that hosts a nav graph, and converts them
 * to and from a Bundle or a SavedStateHandle. Both directions use the same literal keys, so
 * renaming a key on one side makes the other side miss it. navGraphResourceId is required, and
 * both readers throw IllegalArgumentException when it is absent. forceFullScreen is optional and
 * falls back to false, which matches the constructor default.
 */
package com.valvirex.velmedex.presentation.utils.sheet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GenericBottomSheetWithNavGraphArgs(
    val navGraphResourceId: Int,
    val forceFullScreen: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("navGraphResourceId", this.navGraphResourceId)
        result.putBoolean("forceFullScreen", this.forceFullScreen)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("navGraphResourceId", this.navGraphResourceId)
        result.set("forceFullScreen", this.forceFullScreen)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericBottomSheetWithNavGraphArgs {
            // Points the bundle at this class's loader before any value is read, so unparcelling
            // resolves classes through that loader.
            bundle.classLoader = GenericBottomSheetWithNavGraphArgs::class.java.classLoader
            val navGraphResourceId: Int
            // The containsKey check matters because getInt returns 0 for a missing key, which
            // would silently pass a bogus resource id.
            if (bundle.containsKey("navGraphResourceId")) {
                navGraphResourceId = bundle.getInt("navGraphResourceId")
            } else {
                throw IllegalArgumentException("Required argument \"navGraphResourceId\" is missing and does not have an android:defaultValue")
            }

            val forceFullScreen: Boolean
            // An absent flag reads as false, so a bundle holding only the id still builds valid
            // args.
            if (bundle.containsKey("forceFullScreen")) {
                forceFullScreen = bundle.getBoolean("forceFullScreen")
            } else {
                forceFullScreen = false
            }

            return GenericBottomSheetWithNavGraphArgs(navGraphResourceId, forceFullScreen)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GenericBottomSheetWithNavGraphArgs {
            val navGraphResourceId: Int
            if (savedStateHandle.contains("navGraphResourceId")) {
                // contains() can be true while the stored value is null, so null gets its own
                // error instead of being unboxed into the Int.
                val storedResourceId = savedStateHandle.get<Int>("navGraphResourceId")
                if (storedResourceId == null) {
                    throw IllegalArgumentException("Argument \"navGraphResourceId\" of type integer does not support null values")
                }

                navGraphResourceId = storedResourceId
            } else {
                throw IllegalArgumentException("Required argument \"navGraphResourceId\" is missing and does not have an android:defaultValue")
            }

            val forceFullScreen: Boolean
            if (savedStateHandle.contains("forceFullScreen")) {
                // This is the same null guard as for the id; only a stored non-null Boolean is
                // accepted.
                val storedForceFullScreen = savedStateHandle.get<Boolean>("forceFullScreen")
                if (storedForceFullScreen == null) {
                    throw IllegalArgumentException("Argument \"forceFullScreen\" of type boolean does not support null values")
                }

                forceFullScreen = storedForceFullScreen
            } else {
                forceFullScreen = false
            }

            return GenericBottomSheetWithNavGraphArgs(navGraphResourceId, forceFullScreen)
        }
    }
}
