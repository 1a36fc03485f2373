/*
 * Carries the popup hotspot dialog's navigation arguments, hotspotType and hotspotValue. It
 * converts them to and from a Bundle or a SavedStateHandle. Both arguments are optional. Each
 * defaults to a two-character string made of two double-quote characters, not to an empty string.
 * In both readers, an absent key takes that default, and a key that is present but holds null
 * throws IllegalArgumentException.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

/**
 * With the defaults, hotspotType.isEmpty() is false because its length is 2, so a test for "no
 * value" must compare against that literal.
 */
data class PopupHotspotDialogFragmentArgs(val hotspotType: String = "\"\"", val hotspotValue: String = "\"\"") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PopupHotspotDialogFragmentArgs {
            bundle.setClassLoader(PopupHotspotDialogFragmentArgs::class.java.classLoader)
            // For example, a bundle holding only hotspotValue = "abc" yields a hotspotType made of
            // the two-quote default and hotspotValue "abc".
            val hotspotType: String =
                if (bundle.containsKey("hotspotType")) {
                    bundle.getString("hotspotType")
                        ?: throw IllegalArgumentException(
                            "Argument \"hotspotType\" is marked as non-null but was" + " passed a null value."
                        )
                } else {
                    "\"\""
                }
            val hotspotValue: String =
                if (bundle.containsKey("hotspotValue")) {
                    bundle.getString("hotspotValue")
                        ?: throw IllegalArgumentException(
                            "Argument \"hotspotValue\" is marked as non-null but was" + " passed a null value."
                        )
                } else {
                    "\"\""
                }
            // The constructor arguments are positional, so hotspotType must come first.
            return PopupHotspotDialogFragmentArgs(hotspotType, hotspotValue)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PopupHotspotDialogFragmentArgs {
            val hotspotType: String =
                if (savedStateHandle.contains("hotspotType")) {
                    savedStateHandle.get<String>("hotspotType")
                        ?: throw IllegalArgumentException(
                            "Argument \"hotspotType\" is marked as non-null but was" + " passed a null value"
                        )
                } else {
                    "\"\""
                }
            // Same rule as hotspotType. Each key is resolved on its own, so one may take the
            // default while the other is read.
            val hotspotValue: String =
                if (savedStateHandle.contains("hotspotValue")) {
                    savedStateHandle.get<String>("hotspotValue")
                        ?: throw IllegalArgumentException(
                            "Argument \"hotspotValue\" is marked as non-null but was" + " passed a null value"
                        )
                } else {
                    "\"\""
                }
            return PopupHotspotDialogFragmentArgs(hotspotType, hotspotValue)
        }
    }

    /**
     * Always writes both keys, including default values, so fromBundle of the result never takes
     * the default branch.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("hotspotType", this@PopupHotspotDialogFragmentArgs.hotspotType)
            putString("hotspotValue", this@PopupHotspotDialogFragmentArgs.hotspotValue)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().also {
            it["hotspotType"] = this.hotspotType
            it["hotspotValue"] = this.hotspotValue
        }
}
